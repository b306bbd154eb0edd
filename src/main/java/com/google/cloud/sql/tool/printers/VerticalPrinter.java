package com.google.cloud.sql.tool.printers;

import java.io.PrintWriter;
import java.util.List;

/**
 * Prints each row as one "label: value" line per column under a numbered row header.
 */
class VerticalPrinter extends Printer {
  private int rowNumber;

  VerticalPrinter(PrintWriter out, String[] labels) {
    super(out, labels);
  }

  @Override
  public void printRows(List<String[]> rows) {
    int width = 0;
    for (String label : labels) {
      width = Math.max(width, label.length());
    }
    for (String[] row : rows) {
      out.println("*************************** " + ++rowNumber + ". row ***************************");
      for (int i = 0; i < labels.length; i++) {
        out.println(" ".repeat(width - labels[i].length()) + labels[i] + ": " + show(row[i]));
      }
    }
  }
}
