/*
 * Points the context's file writer at the named file, opened for appending, so output and echoed
 * prompts copy into it until notee or another tee.
 */
package com.google.cloud.sql.tool.commands;

import com.google.cloud.sql.tool.CommandException;
import com.google.cloud.sql.tool.CommandName;
import com.google.cloud.sql.tool.Context;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Appends a copy of the session (prompts, input and output) to a file.
 */
public class TeeCommand extends NamedCommand {
  public TeeCommand() {
    super("Set outfile [to_outfile]. Append everything into given outfile.",
        new CommandName("tee", "\\T"));
  }

  @Override
  public Result execute(Context context, String arguments) throws CommandException {
    if (arguments.isEmpty()) {
      throw new CommandException("No outfile specified.");
    }
    try {
      // The file opens before setFileWriter runs, so a failed open keeps any earlier tee; a
      // success closes it.
      context.setFileWriter(new PrintWriter(new FileWriter(arguments, true), true));
    } catch (IOException e) {
      throw new CommandException("Error logging to file '" + arguments + "': " + e.getMessage(), e);
    }
    // Printed after the switch, so the new file gets it.
    context.getWriter().println("Logging to file '" + arguments + "'");
    context.getWriter().flush();
    return Result.DONE;
  }
}
