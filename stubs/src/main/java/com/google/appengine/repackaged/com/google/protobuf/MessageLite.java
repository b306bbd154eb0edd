// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.appengine.repackaged.com.google.protobuf;

import java.io.IOException;

/**
 * An immutable protocol message that can be written in the wire format.
 */
public interface MessageLite extends MessageLiteOrBuilder {
  void writeTo(CodedOutputStream output) throws IOException;

  /** The exact number of bytes {@link #writeTo(CodedOutputStream)} writes. */
  int getSerializedSize();

  byte[] toByteArray();
}
