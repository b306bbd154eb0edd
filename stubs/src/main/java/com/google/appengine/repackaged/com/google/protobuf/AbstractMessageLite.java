// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.appengine.repackaged.com.google.protobuf;

import java.io.IOException;
import java.util.Collection;

/**
 * Serialization helpers shared by all messages.
 */
public abstract class AbstractMessageLite implements MessageLite {
  public byte[] toByteArray() {
    byte[] result = new byte[getSerializedSize()];
    try {
      writeTo(CodedOutputStream.newInstance(result));
    } catch (IOException e) {
      throw new IllegalStateException("Serializing to a byte array failed.", e);
    }
    return result;
  }

  /** Helpers shared by all builders. */
  public abstract static class Builder<B extends Builder<B>> {
    /** Appends every value to {@code list}; a null value throws NullPointerException. */
    protected static <T> void addAll(Iterable<T> values, Collection<? super T> list) {
      for (T value : values) {
        if (value == null) {
          throw new NullPointerException();
        }
        list.add(value);
      }
    }

    protected static UninitializedMessageException newUninitializedMessageException(
        MessageLite message) {
      return new UninitializedMessageException(message);
    }
  }
}
