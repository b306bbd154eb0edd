package com.google.cloud.sql.tool.printers;

import java.io.PrintWriter;
import java.util.List;
import java.util.Locale;

/**
 * Prints the rows of one result set, block by block; values are strings, null for SQL NULL.
 */
public abstract class Printer {
  protected final PrintWriter out;
  protected final String[] labels;

  Printer(PrintWriter out, String[] labels) {
    this.out = out;
    this.labels = labels;
  }

  public abstract void printRows(List<String[]> rows);

  /**
   * Prints the line ending a result, e.g. "2 row(s) in set (0.01 sec)".
   */
  public void printSummary(int rowCount, float elapsedSeconds) {
    out.println(String.format(Locale.ROOT, "%d row(s) in set (%.2f sec)", rowCount, elapsedSeconds));
  }

  static String show(String value) {
    return value == null ? "NULL" : value;
  }
}
