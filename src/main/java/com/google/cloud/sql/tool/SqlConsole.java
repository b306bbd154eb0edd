package com.google.cloud.sql.tool;

import java.io.BufferedReader;
import java.io.Console;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Reads the program's input lines: from the terminal, showing prompts, or from piped input or a
 * sourced file, without prompts.
 */
public class SqlConsole {
  private static SqlConsole standardInput;

  private final Console console;
  private final BufferedReader reader;

  private SqlConsole(Console console, Reader reader) {
    this.console = console;
    this.reader = reader == null ? null : new BufferedReader(reader);
  }

  public static boolean hasTerminal() {
    return System.console() != null;
  }

  /**
   * The console of the terminal, or of standard input when there is none. Every call answers the
   * same console, so no input read ahead by one reader is lost to another.
   */
  public static synchronized SqlConsole create() {
    if (standardInput == null) {
      Console console = System.console();
      standardInput = console != null
          ? new SqlConsole(console, null) : new SqlConsole(null, new InputStreamReader(System.in));
    }
    return standardInput;
  }

  /**
   * A console over the given input, such as a sourced file; it shows no prompts.
   */
  public static SqlConsole create(Reader reader) {
    return new SqlConsole(null, reader);
  }

  /**
   * Reads a line, showing the prompt on a terminal.
   *
   * @throws EOFException at the end of input
   */
  public String readLine(String prompt) throws IOException {
    String line = console != null ? console.readLine("%s", prompt) : reader.readLine();
    if (line == null) {
      throw new EOFException("End of input.");
    }
    return line;
  }

  /**
   * Shows a message on its own line.
   */
  public void out(String message) {
    if (console != null) {
      console.writer().println(message);
      console.flush();
    } else {
      System.out.println(message);
    }
  }
}
