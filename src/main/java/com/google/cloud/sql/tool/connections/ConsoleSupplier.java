package com.google.cloud.sql.tool.connections;

import com.google.appengine.repackaged.com.google.common.base.Supplier;
import com.google.cloud.sql.tool.SqlConsole;

import java.io.IOException;

/**
 * Asks the user for a line only when get() is called; null at the end of input.
 */
public class ConsoleSupplier implements Supplier<String> {
  private final String prompt;

  public ConsoleSupplier(String prompt) {
    this.prompt = prompt;
  }

  @Override
  public String get() {
    try {
      return SqlConsole.create().readLine(prompt + ": ").trim();
    } catch (IOException e) {
      return null;
    }
  }
}
