package com.google.appengine.repackaged.com.google.protobuf.contrib;

import com.google.appengine.repackaged.com.google.common.base.Preconditions;
import com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage;
import com.google.appengine.repackaged.com.google.protobuf.Message;
import com.google.protos.proto2.bridge.MessageSet;

public final class MessageSetUtils {

  private MessageSetUtils() {}

  /**
   * Determines if the given message type can be added to a {@link MessageSet}.
  */
  public static <T extends Message>
  boolean isMessageSetCompatible(Class<T> type) {
    return getMessageSetExtension(type) != null;
  }

  /**
   * If the message type can be added to a {@link MessageSet}, returns the
   * corresponding {@link MessageSet} extension. Otherwise returns null.
   */
  public static <T extends Message>
  GeneratedMessage.GeneratedExtension<MessageSet, T> getMessageSetExtension(Class<T> type) {

    try {
      // Reads a public static field named messageSetExtension. Any failure, such as no such field
      // or no access, is mapped to null instead of thrown.
      return (GeneratedMessage.GeneratedExtension<MessageSet, T>) type.getField(
          "messageSetExtension").get(null);
    } catch (Exception e) {
      return null;
    }
  }

  private static <T extends Message>
  void setMessageSetExtensionHelper(MessageSet.Builder builder, Class<T> type, T message) {
    // Checking first turns an incompatible type into an IllegalArgumentException naming the type,
    // rather than passing a null extension to setExtension.
    Preconditions.checkArgument(isMessageSetCompatible(type),
        "message type %s must be addable to a MessageSet", type.getCanonicalName());
    builder.setExtension(getMessageSetExtension(type), message);
  }

  /**
   * Sets the message type extension for this message.
   *
   * @param builder The {@link MessageSet} builder to be set on.
   * @param message Message proto which is an extension of MessageSet
   * @param <T> Message Proto type
   */
  public static <T extends Message>
  void setMessageSetExtension(MessageSet.Builder builder, T message) {
    // The extension is chosen by the message's runtime class, not by the static type T.
    setMessageSetExtensionHelper(builder, (Class<T>) message.getClass(), message);
  }
}
