package com.google.cloud.sql.tool.commands;

import com.google.cloud.sql.tool.CommandName;
import com.google.cloud.sql.tool.Context;

/**
 * Ends the program (or the sourced file being run).
 */
public class ShutdownCommand extends NamedCommand {
  public ShutdownCommand() {
    super("Exit the program.", new CommandName("exit", "\\q"), new CommandName("quit", "\\q"));
  }

  @Override
  public Result execute(Context context, String arguments) {
    return Result.SHUTDOWN;
  }
}
