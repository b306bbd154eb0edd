package com.google.cloud.sql.tool;

/**
 * Runs a line as a meta command when its first word names one.
 */
public class CommandProcessor {
  private final Commands commands;
  private final Context context;

  public CommandProcessor(Commands commands, Context context) {
    this.commands = commands;
    this.context = context;
  }

  /**
   * Runs the command the trimmed line names. An empty line is EMPTY, and a line whose first word
   * names no command is NOT_COMMAND. A lone name may end with the delimiter, as in "exit;".
   */
  public Command.Result processCommand(String line) throws CommandException {
    if (line.isEmpty()) {
      return Command.Result.EMPTY;
    }
    String[] parts = line.split("\\s+", 2);
    String name = parts[0];
    String delimiter = context.getDelimiter();
    if (parts.length == 1 && name.length() > delimiter.length() && name.endsWith(delimiter)
        && commands.getCommand(name) == null) {
      name = name.substring(0, name.length() - delimiter.length());
    }
    Command command = commands.getCommand(name);
    if (command == null) {
      return Command.Result.NOT_COMMAND;
    }
    Log.vlog("command: " + name);
    return command.execute(context, parts.length > 1 ? parts[1].trim() : "");
  }
}
