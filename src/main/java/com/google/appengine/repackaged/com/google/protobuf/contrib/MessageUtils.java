package com.google.appengine.repackaged.com.google.protobuf.contrib;

import com.google.appengine.repackaged.com.google.common.base.Preconditions;
import com.google.appengine.repackaged.com.google.common.collect.ImmutableList;
import com.google.appengine.repackaged.com.google.common.collect.Iterators;
import com.google.appengine.repackaged.com.google.protobuf.ByteString;
import com.google.appengine.repackaged.com.google.protobuf.Descriptors.Descriptor;
import com.google.appengine.repackaged.com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.appengine.repackaged.com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.appengine.repackaged.com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage;
import com.google.appengine.repackaged.com.google.protobuf.Message;
import com.google.appengine.repackaged.com.google.protobuf.MessageLite;
import com.google.appengine.repackaged.com.google.protobuf.MessageLiteOrBuilder;
import com.google.appengine.repackaged.com.google.protobuf.MessageOrBuilder;
import com.google.appengine.repackaged.com.google.protobuf.ProtocolMessageEnum;
import com.google.appengine.repackaged.com.google.protobuf.UnknownFieldSet;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Utility methods for dealing with mutable and immutable {@link Message} and {@link MessageLite}
 * instances and their builders.
 */
public final class MessageUtils {
  private static final String GET_DEFAULT_INSTANCE_MSG =
      "Message class must implement the #getDefaultInstance() static method: ";

  /**
   * Some methods in {@link MessageUtils} have a complex mechanism of treating required and
   * optional fields of a message separately. This enum tells the method which set of fields should
   * be processed, or whether both set of fields should be processed.
   */
  private enum FieldsType {
    REQUIRED_ONLY,
    OPTIONAL_ONLY,
    REQUIRED_AND_OPTIONAL
  }

  /**
   * Returns the default instance of the specified {@link MessageLite} class by invoking the class'
   * <code>getDefaultInstance()</code> method.
   */
  // There's no way to avoid the type check.
  @SuppressWarnings("unchecked")
  public static <T extends MessageLite> T getDefaultInstance(Class<T> protoClass) {
    try {
      // getDefaultInstance is static, hence the null receiver. A missing method, a failure inside
      // it, or a result of the wrong class all surface as IllegalArgumentException.
      return protoClass.cast(protoClass.getMethod("getDefaultInstance").invoke(null));
    } catch (ReflectiveOperationException | ClassCastException e) {
      throw new IllegalArgumentException(GET_DEFAULT_INSTANCE_MSG + protoClass, e);
    }
  }

  /**
   * A utility method to derive the type name for a given proto message. The value returned is
   * equal to what you (should) get from {@code someProto.getDescriptorForType().getFullName()}.
   */
  public static String getProtoTypeName(Class<? extends MessageLite> protoClass) {
    MessageLite proto = getDefaultInstance(protoClass);
    // Anything that is not a GeneratedMessage is treated as a legacy ProtocolMessage. Any other
    // MessageLite fails the cast below with ClassCastException.
    if (proto instanceof GeneratedMessage) {
      return ((GeneratedMessage) proto).getDescriptorForType().getFullName();
    } else {
      com.google.appengine.repackaged.com.google.io.protocol.ProtocolMessage<?> legacyProto = 
          (com.google.appengine.repackaged.com.google.io.protocol.ProtocolMessage<?>) proto;
      return legacyProto.getProtocolType().getProtocolDescriptor().getProtoName();
    }
  }

  /**
   * A utility method to derive the type name for a given proto2 enum. The value returned is equal
   * to what you (should) get from {@code someProto.getDescriptorForType().getFullName()}.
   */
  public static <T extends Enum<T> & ProtocolMessageEnum> String getProto2EnumTypeName(Class<T> proto2EnumClass) {
    try {
      Method getDescriptorMethod = proto2EnumClass.getMethod("getDescriptor");
      EnumDescriptor descriptor = (EnumDescriptor) getDescriptorMethod.invoke(null);
      return descriptor.getFullName();
    } catch (Exception e) {
      // Every reflective failure is reported this way, including a missing static getDescriptor;
      // the cause is not attached.
      throw new AssertionError("Bad reflection stuff shouldn't have happened:");
    }
  }

  /**
   * A utility method to derive the type name for a given proto1 enum. The value returned is the
   * type name of the enclosing message followed by "." and the simple name of the enum class.
   */
  public static <T extends Enum<T> & com.google.appengine.repackaged.com.google.io.protocol.ProtocolMessageEnum> String getProto1EnumTypeName(Class<T> proto1EnumClass) {
    String className = proto1EnumClass.getSimpleName();
    try {      
      // For an enum Color nested in a message whose type name is pkg.Msg, this gives
      // "pkg.Msg.Color". An enum whose enclosing class is not a message, or that has no enclosing
      // class, ends up in the catch below.
      return getProtoTypeName(
        (Class<? extends MessageLite>) proto1EnumClass.getEnclosingClass())
            + "." + className;
    } catch (Exception e) {
      throw new AssertionError("Bad reflection stuff shouldn't have happened:");
    }
  }

  /**
   * Returns a {@link Message} object from {@link MessageOrBuilder} object. The passed argument
   * must either be instance of {@link Message} or {@link Message.Builder}.
   *
   * @throws IllegalStateException when the argument is neither a message nor a builder
   */
  public static Message toMessage(MessageOrBuilder message) {
    // For a builder argument, this goes through build(), so a builder with unset required fields
    // throws instead of returning.
    return (Message) toMessageLite(message);
  }

  public static MessageLite toMessageLite(MessageLiteOrBuilder message) {
    Preconditions.checkNotNull(message);
    if (message instanceof MessageLite) {
      return (MessageLite) message;
    } else if (message instanceof MessageLite.Builder) {
      MessageLite.Builder builder = (MessageLite.Builder) message;
      // build() rather than buildPartial(): missing required fields make this throw.
      return builder.build();
    } else {
      throw new IllegalStateException("MessageLiteOrBuilder must be a MessageLite or a MessageLite.Builder!");
    }
  }

  /**
   * Returns a {@link Message.Builder} object from {@link MessageOrBuilder} object. The passed
   * argument must either be instance of {@link Message} or {@link Message.Builder}.
   * @throws IllegalStateException when the argument is neither a message nor a builder
   */
  public static Message.Builder toBuilder(MessageOrBuilder message) {
    return (Message.Builder) toBuilderLite(message);
  }

  public static MessageLite.Builder toBuilderLite(MessageLiteOrBuilder message) {
    Preconditions.checkNotNull(message);
    if (message instanceof MessageLite.Builder) {
      // The caller's own builder is returned, not a copy, so edits through the result change the
      // argument.
      return (MessageLite.Builder) message;
    } else if (message instanceof MessageLite) {
      MessageLite m = (MessageLite) message;
      // A message yields a fresh builder; the message itself stays unchanged.
      return m.toBuilder();
    } else {
      throw new IllegalStateException("MessageLiteOrBuilder must be a MessageLite or a MessageLite.Builder!");
    }
  }

  /**
   * Obtains a (sub-)field value reflectively from the passed message by following the given path
   * of field descriptors, starting at {@code message}.
   * <p>
   * If the last field of the path is not set (or, for a repeated field, is empty), its default
   * value is returned.
   *
   * @param message the message from which fields are retrieved
   * @param path the field descriptors along the nesting, outermost field first
   * @return the value assigned to the (sub-)field as described above
   * @throws IllegalStateException when the <code>path</code> does not correspond to the
   *         <code>message</code>
   */
  public static Object getValue(
      MessageOrBuilder message,
      FieldDescriptor... path) {
    return getValue(message, Iterators.forArray(path));
  }

  /**
   * Same as {@link #getValue(MessageOrBuilder, FieldDescriptor...)}, with the path given as a lazy
   * {@code Iterator}. An empty path returns the message itself.
   *
   * @see #getValue(MessageOrBuilder, FieldDescriptor...)
   */
  // There's no way to avoid the type check.
  @SuppressWarnings("unchecked")
  public static <T> T getValue(
      MessageOrBuilder message,
      Iterator<FieldDescriptor> path) {
    try {
      // currentMsg steps one value further along the path at each step.
      Object currentMsg = message; // start at container message
      while (path.hasNext()) {
        MessageOrBuilder m = (MessageOrBuilder) currentMsg;
        String containerTypeName = m.getDescriptorForType().getFullName();
        FieldDescriptor field = path.next();
        String pathTypeName = field.getContainingType().getFullName();
        // Types are compared by full name, not by descriptor identity, so a descriptor from
        // another load of the same proto type is still accepted.
        if (!containerTypeName.equals(pathTypeName)) {
          throw new IllegalStateException(
              String.format("Expected message class %s, but was %s", pathTypeName, containerTypeName));
        }
        if (!field.isRepeated()) {
          // an unset field at the end of the path yields its default value
          if (m.hasField(field) || path.hasNext()) {
            currentMsg = m.getField(field);
          } else {
            return (T) field.getDefaultValue();
          }
        } else {
          // An empty repeated field yields the default value only when it is last on the path.
          if (m.getRepeatedFieldCount(field) == 0 && !path.hasNext()) {
            return (T) field.getDefaultValue();
          } else {
            // For a repeated field this is a List, so a repeated field that is not last fails the
            // cast at the top of the loop and ends up as IllegalStateException below.
            currentMsg = m.getField(field);
          }
        }
      }
      // The cast to T is unchecked, so a wrong T fails at the caller and not inside this catch.
      return (T) currentMsg;

    } catch (ClassCastException cce) {
      throw new IllegalStateException(
          "Each field in the path (except the last) must correspond to a message", cce);
    }
  }

  /**
   * Recursively clears optional fields that are set to their default value, as well as optional
   * message fields that are empty after being compressed. Required and repeated message fields
   * are compressed in place.
   *
   * @param src The builder to compress
   * @return The original builder, now compressed
   */
  public static <B extends Message.Builder> B compress(B src) {
    // Walks every declared field, set or not. Only optional fields are ever cleared; repeated and
    // required fields keep their presence.
    for (FieldDescriptor desc : src.getDescriptorForType().getFields()) {
      if (desc.isRepeated()) {
        if (desc.getJavaType().equals(FieldDescriptor.JavaType.MESSAGE)) {
          for (int index = 0; index < src.getRepeatedFieldCount(desc); index++) {
            // Each element is copied into a fresh builder, compressed, and written back at the
            // same index. The count does not change during the loop.
            Message.Builder sub = src.newBuilderForField(desc).mergeFrom(
                (Message) src.getRepeatedField(desc, index));
            compress(sub);
            src.setRepeatedField(desc, index, sub.build());
          }
        }
      } else if (desc.isRequired()) {
        if (desc.getJavaType().equals(FieldDescriptor.JavaType.MESSAGE)) {
          Message.Builder sub = src.newBuilderForField(desc).mergeFrom((Message) src.getField(desc));
          compress(sub);
          src.setField(desc, sub.build());
        }

      } else {
        if (src.hasField(desc)) {
          if (desc.getJavaType().equals(FieldDescriptor.JavaType.MESSAGE)) {
            Message.Builder empty = src.newBuilderForField(desc);
            // The empty builder is cloned because mergeFrom mutates its receiver. Without the
            // clone, "empty" would hold the data and the comparison below would always match.
            Message.Builder sub = empty.clone().mergeFrom((Message) src.getField(desc));
            compress(sub);
            Message subMsg = sub.build();
            // buildPartial lets the empty instance be built even when the sub-message has required
            // fields.
            if (subMsg.equals(empty.buildPartial())) {
              src.clearField(desc);
            } else {
              src.setField(desc, sub.build());
            }
          } else {
            Object prim = src.getField(desc);
            // if it has the appropriate empty value, then clear it.
            if (Objects.equals(prim, desc.getDefaultValue())) {
              src.clearField(desc);
            }
          }
        }
      }
    }
    return src;
  }

  /**
   * Recursively set all optional fields to some non-null value.
   *
   * @param messageBuilder {@link Message.Builder} to set optional fields on
   * @return the same {@link Message.Builder} instance. It is returned to allow chaining.
   */
  public static <T extends Message.Builder> T setAllOptionalFields(T messageBuilder) {
    return setFields(messageBuilder, FieldsType.OPTIONAL_ONLY);
  }

  /**
   * Recursively set all required fields to some non-null value.
   *
   * @param messageBuilder {@link Message.Builder} to set required fields on
   * @return the same {@link Message.Builder} instance. It is returned to allow chaining.
   */
  public static <T extends Message.Builder> T setAllRequiredFields(T messageBuilder) {
    return setFields(messageBuilder, FieldsType.REQUIRED_ONLY);
  }

  /**
   * Recursively set all optional and required fields to some non-null value.
   *
   * @param messageBuilder {@link Message.Builder} to set fields on
   * @return the same {@link Message.Builder} instance. It is returned to allow chaining.
   */
  public static <T extends Message.Builder> T setAllFields(T messageBuilder) {
    return setFields(messageBuilder, FieldsType.REQUIRED_AND_OPTIONAL);
  }

  private static <T extends Message.Builder> T setFields(
      T messageBuilder, FieldsType type) {
    Descriptor descriptor = messageBuilder.getDescriptorForType();
    for (FieldDescriptor fieldDescriptor : descriptor.getFields()) {
      // && binds tighter than ||, so this reads as three alternatives: optional fields, required
      // fields, or all fields.
      if (type == FieldsType.OPTIONAL_ONLY && !fieldDescriptor.isRequired()
          || type == FieldsType.REQUIRED_ONLY && fieldDescriptor.isRequired()
          || type == FieldsType.REQUIRED_AND_OPTIONAL) {
        // Only unset singular fields and empty repeated fields are filled; existing values are
        // kept.
        boolean shouldBuild = fieldDescriptor.isRepeated()
            ? messageBuilder.getRepeatedFieldCount(fieldDescriptor) == 0
            : !messageBuilder.hasField(fieldDescriptor);
        if (!shouldBuild) {
          continue;
        }
        Object value;
        // Repeated fields and message fields get the placeholder values below. Singular scalars
        // take their declared default instead, for example 5 for [default = 5].
        if (fieldDescriptor.isRepeated()
            || fieldDescriptor.getJavaType() == FieldDescriptor.JavaType.MESSAGE) {
          switch (fieldDescriptor.getJavaType()) {
            case INT:
              value = 0;
              break;
            case LONG:
              value = 0L;
              break;
            case FLOAT:
              value = 0F;
              break;
            case DOUBLE:
              value = 0D;
              break;
            case BOOLEAN:
              value = false;
              break;
            case STRING:
              value = "";
              break;
            case BYTE_STRING:
              value = ByteString.EMPTY;
              break;
            case ENUM:
              // Proto enums declare at least one value, so index 0 exists.
              value = fieldDescriptor.getEnumType().getValues().get(0);
              break;
            case MESSAGE:
              Message.Builder subMessageBuilder =
                  messageBuilder.newBuilderForField(fieldDescriptor);
              // buildPartial because, under OPTIONAL_ONLY, required fields of the sub-message may
              // still be unset.
              value = setFields(subMessageBuilder, type).buildPartial();
              break;
            default:
              throw new IllegalArgumentException("Cannot handle type " + fieldDescriptor);
          }
        } else {
          value = fieldDescriptor.getDefaultValue();
        }
        if (fieldDescriptor.isRepeated()) {
          // A repeated field receives exactly one element.
          messageBuilder.addRepeatedField(fieldDescriptor, value);
        } else {
          messageBuilder.setField(fieldDescriptor, value);
        }
      }
    }

    return messageBuilder;
  }

  /**
   * Recursively clears optional fields in the provided message if they contain a default value.
   *
   * Embedded messages are processed recursively; a non-repeated message field is cleared if all
   * of its own fields are cleared.
   *
   * @param b The builder that is recursively cleaned.
   * @return True if this entire message is cleared, false otherwise.
   */
  public static boolean clearOptionalFields(Message.Builder b) {
    // A message with no set fields counts as cleared.
    boolean isCleared = true;
    final Map<FieldDescriptor, Object> fields = b.getAllFields();
    for (Map.Entry<FieldDescriptor, Object> e : fields.entrySet()) {
      boolean shouldClearField = false;
      final FieldDescriptor fd = e.getKey();
      final Object o = e.getValue();
      switch (fd.getJavaType()) {
        case MESSAGE:
          if (fd.isRepeated()) {
            int s = b.getRepeatedFieldCount(fd);
            for (int i = 0; i < s; i++) {
              // Repeated message elements are cleaned but never removed, so a non-empty repeated
              // message field always keeps its parent from being reported as cleared.
              Message.Builder m = ((Message) b.getRepeatedField(fd, i)).toBuilder();
              clearOptionalFields(m);
              b.setRepeatedField(fd, i, m.build());
            }
          } else {
            Message.Builder m;
            try {
              // getFieldBuilder returns the nested builder held by b, so clearing inside it
              // changes b directly. A detached copy is written back below.
              m = b.getFieldBuilder(fd);
            } catch (UnsupportedOperationException e1) {
              Message oMsg = (Message) o;
              m = b.newBuilderForField(fd).mergeFrom(oMsg);
            }
            shouldClearField = clearOptionalFields(m);
            if (!shouldClearField) {
              b.setField(fd, m.build());
            }
          }
          break;
        case ENUM:
        case BOOLEAN:
        case BYTE_STRING:
        case DOUBLE:
        case FLOAT:
        case INT:
        case LONG:
        case STRING:
          // isOptional excludes required and repeated fields, so those are never cleared and
          // always mark the message as not cleared.
          if (fd.isOptional() && o.equals(fd.getDefaultValue())) {
            shouldClearField = true;
          }
          break;
      }
      if (shouldClearField) {
        b.clearField(fd);
      } else {
        // A single field that stays set means the message as a whole is not cleared.
        isCleared = false;
      }
    }
    return isCleared;
  }

  /**
   * Returns true iff a message contains an unknown field. The method recursively inspects
   * sub-messages.
   *
   * @param message Message to inspect.
   * @return True if and only if there is an unknown field recursively contained in the message.
   */
  public static boolean containsUnknownFields(MessageOrBuilder message) {
    // Any difference from the empty default set means unknown fields are present at this level.
    if (!message.getUnknownFields().equals(UnknownFieldSet.getDefaultInstance())) {
      return true;
    }
    for (Map.Entry<FieldDescriptor, Object> field : message.getAllFields().entrySet()) {
      FieldDescriptor fieldDescriptor = field.getKey();
      if (fieldDescriptor.getJavaType() == FieldDescriptor.JavaType.MESSAGE) {
        Object fieldObj = field.getValue();
        // A repeated message field's value is a List, and a singular one is wrapped so that both
        // can be walked the same way.
        Iterable<MessageOrBuilder> subMessages = fieldDescriptor.isRepeated()
            ? (List<MessageOrBuilder>) fieldObj
            : ImmutableList.of((MessageOrBuilder) fieldObj);
        for (MessageOrBuilder subMessage : subMessages) {
          if (containsUnknownFields(subMessage)) {
            return true;
          }
        }
      }
    }
    return false;
  }
  
  /**
   * Returns an instance of {@link ProtocolMessageEnum} that represents this
   * {@link EnumValueDescriptor}, by reflectively calling the enum's static
   * {@code valueOf(EnumValueDescriptor)} method.
   * 
   * @param descriptor  The descriptor to convert.
   * @return            The converted enum value.
   * @throws IllegalArgumentException if the descriptor could not be converted.
   */
  public static <T extends Enum<T> & ProtocolMessageEnum> T getEnumValue(
      EnumValueDescriptor descriptor, Class<T> enumType) {
    try {

      // The parameter type selects the generated valueOf(EnumValueDescriptor), not the built-in
      // valueOf(String) that every Java enum has.
      Method valueOf = enumType.getMethod(
          "valueOf", new Class[] {EnumValueDescriptor.class});
      return enumType.cast(
          valueOf.invoke(null, new Object[] {descriptor}));
    } catch (NoSuchMethodException
        | InvocationTargetException
        | IllegalAccessException exception) {
      // An IllegalArgumentException thrown by valueOf is rethrown unwrapped, so callers see it as
      // documented. For example, this happens for a descriptor from another enum type.
      if (exception instanceof InvocationTargetException) {
        Throwable cause = exception.getCause();
        if (cause instanceof IllegalArgumentException) {
          throw (IllegalArgumentException) cause;
        }
      }

      throw new AssertionError(
          String.format(
              "ProtocolEnum class %s must implement valueOf(int) static method.", enumType),
          exception);
    }
  }


  // Utility class
  private MessageUtils() {}
}
