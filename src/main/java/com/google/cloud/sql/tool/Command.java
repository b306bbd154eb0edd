package com.google.cloud.sql.tool;

/**
 * A meta command of the command-line program, such as help or tee, known by one or more names.
 */
public interface Command {
  /**
   * What the main loop does after a line has been processed.
   */
  enum Result {
    /** Ends the loop. */
    SHUTDOWN,
    /** Nothing to do; prompts again. */
    EMPTY,
    /** The line is not a command, so it is SQL. */
    NOT_COMMAND,
    /** The command ran. */
    DONE
  }

  /**
   * The names the command answers to; iterated more than once.
   */
  Iterable<CommandName> getNames();

  /**
   * One line describing the command, for help.
   */
  String getDescription();

  /**
   * Runs the command.
   *
   * @param context the shared context of the program
   * @param arguments the rest of the line after the command name, trimmed; may be empty
   */
  Result execute(Context context, String arguments) throws CommandException;
}
