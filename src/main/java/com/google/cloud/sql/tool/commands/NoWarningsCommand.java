/*
 * Clears the shared show-warnings setting and reports it; the setting holds until the warnings
 * command sets it again.
 */
package com.google.cloud.sql.tool.commands;

import com.google.cloud.sql.tool.CommandName;
import com.google.cloud.sql.tool.Context;

/**
 * Stops showing the warnings of each statement.
 */
public class NoWarningsCommand extends NamedCommand {
  public NoWarningsCommand() {
    super("Don't show warnings after every statement.", new CommandName("nowarning", "\\w"));
  }

  @Override
  public Result execute(Context context, String arguments) {
    context.setShowWarningsEnabled(false);
    // Goes through the main writer, so a tee file records it.
    context.getWriter().println("Show warnings disabled.");
    context.getWriter().flush();
    return Result.DONE;
  }
}
