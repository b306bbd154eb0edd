// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.appengine.repackaged.com.google.protobuf;

import java.io.IOException;
import java.io.InputStream;

/**
 * A protocol message described by a {@link Descriptors.Descriptor}.
 */
public interface Message extends MessageLite, MessageOrBuilder {
  Parser<? extends Message> getParserForType();

  Builder newBuilderForType();

  Builder toBuilder();

  /** Builds messages field by field. */
  interface Builder extends MessageOrBuilder {
    /** Builds the message; throws UninitializedMessageException if a required field is missing. */
    Message build();

    Message buildPartial();

    Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException;

    /** Merges one whole message read from {@code input} up to its end. */
    Builder mergeFrom(InputStream input) throws IOException;
  }
}
