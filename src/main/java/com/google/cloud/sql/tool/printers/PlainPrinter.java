package com.google.cloud.sql.tool.printers;

import java.io.PrintWriter;
import java.util.List;

/**
 * Prints the labels once, then one tab-separated line per row, with no summary, for output read by
 * other programs.
 */
class PlainPrinter extends Printer {
  private boolean labelsPrinted;

  PlainPrinter(PrintWriter out, String[] labels) {
    super(out, labels);
  }

  @Override
  public void printRows(List<String[]> rows) {
    if (!labelsPrinted) {
      labelsPrinted = true;
      out.println(String.join("\t", labels));
    }
    for (String[] row : rows) {
      StringBuilder line = new StringBuilder();
      for (int i = 0; i < row.length; i++) {
        line.append(i == 0 ? "" : "\t").append(show(row[i]));
      }
      out.println(line);
    }
  }

  @Override
  public void printSummary(int rowCount, float elapsedSeconds) {
  }
}
