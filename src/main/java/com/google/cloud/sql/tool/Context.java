package com.google.cloud.sql.tool;

import java.io.PrintWriter;
import java.io.Writer;

/**
 * State shared by the program and its commands: the statement being collected, the delimiter,
 * whether warnings are shown, and the writers.
 */
public class Context {
  private final Commands commands;
  private final StringBuilder statement = new StringBuilder();
  private String delimiter = ";";
  private boolean showWarnings;
  private PrintWriter fileWriter = newNullWriter();

  /**
   * Writes to standard output and, while tee is on, to the tee file. System.out is looked up on
   * each write, so a replaced System.out is followed.
   */
  private final PrintWriter writer = new PrintWriter(new Writer() {
    @Override
    public void write(char[] chars, int offset, int length) {
      System.out.print(new String(chars, offset, length));
      fileWriter.write(chars, offset, length);
    }

    @Override
    public void flush() {
      System.out.flush();
      fileWriter.flush();
    }

    @Override
    public void close() {
      flush();
    }
  });

  public Context(Commands commands) {
    this.commands = commands;
  }

  public Commands getCommands() {
    return commands;
  }

  boolean hasCurrentStatement() {
    return statement.length() > 0;
  }

  /**
   * Adds a line to the current statement; lines are joined with a newline.
   */
  void addStatementLine(String line) {
    if (statement.length() > 0) {
      statement.append('\n');
    }
    statement.append(line);
  }

  String getCurrentStatementSql() {
    return statement.toString();
  }

  public void clearCurrentStatement() {
    statement.setLength(0);
  }

  public String getDelimiter() {
    return delimiter;
  }

  public void setDelimiter(String delimiter) {
    this.delimiter = delimiter;
  }

  public boolean isShowWarningsEnabled() {
    return showWarnings;
  }

  public void setShowWarningsEnabled(boolean showWarnings) {
    this.showWarnings = showWarnings;
  }

  /**
   * The main output: standard output plus the tee file while tee is on.
   */
  public PrintWriter getWriter() {
    return writer;
  }

  /**
   * The tee file, or a writer that drops everything while tee is off; never null.
   */
  public PrintWriter getFileWriter() {
    return fileWriter;
  }

  /**
   * Starts copying output to the given writer, or stops when it is null; closes the previous one.
   */
  public void setFileWriter(PrintWriter fileWriter) {
    this.fileWriter.close();
    this.fileWriter = fileWriter != null ? fileWriter : newNullWriter();
  }

  private static PrintWriter newNullWriter() {
    return new PrintWriter(Writer.nullWriter());
  }
}
