// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.appengine.repackaged.com.google.protobuf;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An immutable protocol message that can be written in the wire format.
 */
public interface MessageLite extends MessageLiteOrBuilder {
  void writeTo(CodedOutputStream output) throws IOException;

  /** The exact number of bytes {@link #writeTo(CodedOutputStream)} writes. */
  int getSerializedSize();

  Parser<? extends MessageLite> getParserForType();

  Builder newBuilderForType();

  Builder toBuilder();

  byte[] toByteArray();

  void writeTo(OutputStream output) throws IOException;

  /** Builds messages field by field. */
  interface Builder extends MessageLiteOrBuilder {
    Builder clear();

    /** Builds the message; throws UninitializedMessageException if a required field is missing. */
    MessageLite build();

    MessageLite buildPartial();

    Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException;
  }
}
