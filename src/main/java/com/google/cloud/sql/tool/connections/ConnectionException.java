package com.google.cloud.sql.tool.connections;

/**
 * The program could not open its connection.
 */
public class ConnectionException extends Exception {
  public ConnectionException(String message) {
    super(message);
  }

  public ConnectionException(String message, Throwable cause) {
    super(message, cause);
  }
}
