// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.appengine.repackaged.com.google.protobuf;

import java.io.IOException;
import java.io.InputStream;

/**
 * Parses messages of one type. Every {@code parseFrom} also checks that required fields are set.
 */
public interface Parser<MessageType> {
  MessageType parseFrom(ByteString data) throws InvalidProtocolBufferException;

  MessageType parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException;

  MessageType parseFrom(byte[] data) throws InvalidProtocolBufferException;

  MessageType parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException;

  MessageType parseFrom(InputStream input) throws IOException;

  MessageType parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException;

  /** Reads a varint length, then a message of that length; returns null at the end of input. */
  MessageType parseDelimitedFrom(InputStream input) throws IOException;

  MessageType parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException;

  MessageType parseFrom(CodedInputStream input) throws IOException;

  MessageType parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException;

  /** Parses without checking required fields; stops at the end, a limit or an end-group tag. */
  MessageType parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException;
}
