// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.appengine.repackaged.com.google.protobuf;

import java.io.IOException;
import java.io.InputStream;

/**
 * Builds every {@link Parser} method on {@link #parsePartialFrom}.
 */
public abstract class AbstractParser<MessageType extends MessageLite>
    implements Parser<MessageType> {
  /**
   * Parses and checks required fields. A whole input must end at its end, not at an end-group tag.
   * Failures carry the partly read message.
   */
  private MessageType parseChecked(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry, boolean wholeInput)
      throws InvalidProtocolBufferException {
    MessageType message = parsePartialFrom(input, extensionRegistry);
    if (wholeInput) {
      try {
        input.checkLastTagWas(0);
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(message);
      }
    }
    if (!message.isInitialized()) {
      throw new InvalidProtocolBufferException(
          new UninitializedMessageException(message).getMessage()).setUnfinishedMessage(message);
    }
    return message;
  }

  public MessageType parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return parseFrom(data.bytes, null);
  }

  public MessageType parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(data.bytes, extensionRegistry);
  }

  public MessageType parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return parseFrom(data, null);
  }

  public MessageType parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseChecked(CodedInputStream.newInstance(data), extensionRegistry, true);
  }

  public MessageType parseFrom(InputStream input) throws IOException {
    return parseFrom(input, null);
  }

  public MessageType parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseChecked(CodedInputStream.newInstance(input), extensionRegistry, true);
  }

  public MessageType parseDelimitedFrom(InputStream input) throws IOException {
    return parseDelimitedFrom(input, null);
  }

  public MessageType parseDelimitedFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    int b = input.read();
    if (b == -1) {
      return null;
    }
    int length = 0;
    for (int shift = 0; ; shift += 7, b = input.read()) {
      if (b == -1 || shift >= 64) {
        // A cut-off length and a length longer than ten bytes give this one message here;
        // protobuf's own parser reports them apart, as a truncated message and as a malformed
        // varint.
        throw new InvalidProtocolBufferException("Truncated or malformed message length.");
      }
      length |= shift < 32 ? (b & 0x7F) << shift : 0;
      if ((b & 0x80) == 0) {
        break;
      }
    }
    if (length < 0) {
      throw new InvalidProtocolBufferException("Protocol message contained a negative size.");
    }
    // The whole body is read into an array before parsing, whereas protobuf parses it through a
    // stream limited to the length.
    byte[] data = input.readNBytes(length);
    if (data.length != length) {
      throw InvalidProtocolBufferException.truncated();
    }
    return parseFrom(data, extensionRegistry);
  }

  public MessageType parseFrom(CodedInputStream input) throws IOException {
    return parseChecked(input, null, false);
  }

  public MessageType parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseChecked(input, extensionRegistry, false);
  }
}
