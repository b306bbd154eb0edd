/*
 * Builds the help list from every registered command at call time and prints it through the main
 * writer, so a tee file records it too.
 */
package com.google.cloud.sql.tool.commands;

import com.google.cloud.sql.tool.Command;
import com.google.cloud.sql.tool.CommandName;
import com.google.cloud.sql.tool.Context;

import java.io.PrintWriter;
import java.util.Map;
import java.util.TreeMap;

/**
 * Lists the commands, one name a line, sorted by name.
 */
public class HelpCommand extends NamedCommand {
  public HelpCommand() {
    super("Display this help.", new CommandName("help", "\\h"));
  }

  @Override
  public Result execute(Context context, String arguments) {
    Map<String, String> lines = new TreeMap<String, String>();
    for (Command command : context.getCommands().getCommands()) {
      for (CommandName name : command.getNames()) {
        // Example: exit with \q prints "exit" padded to ten characters, then "(\q) Exit the
        // program."; each name of a command gets its own line.
        lines.put(name.getName(), String.format("%-10s (%s) %s",
            name.getName(), name.getShortName(), command.getDescription()));
      }
    }
    PrintWriter out = context.getWriter();
    out.println("List of all commands:");
    for (String line : lines.values()) {
      out.println(line);
    }
    out.flush();
    return Result.DONE;
  }
}
