/*
 * Empties the statement collected in the shared context, so the next line starts a fresh statement
 * and the prompt returns to its first-line form.
 */
package com.google.cloud.sql.tool.commands;

import com.google.cloud.sql.tool.CommandName;
import com.google.cloud.sql.tool.Context;

/**
 * Drops the statement being typed.
 */
public class ClearStatementCommand extends NamedCommand {
  public ClearStatementCommand() {
    super("Clear the current input statement.", new CommandName("clear", "\\c"));
  }

  @Override
  public Result execute(Context context, String arguments) {
    context.clearCurrentStatement();
    return Result.DONE;
  }
}
