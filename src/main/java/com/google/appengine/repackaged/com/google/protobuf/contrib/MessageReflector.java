/*
 * Static facade for reading, testing and setting proto message fields by name, or by a list of
 * names, through reflection. Most methods delegate to one shared MessageReflectorInstance.
 * toBuilder, build and isProto1 instead call static methods of that class. Builders are handed out
 * as MessageLiteOrBuilder, and build turns one back into a MessageLite.
 */
package com.google.appengine.repackaged.com.google.protobuf.contrib;

import com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistry;
import com.google.appengine.repackaged.com.google.protobuf.MessageLite;
import com.google.appengine.repackaged.com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Get and set fields of a proto message via reflection.
 *
 */
public final class MessageReflector {

  /**
   * The private constructor leaves the class usable only through its static methods.
   */
  private MessageReflector() {}

  /**
   * Created once at class load, so every delegating call below goes through this single object.
   */
  private static final MessageReflectorInstance INSTANCE = new MessageReflectorInstance();

  // --------------------
  // Static variants of instance methods.

  public static <T> boolean hasFieldDeclared(Class<? extends MessageLite> message,
                                             Class<T> fieldType,
                                             String field) {
    return INSTANCE.hasFieldDeclared(message, fieldType, field);
  }

  @SuppressWarnings("unchecked")
  public static <T> T get(Class<T> fieldClass, String field, MessageLite message) {
    return INSTANCE.get(fieldClass, field, message);
  }

  /**
   * The list variants take several field names instead of one; the matching has and set overloads
   * follow the same pattern.
   */
  public static <T> T get(Class<T> fieldClass, List<String> fields, MessageLite message) {
    return INSTANCE.get(fieldClass, fields, message);
  }

  public static <T> boolean has(Class<T> fieldClass, String field, MessageLite message) {
    return INSTANCE.has(fieldClass, field, message);
  }

  public static <T> boolean has(Class<T> fieldClass, List<String> fields, MessageLite message) {
    return INSTANCE.has(fieldClass, fields, message);
  }

  /**
   * Takes the message class rather than an instance, so a builder can be had without an existing
   * message.
   */
  public static MessageLiteOrBuilder newBuilder(Class<? extends MessageLite> message) {
    return INSTANCE.newBuilder(message);
  }

  public static MessageLiteOrBuilder toBuilder(MessageLite message) {
    return MessageReflectorInstance.toBuilder(message);
  }

  public static MessageLiteOrBuilder getFieldBuilder(MessageLiteOrBuilder messageOrBuilder, String field) {
    return INSTANCE.getFieldBuilder(messageOrBuilder, field);
  }

  public static <T> boolean set(Class<T> fieldClass,
      String field,
      MessageLiteOrBuilder messageOrBuilder,
      T value) {
    return INSTANCE.set(fieldClass, field, messageOrBuilder, value);
  }

  public static <T> boolean set(Class<T> fieldClass,
      List<String> fields,
      MessageLiteOrBuilder messageOrBuilder,
      T value) {
    return INSTANCE.set(fieldClass, fields, messageOrBuilder, value);
  }

  /**
   * May return null, as the annotation marks.
   */
  @Nullable
  public static MessageLiteOrBuilder getMessage(
      List<String> fields, MessageLiteOrBuilder messageOrBuilder) {
    return INSTANCE.getMessage(fields, messageOrBuilder);
  }

  /**
   * The untyped set overloads take the value as Object, with no field class for the instance to
   * check it against.
   */
  public static boolean set(String field,
                            MessageLiteOrBuilder messageOrBuilder,
                            Object value) {
    return INSTANCE.set(field, messageOrBuilder, value);
  }

  public static boolean set(List<String> fields,
                            MessageLiteOrBuilder messageOrBuilder,
                            Object value) {
    return INSTANCE.set(fields, messageOrBuilder, value);
  }

  /**
   * Static on the instance class, so it bypasses INSTANCE like toBuilder and isProto1.
   */
  public static MessageLite build(MessageLiteOrBuilder messageOrBuilder) {
    return MessageReflectorInstance.build(messageOrBuilder);
  }

  public static boolean isProto1(Class<?> clazz) {
    return MessageReflectorInstance.isProto1(clazz);
  }

  public static <T extends MessageLite> T convert(
      Class<T> toClass,
      MessageLite value) {
    return INSTANCE.convert(toClass, value);
  }

  /**
   * Same as the two-argument convert, but also passes the given extension registry to the
   * instance.
   */
  public static <T extends MessageLite> T convert(
      Class<T> toClass,
      MessageLite value,
      ExtensionRegistry extensionRegistry) {
    return INSTANCE.convert(toClass, value, extensionRegistry);
  }
}
