package com.google.cloud.sql.tool;

/**
 * A command's full name, matched in any case, and its short name (like {@code \q}), matched as
 * written.
 */
public class CommandName {
  private final String name;
  private final String shortName;

  public CommandName(String name, String shortName) {
    this.name = name;
    this.shortName = shortName;
  }

  public String getName() {
    return name;
  }

  public String getShortName() {
    return shortName;
  }
}
