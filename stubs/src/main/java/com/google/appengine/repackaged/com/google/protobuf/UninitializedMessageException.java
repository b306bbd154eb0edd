// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.appengine.repackaged.com.google.protobuf;

/**
 * Thrown when a message is built while a required field is missing.
 */
public class UninitializedMessageException extends RuntimeException {
  private static final long serialVersionUID = 1L;

  public UninitializedMessageException(MessageLite message) {
    super("Message of type " + message.getClass().getName() + " is missing required fields.");
  }
}
