// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.appengine.repackaged.com.google.protobuf;

/**
 * What messages and their builders share.
 */
public interface MessageLiteOrBuilder {
  /** Whether every required field is set, in nested messages too. */
  boolean isInitialized();
}
