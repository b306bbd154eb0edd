/*
 * Sets the shared show-warnings flag and reports it on the main writer.
 */
package com.google.cloud.sql.tool.commands;

import com.google.cloud.sql.tool.CommandName;
import com.google.cloud.sql.tool.Context;

/**
 * Shows the warnings of each statement.
 */
public class WarningsCommand extends NamedCommand {
  public WarningsCommand() {
    // The short name differs from nowarning's only in case; short names match as written.
    super("Show warnings after every statement.", new CommandName("warnings", "\\W"));
  }

  @Override
  public Result execute(Context context, String arguments) {
    context.setShowWarningsEnabled(true);
    context.getWriter().println("Show warnings enabled.");
    context.getWriter().flush();
    return Result.DONE;
  }
}
