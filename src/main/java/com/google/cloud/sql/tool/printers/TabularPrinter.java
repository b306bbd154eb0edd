/*
 * Lays out each block passed to printRows as a boxed table: a border, the label line, another
 * border, one line per row, and a closing border. Column widths come from the labels and that
 * block's values only, so two blocks of one result can get different widths.
 */
package com.google.cloud.sql.tool.printers;

import java.io.PrintWriter;
import java.util.List;

/**
 * Prints each block as a boxed table with the column labels on top.
 */
class TabularPrinter extends Printer {
  TabularPrinter(PrintWriter out, String[] labels) {
    super(out, labels);
  }

  @Override
  public void printRows(List<String[]> rows) {
    // A column's width is the longest of its label and its shown values, where NULL counts as
    // four. Labels id and name with rows (1, Ann) and (2, null) give widths 2 and 4, so the border
    // reads +----+------+. Each row must have at least as many values as there are labels, because
    // the index runs over labels.length.
    int[] widths = new int[labels.length];
    for (int i = 0; i < labels.length; i++) {
      widths[i] = labels[i].length();
      for (String[] row : rows) {
        widths[i] = Math.max(widths[i], show(row[i]).length());
      }
    }
    printBorder(widths);
    printLine(widths, labels);
    printBorder(widths);
    for (String[] row : rows) {
      printLine(widths, row);
    }
    printBorder(widths);
  }

  private void printBorder(int[] widths) {
    StringBuilder line = new StringBuilder("+");
    for (int width : widths) {
      line.append("-".repeat(width + 2)).append('+');
    }
    out.println(line);
  }

  private void printLine(int[] widths, String[] values) {
    StringBuilder line = new StringBuilder("|");
    for (int i = 0; i < widths.length; i++) {
      String value = show(values[i]);
      line.append(' ').append(value).append(" ".repeat(widths[i] - value.length())).append(" |");
    }
    out.println(line);
  }
}
