package com.google.appengine.repackaged.com.google.protobuf.bridge;

import com.google.appengine.repackaged.com.google.common.base.Converter;
import com.google.appengine.repackaged.com.google.common.base.MoreObjects;
import com.google.appengine.repackaged.com.google.common.base.Preconditions;
import com.google.appengine.repackaged.com.google.io.protocol.ProtocolMessage;
import com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite;
import com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException;
import com.google.appengine.repackaged.com.google.protobuf.Message;
import com.google.appengine.repackaged.com.google.protobuf.MessageLite;
import com.google.appengine.repackaged.com.google.protobuf.MutableMessageLite;

import javax.annotation.concurrent.ThreadSafe;

/**
 * Converter between two protocol buffer types by marshalling the source type to bytes and then parsing
 * that byte array as the destination type. This requires that both the source and destination protocol
 * buffer messages can safely be parsed from each others binary encoding to avoid unexpected errors.
 */
@ThreadSafe
public final class ProtoConverter<FromT extends MessageLite,
                                  ToT extends MessageLite>
    extends Converter<FromT, ToT> {

  // A Prototype source proto message.
  private final FromT fromMessagePrototype;
  // The class name of the fromMessagePrototype
  private final String fromClassName;
  // A Prototype destination proto message.
  private final ToT toMessagePrototype;
  // The class name of the toMessagePrototype
  private final String toClassName;
  // The ExtensionRegistryLite used when parsing in either direction.
  private final ExtensionRegistryLite extensionRegistry;

  /**
   * Constructs a protocol buffer converter using the given proto message instances
   * to acquire a message parser for each protocol buffer type and the given extension registry
   * as input to the parser method on each conversion.
   *
   * @param <FromT> the protocol buffer message class to convert from
   * @param <ToT> the protocol buffer message class to convert to
   * @param fromMessagePrototype a message instance of the protocol buffer type to convert from
   * @param toMessagePrototype a message instance of the protocol buffer type to convert to
   * @param extensionRegistry an ExtensionRegistryLite used during parsing
   * @return a protocol buffer converter
   */
  public static <FromT extends MessageLite,ToT extends MessageLite>
      ProtoConverter<FromT, ToT> forProtos(FromT fromMessagePrototype, ToT toMessagePrototype,
          ExtensionRegistryLite extensionRegistry) {
    return new ProtoConverter<FromT, ToT>(fromMessagePrototype, toMessagePrototype,
        extensionRegistry);
  }

  /**
   * Constructs a protocol buffer converter using the given proto message instances
   * to acquire a message parser for each protocol buffer type and an empty {@link ExtensionRegistryLite}
   * as input to the parser method on each conversion.
   *
   * @param <FromT> the protocol buffer message class to convert from
   * @param <ToT> the protocol buffer message class to convert to
   * @param fromMessagePrototype a message instance of the protocol buffer type to convert from
   * @param toMessagePrototype a message instance of the protocol buffer type to convert to
   * @return a protocol buffer converter
   */
  public static <FromT extends MessageLite,ToT extends MessageLite>
      ProtoConverter<FromT, ToT> forProtos(FromT fromMessagePrototype, ToT toMessagePrototype) {
    return new ProtoConverter<FromT, ToT>(fromMessagePrototype, toMessagePrototype,
        ExtensionRegistryLite.getEmptyRegistry());
  }

  /**
   * Create a protocol buffer converter using a {@link ProtocolMessage} as the from type and a
   * {@link MessageLite} as the to type.
   *
   * @param <FromT> the protocol buffer message class to convert from
   * @param <ToT> the protocol buffer message class to convert to
   * @param fromMessagePrototype a message instance of the protocol buffer type to convert from
   * @param toMessagePrototype a message instance of the protocol buffer type to convert to
   * @return a protocol buffer converter
   * @see #forProtos(MessageLite, MessageLite)
   * @see DowngradedMessage
   */
  public static <FromT extends ProtocolMessage<FromT>,ToT extends MessageLite>
      ProtoConverter<FromT, ToT> forProtos(FromT fromMessagePrototype, ToT toMessagePrototype) {
    return new ProtoConverter<FromT, ToT>(
        fromMessagePrototype, toMessagePrototype, ExtensionRegistryLite.getEmptyRegistry());
  }

  /**
   * Create a protocol buffer converter using a {@link ProtocolMessage} as the from type and a
   * {@link Message} as the to type.
   *
   * @param <FromT> the protocol buffer message class to convert from
   * @param <ToT> the protocol buffer message class to convert to
   * @param fromMessagePrototype a message instance of the protocol buffer type to convert from
   * @param toMessagePrototype a message instance of the protocol buffer type to convert to
   * @return a protocol buffer converter
   * @see #forProtos(MessageLite, MessageLite)
   * @see DowngradedMessage
   */
  public static <FromT extends ProtocolMessage<FromT>,ToT extends Message>
      ProtoConverter<FromT, ToT> forProtos(FromT fromMessagePrototype, ToT toMessagePrototype) {
    return new ProtoConverter<FromT, ToT>(
        fromMessagePrototype, toMessagePrototype, ExtensionRegistryLite.getEmptyRegistry());
  }

  private ProtoConverter(FromT fromMessagePrototype, ToT toMessagePrototype,
      ExtensionRegistryLite extensionRegistry) {
    Preconditions.checkNotNull(fromMessagePrototype, "fromMessagePrototype");
    Preconditions.checkNotNull(toMessagePrototype, "toMessagePrototype");
    Preconditions.checkNotNull(extensionRegistry, "extensionRegistry");

    // Names are captured once for error messages and toString.
    this.fromClassName = fromMessagePrototype.getClass().getName();
    this.toClassName = toMessagePrototype.getClass().getName();

    this.fromMessagePrototype = fromMessagePrototype;
    this.toMessagePrototype = toMessagePrototype;
    this.extensionRegistry = extensionRegistry;
  }

  @Override
  protected ToT doForward(FromT message) {
    Preconditions.checkNotNull(message, "message");
    try {
      // parseFrom, not parsePartialFrom: incompatible bytes and missing required fields in the
      // target both end as IllegalStateException.
      return (ToT) toMessagePrototype.getParserForType().parseFrom(message.toByteArray(), extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      throw new IllegalStateException(
          String.format("Message %s can not be parsed as a %s protocol buffer message, "
              + "incompatible wire format",
              message.getClass().getName(), toClassName),
          e);
    }
  }

  @Override
  protected FromT doBackward(ToT message) {
    Preconditions.checkNotNull(message, "message");

    try {
      return (FromT) fromMessagePrototype.getParserForType().parseFrom(message.toByteArray(), extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // Fallback applies only backward, and only when converting into a ProtocolMessage from a
      // type that is neither a ProtocolMessage nor mutable. The prototype is cloned so it is never
      // modified. If the merge also fails, the first parse exception is reported.
      if (fromMessagePrototype instanceof ProtocolMessage
          && !(toMessagePrototype instanceof ProtocolMessage)
          && !(toMessagePrototype instanceof MutableMessageLite)) {
        ProtocolMessage<?> fromMessageClone = ((ProtocolMessage<?>) fromMessagePrototype).clone();
        if (fromMessageClone.mergeFrom(message.toByteArray(), extensionRegistry)) {
          return (FromT) fromMessageClone;
        }
      }
      throw new IllegalStateException(
          String.format("Message %s can not be parsed as a %s protocol buffer message, "
              + "incompatible wire format",
              message.getClass().getName(), fromClassName),
          e);
    }
  }

  @Override
  public String toString() {
    // Shows only the two class names, never message contents.
    return MoreObjects.toStringHelper(this)
        .addValue(fromClassName)
        .addValue(toClassName)
        .toString();
  }
}
