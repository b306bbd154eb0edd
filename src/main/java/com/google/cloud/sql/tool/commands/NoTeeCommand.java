/*
 * Turns tee off; passing null closes the current file and installs a writer that drops output.
 */
package com.google.cloud.sql.tool.commands;

import com.google.cloud.sql.tool.CommandName;
import com.google.cloud.sql.tool.Context;

/**
 * Stops copying the session to the tee file.
 */
public class NoTeeCommand extends NamedCommand {
  public NoTeeCommand() {
    super("Don't write into outfile.", new CommandName("notee", "\\t"));
  }

  @Override
  public Result execute(Context context, String arguments) {
    context.setFileWriter(null);
    // Comes after the switch, so this line skips the closed file.
    context.getWriter().println("Outfile disabled.");
    context.getWriter().flush();
    return Result.DONE;
  }
}
