package com.google.appengine.repackaged.com.google.protobuf.contrib;

import com.google.appengine.repackaged.com.google.common.base.CaseFormat;
import com.google.appengine.repackaged.com.google.common.base.Preconditions;
import com.google.appengine.repackaged.com.google.common.base.Supplier;
import com.google.appengine.repackaged.com.google.common.base.Throwables;
import com.google.appengine.repackaged.com.google.common.cache.CacheBuilder;
import com.google.appengine.repackaged.com.google.common.cache.CacheBuilderSpec;
import com.google.appengine.repackaged.com.google.common.cache.CacheLoader;
import com.google.appengine.repackaged.com.google.common.cache.LoadingCache;
import com.google.appengine.repackaged.com.google.common.labs.reflect.ValueType;
import com.google.appengine.repackaged.com.google.common.primitives.Primitives;
import com.google.appengine.repackaged.com.google.io.protocol.ProtocolMessage;
import com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistry;
import com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException;
import com.google.appengine.repackaged.com.google.protobuf.MessageLite;
import com.google.appengine.repackaged.com.google.protobuf.MessageLiteOrBuilder;

import java.lang.reflect.Method;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Reflective access to proto1 and proto2 message fields, backed by caches
 * configured through a {@link CacheBuilderSpec}.
 */
public final class MessageReflectorInstance {

  private final LoadingCache<FieldKey, Getter> getters;
  private final LoadingCache<FieldKey, Getter> proto2BuilderGetters;
  private final LoadingCache<FieldKey, HasChecker> hasCheckers;
  private final LoadingCache<FieldKey, Setter> setters;
  /**
   * All caches are built from the same spec. Loaded entries, including the null objects for
   * missing methods, are reused until the spec's eviction removes them.
   */
  private final LoadingCache<Class<? extends MessageLite>, Supplier<MessageLiteOrBuilder>> builderFactories;

  public MessageReflectorInstance() {
    this(CacheBuilderSpec.parse(""));
  }

  public MessageReflectorInstance(CacheBuilderSpec spec) {
    getters = createGetters(spec);
    proto2BuilderGetters = createProto2BuilderGetters(spec);
    hasCheckers = createHasCheckers(spec);
    setters = createSetters(spec);
    builderFactories = createBuilderFactories(spec);
  }

  /**
   * Returns true if the specified {@link MessageLite} type declares a proto
   * field with the specified name and type.
   *
   * Note: returning true does NOT indicate whether the message instance
   * actually has a field set.
   */
  public <T> boolean hasFieldDeclared(
      Class<? extends MessageLite> messageType, Class<T> fieldType, String fieldName) {
    // Missing fields and type mismatches both load as the shared absentGetter, so an identity
    // check is enough. A declared field whose getter returns a type that is not assignable to
    // fieldType also counts as undeclared.
    Getter getter = getters.getUnchecked(new FieldKey(messageType, fieldType, fieldName));
    return (getter != absentGetter);
  }

  /**
   * Returns the value of the specified field reflectively. This method uses a
   * cache to avoid looking up the getter method over and over again. This
   * method works for both proto1 and proto2.
   */
  public <T> T get(Class<T> fieldType, String fieldName, MessageLite instance) {
    Preconditions.checkNotNull(instance);
    return Primitives.wrap(fieldType).cast(getters.getUnchecked(
        new FieldKey(instance.getClass(), fieldType, fieldName)).get(instance));
  }

  /**
   * Gets the value of one or several nested fields reflectively. This is a
   * convenience over repeatedly calling {@link #get(Class, String, MessageLite)}.
   */
  public <T> T get(
      Class<T> fieldType, List<String> fieldNames, MessageLite instance) {
    Preconditions.checkNotNull(instance);
    int i = 0;
    int size = fieldNames.size();
    // Every name but the last selects a containing message. A null there ends the walk with null.
    // An empty list never enters the loop and reaches the IllegalStateException.
    for (String fieldName : fieldNames) {
      if (i < size - 1) {
        instance = get(
            MessageLite.class, fieldName, instance);
        if (instance == null) {
          return null;
        }
        i++;
      } else {
        return get(fieldType, fieldName, instance);
      }
    }
    throw new IllegalStateException("never reached");
  }

  /**
   * Returns whether the specified field has been set, using an internal
   * lookup table.
   */
  public <T> boolean has(Class<T> type, String fieldName, MessageLite instance) {
    // instance is not null-checked here. A null instance fails with NullPointerException when its
    // class is read.
    HasChecker hasChecker =
        hasCheckers.getUnchecked(new FieldKey(instance.getClass(), type, fieldName));
    return hasChecker.has(instance);
  }

  /**
   * Returns whether a deep field is set. Returns false as soon as one of the
   * containing messages is unset.
   */
  public <T> boolean has(Class<T> type, List<String> fieldNames, MessageLite instance) {
    Preconditions.checkNotNull(instance);
    int i = 0;
    int numFields = fieldNames.size();
    for (String fieldName : fieldNames) {
      // Presence is checked before each hop. The result is false at the first unset containing
      // message rather than descending into that message's default value.
      if (i < numFields - 1) { // not yet reached last field
        if (!has(MessageLite.class, fieldName, instance)) {
          return false;
        }
        instance = get(
            MessageLite.class, fieldName, instance);
        i++;
      } else {
        return has(type, fieldName, instance);
      }
    }
    throw new IllegalStateException("never reached");
  }

  /**
   * For a proto1 message, this returns a clone of the default instance; for
   * a proto2 message, this calls the type's static {@code newBuilder()}.
   * This must be used with some care, because Java's static types make it
   * difficult to use when nested builders are used (because nested builders
   * are always type-agnostic MessageLiteOrBuilders). In general, statically
   * typed builders are always preferable.
   */
  public MessageLiteOrBuilder newBuilder(Class<? extends MessageLite> messageClass) {
    Preconditions.checkNotNull(messageClass);
    return builderFactories.getUnchecked(messageClass).get();
  }

  /**
   * For a proto1 message, this returns a clone of the message as the builder; for
   * a proto2 message, this calls {@link MessageLite#toBuilder()}.
   */
  public static MessageLiteOrBuilder toBuilder(MessageLite instance) {
    // Proto1 messages are mutable and act as their own builders, so a clone keeps the caller's
    // instance untouched.
    if (isProto1(instance.getClass())) {
      return (MessageLiteOrBuilder) ((ProtocolMessage<?>) instance).clone();
    }
    return instance.toBuilder();
  }

  /**
   * Returns the builder for a given field, or null if no such field is found.
   *
   * For proto1, returns the field's message as there is no explicit builder.
   *
   * For proto2, returns the field's message builder.
   */
  public MessageLiteOrBuilder getFieldBuilder(
      MessageLiteOrBuilder instance, String fieldName) {
    // Proto1 has no builders, so the field's message itself is returned. For proto2 the key is the
    // builder class, and its getXxxBuilder method is called.
    if (instance instanceof ProtocolMessage) {
      return get(MessageLite.class, fieldName, (ProtocolMessage<?>) instance);
    } else {
      return (MessageLite.Builder) proto2BuilderGetters.getUnchecked(new FieldKey(
          instance.getClass(), MessageLite.Builder.class, fieldName)).get(instance);
    }
  }

  /**
   * Sets the value of the specified message field. For proto2, the instance
   * must be a builder. For proto1, builder and instance are the same.
   *
   * @return Returns {@code true} if there is an associated setter; returns
   *     {@code false} if the message has no such field.
   */
  public <T> boolean set(Class<T> type, String fieldName, MessageLiteOrBuilder instance,
      T value) {
    Preconditions.checkNotNull(instance);
    return setters.getUnchecked(new FieldKey(instance.getClass(), type, fieldName))
        .set(instance, value);
  }

  /**
   * Sets the value of a deep message field. The path is followed through the
   * field builders (proto2) or field messages (proto1) of the containing messages.
   *
   * @return Returns {@code false} if a containing message on the path cannot be
   * reached or the final field has no setter, otherwise {@code true}.
   */
  public <T> boolean set(Class<T> type, List<String> fieldNames, MessageLiteOrBuilder instance,
      T value) {
    instance = getMessage(fieldNames, instance);
    if (instance == null) {
      return false;  // No message at some level of the path.
    }
    return set(type, fieldNames.get(fieldNames.size() - 1), instance, value);
  }

  /**
   * Gets the last MessageLiteOrBuilder in a hierarchy, i.e. the message or
   * builder owning the last field named in {@code fieldNames}.
   *
   * @param fieldNames description of the path to a field from instance
   * @param instance the message which owns the field
   * @return the last MessageLiteOrBuilder on the path defined by fieldNames,
   *     or null if some level of the path yields no message
   */
  @Nullable
  public MessageLiteOrBuilder getMessage(
      List<String> fieldNames, MessageLiteOrBuilder instance) {
    Preconditions.checkNotNull(instance);
    int i = 0;
    int size = fieldNames.size();
    // The last name is not followed, so the result owns the final field. As with get, an empty
    // list ends in IllegalStateException.
    for (String fieldName : fieldNames) {
      if (i < size - 1) {
        instance = getFieldBuilder(instance, fieldName);
        if (instance == null) {
          return null;
        }
        i++;
      } else {
        return instance;
      }
    }
    throw new IllegalStateException("never reached");
  }

  /**
   * Attempts to set a field on a protocol message or builder. The setter is
   * looked up by the value's runtime type; message values of another type are
   * converted to the setter's parameter type.
   *
   * @return Returns {@code true} if a setter is found, otherwise returns
   *    {@code false}.
   */
  public boolean set(String fieldName, MessageLiteOrBuilder instance, Object value) {
    // value must be non-null, because its runtime class selects the setter.
    Method setter = findSetterMethod(instance.getClass(), fieldName, value.getClass());
    if (setter == null) {
      return false; // The field does not exist.
    }
    set(instance, value, setter);
    return true;
  }

  /**
   * Attempts to set a deep field on a protocol message or builder, as
   * {@link #set(String, MessageLiteOrBuilder, Object)} does for a single field.
   *
   * @return Returns {@code true} if a setter is found, otherwise returns
   *    {@code false}.
   */
  public boolean set(
      List<String> fieldNames, MessageLiteOrBuilder instance, Object value) {
    instance = getMessage(fieldNames, instance);
    if (instance == null) {
      return false;  // No message at some level of the path.
    }
    return set(fieldNames.get(fieldNames.size() - 1), instance, value);
  }

  /**
   * Builds a protocol buffer. For proto2, this calls {@link MessageLite.Builder#build()},
   * for proto1, this is a no-op.
   */
  public static MessageLite build(MessageLiteOrBuilder instance) {
    if (instance instanceof ProtocolMessage) {
      return (MessageLite) instance;
    }
    return ((MessageLite.Builder) instance).build();
  }

  /**
   * Returns whether the specified type is part of the proto1 API.
   */
  public static boolean isProto1(Class<?> clazz) {
    return ProtocolMessage.class.isAssignableFrom(clazz);
  }

  /**
   * Converts the parameter {@code instance} to the type specified by {@code type}.
   * The conversion is performed via serialization and deserialization.
   */
  public <T extends MessageLite> T convert(Class<T> type, MessageLite instance) {
    return convert(type, instance, ExtensionRegistry.getEmptyRegistry());
  }

  /**
   * Converts the parameter {@code instance} to the type specified by {@code type}.
   * The conversion is performed via serialization and deserialization.
   */
  public <T extends MessageLite> T convert(Class<T> type,
      MessageLite instance, ExtensionRegistry extensionRegistry) {
    // When the type already matches, the same instance is returned, not a copy.
    if (instance.getClass().equals(type)) {
      return type.cast(instance);
    }
    // Conversion goes through the wire bytes. The builder comes from the cached factory, so proto1
    // gets a clone of the default instance.
    MessageLiteOrBuilder result = newBuilder(type);
    if (result instanceof ProtocolMessage) {
      ((ProtocolMessage<?>) result).mergeFrom(instance.toByteArray());
    } else {
      try {
        ((MessageLite.Builder) result)
              .mergeFrom(instance.toByteArray(), extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // Rethrown unchecked.
        throw new RuntimeException(e);
      }
    }
    return type.cast(build(result));
  }

  /**
   * One key per message class, field type and field name. A lookup for a different message class
   * loads its own entry.
   */
  private static class FieldKey extends ValueType {
    final Class<?> messageType;
    final Class<?> fieldType;
    final String fieldName;

    public FieldKey(Class<?> messageType, Class<?> fieldType, String fieldName) {
      this.messageType = Preconditions.checkNotNull(messageType);
      // Wrapping lets int.class and Integer.class share one cache key. It also lets the getter
      // check compare against the wrapped return type.
      this.fieldType = Preconditions.checkNotNull(Primitives.wrap(fieldType));
      this.fieldName = Preconditions.checkNotNull(fieldName);
    }
  }

  /**
   * Implementations either return the field value or, for absentGetter, null.
   */
  private interface Getter {
    /**
     * Returns the value. Assumes instance is of the correct type; someone
     * else should have typechecked for us.
     */
    Object get(MessageLiteOrBuilder instance);
  }

  /**
   * Returns false only from absentSetter. Found setters return true or throw.
   */
  private interface Setter {
    /**
     * Sets the value. Assumes instance and value are of the correct type;
     * someone else should have typechecked for us.
     *
     * @return Returns true on success or false if there is no such setter.
     */
    boolean set(MessageLiteOrBuilder instance, Object value);
  }

  private interface HasChecker {
    /**
     * Checks presence. Assumes instance is of the correct type.
     */
    boolean has(MessageLite instance);
  }

  // Null object implementation
  private final Setter absentSetter = new Setter() {
    @Override public boolean set(MessageLiteOrBuilder instance, Object value) {
      return false;
    }
  };

  // Null object implementation
  private final Getter absentGetter = new Getter() {
    @Override public Object get(MessageLiteOrBuilder instance) {
      return null;
    }
  };

  // Null object implementation
  private final HasChecker absentHasChecker = new HasChecker() {
    @Override public boolean has(MessageLite instance) {
      return false;
    }
  };

  private LoadingCache<FieldKey, Getter> createGetters(CacheBuilderSpec spec) {
    return CacheBuilder.from(spec).build(
      new CacheLoader<FieldKey, Getter>() {
        public Getter load(FieldKey key) throws Exception {
          String accessorName = CaseFormat.LOWER_UNDERSCORE.to(
              CaseFormat.UPPER_CAMEL, key.fieldName);
          // Special case for proto1 boolean
          String methodName;
          // Proto1 boolean getters use the "is" prefix. For example, field "foo_bar" maps to
          // isFooBar for proto1 and getFooBar otherwise.
          if (isProto1(key.messageType)
              && key.fieldType.equals(Boolean.class)) {
            methodName = "is" + accessorName;
          } else {
            methodName = "get" + accessorName;
          }
          final Method method;
          try {
            method = key.messageType.getMethod(methodName);
            Class<?> getterReturnType = Primitives.wrap(method.getReturnType());
            // The field type only has to be a supertype of the return type. So a MessageLite.class
            // key matches any message-valued getter. A mismatch is cached as absentGetter for that
            // key until evicted.
            if (!key.fieldType.isAssignableFrom(getterReturnType)) {
              return absentGetter; // type mismatch, return null object
            }
          } catch (NoSuchMethodException e) {
            return absentGetter; // method not found, return null object
          }
          return new Getter() {
            @Override public Object get(MessageLiteOrBuilder instance) {
              try {
                return method.invoke(instance);
              } catch (Exception e) {
                // Runtime exceptions and errors are rethrown as is. Checked ones, including the
                // InvocationTargetException that wraps the getter's own exception, are wrapped in
                // RuntimeException.
                throw Throwables.propagate(e);
              }
            }
          };
        }
      }
    );
  }

  private LoadingCache<FieldKey, Getter> createProto2BuilderGetters(CacheBuilderSpec spec) {
    return CacheBuilder.from(spec).build(
      new CacheLoader<FieldKey, Getter>() {
        public Getter load(FieldKey key) throws Exception {
          String methodName = "get"
            + CaseFormat.LOWER_UNDERSCORE.to(CaseFormat.UPPER_CAMEL, key.fieldName)
            + "Builder";
          // The builder's return type is not type-checked here.
          final Method method;
          try {
            method = key.messageType.getMethod(methodName);
          } catch (NoSuchMethodException e) {
            return absentGetter; // method not found, return null object
          }
          return new Getter() {
            @Override public Object get(MessageLiteOrBuilder instance) {
              try {
                return method.invoke(instance);
              } catch (Exception e) {
                throw Throwables.propagate(e);
              }
            }
          };
        }
      }
    );
  }

  private LoadingCache<FieldKey, HasChecker> createHasCheckers(CacheBuilderSpec spec) {
    return CacheBuilder.from(spec).build(
      new CacheLoader<FieldKey, HasChecker>() {
        public HasChecker load(FieldKey key) throws Exception {
          String methodName = "has"
            + CaseFormat.LOWER_UNDERSCORE.to(CaseFormat.UPPER_CAMEL, key.fieldName);
          final Method method;
          try {
            method = key.messageType.getMethod(methodName);
            // Don't typecheck the return type, it should always be boolean.
          } catch (NoSuchMethodException e) {
            return absentHasChecker; // method not found, return null object
          }
          return new HasChecker() {
            @Override public boolean has(MessageLite instance) {
              try {
                // The unboxing cast fails with ClassCastException if the has method does not
                // return a boolean.
                return (Boolean) method.invoke(instance);
              } catch (Exception e) {
                throw Throwables.propagate(e);
              }
            }
          };
        }
      }
    );
  }

  private final LoadingCache<FieldKey, Setter> createSetters(CacheBuilderSpec spec) {
    return CacheBuilder.from(spec).build(
      new CacheLoader<FieldKey, Setter>() {
        @SuppressWarnings("unchecked")
        public Setter load(FieldKey key) throws Exception {
          String accessorName = CaseFormat.LOWER_UNDERSCORE.to(
              CaseFormat.UPPER_CAMEL, key.fieldName);
          final Method setter;
          // A message setter takes the concrete message class, not MessageLite, so it cannot be
          // found with getMethod. The scan accepts any single parameter whose type is a
          // MessageLite subtype.
          if (key.fieldType.equals(MessageLite.class)) {
            setter = findSetterMethod(key.messageType, key.fieldName, MessageLite.class);
            return setter == null ? absentSetter : new Setter() {
              @Override public boolean set(MessageLiteOrBuilder instance, Object value) {
                // Message values of another type are converted by set(instance, value, setter).
                if (value != null) {
                  // null is passed through to the setter unchecked.
                  Preconditions.checkState(value instanceof MessageLite);
                }
                MessageReflectorInstance.this.set(instance, value, setter);
                return true;
              }
            };
          }
          try {
            // getMethod needs the exact parameter type, so an Integer key is unwrapped to look up
            // setFoo(int). Non-wrapper types pass through unwrap unchanged. A null value for a
            // primitive parameter makes invoke throw, and that exception is propagated.
            setter = key.messageType.getMethod("set" + accessorName,
                Primitives.unwrap(key.fieldType));
          } catch (NoSuchMethodException e) {
            return absentSetter; // method not found, return null object
          }
          return new Setter() {
            @Override public boolean set(MessageLiteOrBuilder instance, Object value) {
              try {
                setter.invoke(instance, value);
              } catch (Exception e) {
                throw Throwables.propagate(e);
              }
              return true;
            }
          };
        }
      }
    );
  }

  @Nullable
  private static Method findSetterMethod(
      Class<?> messageType, String fieldName, Class<?> fieldType) {
    String accessorName = CaseFormat.LOWER_UNDERSCORE.to(
        CaseFormat.UPPER_CAMEL, fieldName);
    String setterName = "set" + accessorName;
    for (Method method : messageType.getMethods()) {
      if (!method.getName().equals(setterName)) {
        continue; // bad name
      }
      if (method.getParameterTypes().length != 1) {
        continue; // bad number of parameters
      }
      // A method matches when its wrapped parameter type is fieldType or a subtype of it. When
      // overloads match, the first one in getMethods order wins.
      if (!fieldType.isAssignableFrom(
          Primitives.wrap(method.getParameterTypes()[0]))) {
        continue; // bad parameter type
      }
      return method; // matching method was found
    }
    return null;
  }

  private void set(MessageLiteOrBuilder instance, Object value, Method setter) {
    Class<?> type = setter.getParameterTypes()[0];

    try {
      // Convert a message value whose type doesn't match the setter's parameter type
      if (value != null && !type.isAssignableFrom(value.getClass())) {
        if (value instanceof MessageLite) {
          @SuppressWarnings("unchecked")
          Class<? extends MessageLite> refinedType = (Class<? extends MessageLite>) type;

          value = convert(refinedType, (MessageLite) value);
        }
      }
      
      setter.invoke(instance, value);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  LoadingCache<Class<? extends MessageLite>, Supplier<MessageLiteOrBuilder>>
      createBuilderFactories(CacheBuilderSpec spec) {
    return CacheBuilder.from(spec).build(
        new CacheLoader<Class<? extends MessageLite>, Supplier<MessageLiteOrBuilder>>() {
          public Supplier<MessageLiteOrBuilder> load(Class<? extends MessageLite> key)
              throws Exception {
            final boolean isProto1 = isProto1(key);
            // A missing factory method fails the load. getUnchecked then throws
            // UncheckedExecutionException on every newBuilder call for that class.
            final Method factory = isProto1
                ? key.getMethod("getDefaultInstance")
                : key.getMethod("newBuilder");

            return new Supplier<MessageLiteOrBuilder>() {
              @Override public MessageLiteOrBuilder get() {
                try {
                  if (isProto1) {
                    // The static method is invoked with a null receiver. The proto1 default
                    // instance is cloned so callers get their own mutable copy.
                    return (MessageLiteOrBuilder) ((ProtocolMessage<?>) factory.invoke(null)).clone();
                  } else {
                    return (MessageLite.Builder) factory.invoke(null);
                  }
                } catch (Exception e) {
                  throw Throwables.propagate(e);
                }
              }
            };
          }
        });
  }
}
