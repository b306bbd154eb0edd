/*
 * Marshals one message type by parsing with a default instance's parser, optionally using the
 * generated extension registry, and remains usable after Java serialization. Only the message
 * class and the extension flag are serialized. readResolve then rebuilds the default instance from
 * the class by reflection.
 */
package com.google.appengine.repackaged.com.google.protobuf.bridge;

import com.google.appengine.repackaged.com.google.protobuf.CodedInputStream;
import com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistry;
import com.google.appengine.repackaged.com.google.protobuf.Message;

import java.io.IOException;
import java.io.Serializable;

/**
 * Serializable marshaller that parses messages with the parser of a default instance,
 * optionally using the generated extension registry.
 */
public class MessageMarshaller<T extends Message> extends BaseMessageMarshaller<T>
    implements Serializable {
  private static final long serialVersionUID = 233811181L;

  /**
   * This field is transient, so it is absent after deserialization until readResolve replaces this
   * object.
   */
  private final transient T defaultInstance;
  private final Class<? extends Message> messageClass;
  private boolean useExtensionRegistry = false;

  public MessageMarshaller(T defaultInstance) {
    this.messageClass = defaultInstance.getClass();
    this.defaultInstance = defaultInstance;
    this.useExtensionRegistry = false;
  }

  @Override
  protected T reconstituteMessage(CodedInputStream codedInputStream) throws IOException {
    if (useExtensionRegistry) {
      return (T) defaultInstance.getParserForType()
          .parsePartialFrom(codedInputStream, ExtensionRegistry.getGeneratedRegistry());
    } else {
      return (T) defaultInstance.getParserForType().parsePartialFrom(codedInputStream);
    }
  }

  public static <T extends Message> MessageMarshaller<T> of(Class<T> messageClass) {
    return new MessageMarshaller(getDefaultInstanceOf(messageClass));
  }

  /**
   * Returns a marshaller which will use the generated extension registry when parsing.
   */
  public MessageMarshaller<T> includingGeneratedExtensions() {
    // Sets the flag on this object and returns it rather than a copy, so every holder of this
    // marshaller sees the change.
    useExtensionRegistry = true;
    return this;
  }

  private MessageMarshaller<T> includingGeneratedExtensions(boolean useExtensionRegistry) {
    this.useExtensionRegistry = useExtensionRegistry;
    return this;
  }

  // Rebuilds the transient default instance after deserialization.
  private Object readResolve() {
    // The object returned here replaces the deserialized one, restoring the default instance and
    // the saved flag.
    return of(messageClass).includingGeneratedExtensions(useExtensionRegistry);
  }
}
