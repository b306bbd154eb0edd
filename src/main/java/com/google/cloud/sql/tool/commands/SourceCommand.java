/*
 * Runs a file's lines through a child Sql from the creator; the child shares the static context,
 * so delimiter, tee and an unfinished statement carry across.
 */
package com.google.cloud.sql.tool.commands;

import com.google.cloud.sql.tool.CommandException;
import com.google.cloud.sql.tool.CommandName;
import com.google.cloud.sql.tool.Context;
import com.google.cloud.sql.tool.Sql;
import com.google.cloud.sql.tool.SqlConsole;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

/**
 * Runs the statements and commands of a file through a child program that shares the context.
 */
public class SourceCommand extends NamedCommand {
  private final Sql.SqlChildCreator creator;

  public SourceCommand(Sql.SqlChildCreator creator) {
    super("Execute an SQL script file. Takes a file name as an argument.",
        new CommandName("source", "\\."));
    this.creator = creator;
  }

  @Override
  public Result execute(Context context, String arguments) throws CommandException {
    if (arguments.isEmpty()) {
      throw new CommandException("No file name given to source.");
    }
    // The whole trimmed argument is the file name, spaces included.
    try (Reader reader = new FileReader(arguments)) {
      // Without a terminal the child ends at end of file, running any last undelimited statement;
      // an exit line ends only the child.
      creator.create(SqlConsole.create(reader)).run();
    } catch (IOException e) {
      throw new CommandException(
          "Failed to open file '" + arguments + "', error: " + e.getMessage(), e);
    }
    return Result.DONE;
  }
}
