/*
 * Adapts a proto2 Message to the older ProtocolMessage API by holding the message in a field and
 * forwarding sizing, equality, initialization checks, text output and parsing to it. A merge
 * replaces the held message with a new one, unless it is a MutableMessage, which is merged in
 * place. Clearing swaps in the default instance, which mergeFrom recognizes by identity so that it
 * parses fresh. The extension registry given at construction is used for binary and text parsing,
 * including by the parser that getParserForType returns, and CATEGORY_INFORMATION supplies
 * descriptor names and text-format parsing.
 */
package com.google.appengine.repackaged.com.google.protobuf.bridge;

import com.google.appengine.repackaged.com.google.io.protocol.CategoryInformation;
import com.google.appengine.repackaged.com.google.io.protocol.ProtocolMessage;
import com.google.appengine.repackaged.com.google.io.protocol.ProtocolSink;
import com.google.appengine.repackaged.com.google.io.protocol.ProtocolSource;
import com.google.appengine.repackaged.com.google.io.protocol.ProtocolType;
import com.google.appengine.repackaged.com.google.protobuf.AbstractParser;
import com.google.appengine.repackaged.com.google.protobuf.ByteString;
import com.google.appengine.repackaged.com.google.protobuf.CodedInputStream;
import com.google.appengine.repackaged.com.google.protobuf.CodedOutputStream;
import com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistry;
import com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite;
import com.google.appengine.repackaged.com.google.protobuf.Internal;
import com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException;
import com.google.appengine.repackaged.com.google.protobuf.Message;
import com.google.appengine.repackaged.com.google.protobuf.MessageLite;
import com.google.appengine.repackaged.com.google.protobuf.MutableMessage;
import com.google.appengine.repackaged.com.google.protobuf.Parser;
import com.google.appengine.repackaged.com.google.protobuf.TextFormat;

import java.io.IOException;

/**
 * An implementation of the protocol buffer v1 object model
 * wrapping a proto2 message.
 */
public class DowngradedMessage extends ProtocolMessage<DowngradedMessage> {

  /**
   * Clearing, merging, text parsing and setProto2Message replace this field, so it is not final.
   */
  private Message message;
  private final ExtensionRegistry extensionRegistry;

  public DowngradedMessage() {
    // Every instance needs a wrapped message, so the no-argument form always throws.
    throw new UnsupportedOperationException();
  }

  public DowngradedMessage(MessageLite message) {
    this(message, ExtensionRegistry.getEmptyRegistry());
  }

  public DowngradedMessage(MessageLite message, ExtensionRegistry extensionRegistry) {
    // The MessageLite must actually be a full Message, otherwise this cast throws
    // ClassCastException.
    this((Message) message, extensionRegistry);
  }

  public DowngradedMessage(Message message) {
    this(message, ExtensionRegistry.getEmptyRegistry());
  }

  public DowngradedMessage(Message message, ExtensionRegistry extensionRegistry) {
    if (message == null) {
      throw new NullPointerException();
    }
    this.message = message;
    this.extensionRegistry = extensionRegistry;
  }

  @Override
  public DowngradedMessage getDefaultInstanceForType() {
    return new DowngradedMessage(message.getDefaultInstanceForType(), extensionRegistry);
  }

  @Override
  public Parser<DowngradedMessage> getParserForType() {
    // Each call builds a new parser that delegates to the wrapped message's own parser with this
    // instance's extension registry, then wraps the result.
    return new AbstractParser<DowngradedMessage>() {
      @Override
      public DowngradedMessage parsePartialFrom(CodedInputStream input,
                                                ExtensionRegistryLite unusedRegistry)
          throws InvalidProtocolBufferException {
        try {
          return new DowngradedMessage(
              message.getParserForType().parsePartialFrom(input, extensionRegistry),
              extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Wrapping the partial result keeps getUnfinishedMessage consistent with the
          // DowngradedMessage type this parser produces.
          if (e.getUnfinishedMessage() != null) {
            e.setUnfinishedMessage(
                new DowngradedMessage(e.getUnfinishedMessage(), extensionRegistry));
          }
          throw e;
        }
      }
    };
  }

  public Message getProto2Message() {
    return message;
  }

  public void setProto2Message(MessageLite message) {
    this.message = (Message) message;
  }

  @Override
  public int encodingSize() {
    return message.getSerializedSize();
  }

  @Override
  public int maxEncodingSize() {
    return message.getSerializedSize();
  }

  @SuppressWarnings("deprecation")
  @Override
  protected DowngradedMessage internalClear() {
    // Swapping in the default instance makes the next mergeFrom(CodedInputStream) take the
    // fresh-parse path, which checks for this exact object.
    message = message.getDefaultInstanceForType();
    return this;
  }

  @Override
  @SuppressWarnings("deprecation")
  public int hashCode() {
    // The hash is taken over the serialized bytes rather than the message object.
    return message.toByteString().hashCode();
  }

  @Override
  public boolean equals(Object that) {
    return that instanceof DowngradedMessage
        && message.equals(((DowngradedMessage) that).message);
  }

  @Override
  public boolean equals(DowngradedMessage that) {
    return equals(that, false);
  }

  @Override
  @SuppressWarnings("deprecation")
  public boolean equalsIgnoreUninterpreted(DowngradedMessage that) {
    return equals(that, true);
  }

  @SuppressWarnings("deprecation")
  @Override
  public boolean equals(DowngradedMessage that, boolean ignoreUninterpreted) {
    // The two messages count as equal here only when their serialized encodings match byte for
    // byte.
    ByteString thisBytes = message.toByteString();
    ByteString thatBytes = that.message.toByteString();
    return thisBytes.equals(thatBytes);
  }

  @Override
  public String findInitializationError() {
    if (message.isInitialized()) {
      return null;
    } else {
      return "Required field(s) not set: " + message.getInitializationErrorString();
    }
  }

  @Override
  public boolean isInitialized() {
    return message.isInitialized();
  }

  @Override
  public ProtocolType getProtocolType() {
    throw new UnsupportedOperationException();
  }

  @Override
  @SuppressWarnings("deprecation")
  protected boolean merge(ProtocolSource source) {
    // The source's position is used as the offset into its array, and its remaining count as the
    // length.
    CodedInputStream input =
        CodedInputStream.newInstance(source.array(), source.position(), source.remaining());
    if (mergeFrom(input)) {
      // Only a successful merge advances the source, by exactly the bytes the stream consumed; on
      // failure the position is left unchanged.
      source.skip(input.getTotalBytesRead());
      return true;
    }
    return false;
  }

  @Override
  public boolean mergeFrom(CodedInputStream input) {
    // This is an identity check: a message that is still the default instance object is replaced
    // by a freshly parsed one instead of being merged.
    if (message == message.getDefaultInstanceForType()) {
      try {
        message = message.getParserForType().parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        return false;
      }
    } else if (message instanceof MutableMessage) {
      try {
        // A MutableMessage is merged in place, so the same object is kept.
        Internal.mergeFrom((MutableMessage) message, input, extensionRegistry);
      } catch (IOException e) {
        return false;
      }
    } else {
      Message.Builder builder = message.toBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (IOException e) {
        return false;
      }
      // buildPartial keeps the merged result even when required fields are missing. If the parse
      // above fails, message is left unchanged.
      message = builder.buildPartial();
    }
    return true;
  }

  @Override @SuppressWarnings("unchecked")
  public DowngradedMessage mergeFrom(DowngradedMessage that) {
    // When this message is mutable, the other message must be mutable too, because it is cast to
    // MutableMessage.
    if (message instanceof MutableMessage) {
      message = ((MutableMessage) message).mergeFrom((MutableMessage) that.message);
    } else {
      // Standard proto merge rules apply: fields set in that.message overwrite singular fields or
      // are appended to repeated ones. buildPartial tolerates missing required fields.
      message = message.toBuilder().mergeFrom(that.message).buildPartial();
    }
    return this;
  }

  @Override
  public DowngradedMessage newInstance() {
    return new DowngradedMessage(message.getDefaultInstanceForType(), extensionRegistry);
  }

  @Override
  @SuppressWarnings("deprecation")
  public void outputTo(ProtocolSink sink) {
    // Writing runs from the sink's position to the end of its array, so that span must hold
    // encodingSize() bytes. With a 100-byte array at position 40, len is 60, and a 10-byte message
    // leaves spaceLeft at 50, so the sink skips 60 - 50 = 10.
    byte[] buffer = sink.array();
    int pos = sink.position();
    int len = buffer.length - pos;
    CodedOutputStream os = CodedOutputStream.newInstance(buffer, pos, len);
    try {
      message.writeTo(os);
    } catch (IOException e) {
      throw new AssertionError("Cannot reach here");
    }
    sink.skip(len - os.spaceLeft());
  }

  @Override
  public String toString() {
    return message.toString();
  }

  @Override
  public String toFlatString() {
    // Each newline and the spaces after it collapse into one space, so "a: 1", a newline, two
    // spaces and "b: 2" become "a: 1 b: 2".
    return message.toString().replaceAll("\n *", " ");
  }

  static final CategoryInformation<DowngradedMessage> CATEGORY_INFORMATION =
      new CategoryInformation<DowngradedMessage>() {

        @Override
        public String getSimpleClassName(DowngradedMessage message) {
          return message.message.getDescriptorForType().getName();
        }

        @Override
        public String getFullClassName(DowngradedMessage message) {
          return message.message.getDescriptorForType().getFullName();
        }

        @Override
        public DowngradedMessage parse(CharSequence text, DowngradedMessage message) {
          try {
            // A mutable message is merged in place and keeps its current fields. Any other message
            // is rebuilt from an empty builder, so the text replaces its contents, and build()
            // throws if required fields remain unset.
            if (message.message instanceof MutableMessage) {
              TextFormat.merge(text, message.extensionRegistry, (MutableMessage) message.message);
            } else {
              Message.Builder builder = message.message.newBuilderForType();
              TextFormat.merge(text, message.extensionRegistry, builder);
              message.message = builder.build();
            }
            return message;
          } catch (TextFormat.ParseException e) {
            // Only the parse error text is carried into the RuntimeException.
            throw new RuntimeException("ParseException: " + e.getMessage());
          }
        }
      };

  @Override
  public CategoryInformation<DowngradedMessage> messageCategoryInformation() {
    return CATEGORY_INFORMATION;
  }

}
