/*
 * Holds the description and names given to the constructor and returns them unchanged, leaving
 * execute to each subclass.
 */
package com.google.cloud.sql.tool.commands;

import com.google.cloud.sql.tool.Command;
import com.google.cloud.sql.tool.CommandName;

import java.util.Arrays;
import java.util.List;

/**
 * A command with fixed names and a one-line description.
 */
abstract class NamedCommand implements Command {
  private final List<CommandName> names;
  private final String description;

  NamedCommand(String description, CommandName... names) {
    this.description = description;
    // A fixed list in the given order, which getNames can hand out for repeated iteration.
    this.names = Arrays.asList(names);
  }

  @Override
  public Iterable<CommandName> getNames() {
    return names;
  }

  @Override
  public String getDescription() {
    return description;
  }
}
