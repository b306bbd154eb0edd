/*
 * Copies each row into string arrays, hands them in batches to a printer built from the column
 * labels, and ends with one summary call; process moves the cursor to its end.
 */
package com.google.cloud.sql.tool;

import com.google.cloud.sql.tool.printers.Printer;
import com.google.cloud.sql.tool.printers.PrinterFactory;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Prints a result set in blocks of fetch-size rows, then the row count and the time taken.
 */
class Results {
  private final ResultSet rs;
  private final float elapsedSeconds;
  private final int blockSize;
  private final PrinterFactory printerFactory;

  private Results(ResultSet rs, float elapsedSeconds, int blockSize, PrinterFactory factory) {
    this.rs = rs;
    this.elapsedSeconds = elapsedSeconds;
    // A fetch size of zero or less turns batching off: all rows reach the printer in the one call
    // after the loop.
    this.blockSize = blockSize > 0 ? blockSize : Integer.MAX_VALUE;
    this.printerFactory = factory;
  }

  static Results createResults(
      ResultSet rs, float elapsedSeconds, int fetchSize, PrinterFactory printerFactory) {
    return new Results(rs, elapsedSeconds, fetchSize, printerFactory);
  }

  void process() throws SQLException {
    ResultSetMetaData metaData = rs.getMetaData();
    String[] labels = new String[metaData.getColumnCount()];
    for (int i = 0; i < labels.length; i++) {
      labels[i] = metaData.getColumnLabel(i + 1);
    }
    Printer printer = printerFactory.createPrinter(labels);
    List<String[]> block = new ArrayList<String[]>();
    int rowCount = 0;
    while (rs.next()) {
      String[] row = new String[labels.length];
      for (int i = 0; i < row.length; i++) {
        row[i] = rs.getString(i + 1);
      }
      block.add(row);
      rowCount++;
      // Example: block size 2 and five rows print as 2 and 2 here, then 1 after the loop.
      if (block.size() == blockSize) {
        printer.printRows(block);
        block.clear();
      }
    }
    // Skipped when the row count divides evenly, zero rows included, so printRows never gets an
    // empty list; the summary still prints.
    if (!block.isEmpty()) {
      printer.printRows(block);
    }
    printer.printSummary(rowCount, elapsedSeconds);
  }
}
