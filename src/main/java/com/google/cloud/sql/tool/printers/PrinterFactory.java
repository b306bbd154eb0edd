package com.google.cloud.sql.tool.printers;

import com.google.cloud.sql.tool.SqlProcessor;

import java.io.PrintWriter;

/**
 * Makes the printer for a result: vertical for \G, else a boxed table on a terminal and
 * tab-separated lines without one.
 */
public class PrinterFactory {
  private final SqlProcessor.PrintMode mode;
  private final boolean hasTerminal;
  private final PrintWriter out;

  public PrinterFactory(SqlProcessor.PrintMode mode, boolean hasTerminal, PrintWriter out) {
    this.mode = mode;
    this.hasTerminal = hasTerminal;
    this.out = out;
  }

  public Printer createPrinter(String[] labels) {
    if (mode == SqlProcessor.PrintMode.VERTICAL) {
      return new VerticalPrinter(out, labels);
    }
    return hasTerminal ? new TabularPrinter(out, labels) : new PlainPrinter(out, labels);
  }
}
