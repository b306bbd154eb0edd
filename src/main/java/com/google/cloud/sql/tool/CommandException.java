package com.google.cloud.sql.tool;

/**
 * A command could not run; its message is shown and the program goes on.
 */
public class CommandException extends Exception {
  public CommandException(String message) {
    super(message);
  }

  public CommandException(String message, Throwable cause) {
    super(message, cause);
  }
}
