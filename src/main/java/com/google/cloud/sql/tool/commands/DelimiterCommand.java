/*
 * Replaces the shared delimiter, which the command processor also strips from a lone command name
 * such as "exit;".
 */
package com.google.cloud.sql.tool.commands;

import com.google.cloud.sql.tool.CommandException;
import com.google.cloud.sql.tool.CommandName;
import com.google.cloud.sql.tool.Context;

/**
 * Sets the delimiter that ends a statement, e.g. "//" while typing a procedure body.
 */
public class DelimiterCommand extends NamedCommand {
  public DelimiterCommand() {
    super("Set statement delimiter.", new CommandName("delimiter", "\\d"));
  }

  @Override
  public Result execute(Context context, String arguments) throws CommandException {
    if (arguments.isEmpty()) {
      throw new CommandException("DELIMITER must be followed by a 'delimiter' character or string");
    }
    // Only the first word counts, so "// x" sets "//"; trimmed input makes that word non-empty.
    context.setDelimiter(arguments.split("\\s+")[0]);
    return Result.DONE;
  }
}
