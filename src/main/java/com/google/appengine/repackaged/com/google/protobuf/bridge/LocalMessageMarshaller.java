/*
 * Marshals one message type by parsing with a given default instance's parser and a fixed
 * extension registry, either the one supplied or the empty one. Encoding and buffer handling come
 * from BaseMessageMarshaller.
 */
package com.google.appengine.repackaged.com.google.protobuf.bridge;

import com.google.appengine.repackaged.com.google.io.base.Marshaller;
import com.google.appengine.repackaged.com.google.protobuf.CodedInputStream;
import com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistry;
import com.google.appengine.repackaged.com.google.protobuf.Message;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * Marshaller that parses messages with the parser of a default instance and
 * an optional extension registry (empty if none is given).
 */
public class LocalMessageMarshaller<T extends Message>  extends BaseMessageMarshaller<T> {
  protected final T defaultInstance;
  protected final ExtensionRegistry extensionRegistry;

  public LocalMessageMarshaller(T defaultInstance) {
    this(defaultInstance, /* extensionRegistry */ null);
  }

  public LocalMessageMarshaller(T defaultInstance,
      @Nullable ExtensionRegistry extensionRegistry) {
    this.defaultInstance = defaultInstance;
    // A null registry becomes the empty registry, so reconstituteMessage never receives null.
    this.extensionRegistry = (extensionRegistry != null) ? extensionRegistry :
      ExtensionRegistry.getEmptyRegistry();
  }

  @Override
  protected T reconstituteMessage(CodedInputStream codedInputStream) throws IOException {
    // Partial parsing returns a message even when required fields are missing.
    return (T)
        defaultInstance.getParserForType().parsePartialFrom(codedInputStream, extensionRegistry);
  }

  public static <T extends Message> Marshaller<T> of(Class<T> messageClass,
      @Nullable ExtensionRegistry extensionRegistry) {
    // The default instance is looked up reflectively, so a class without a public static
    // getDefaultInstance method fails with IllegalArgumentException.
    T defaultInstance = getDefaultInstanceOf(messageClass);
    return new LocalMessageMarshaller<T>(defaultInstance, extensionRegistry);
  }
}
