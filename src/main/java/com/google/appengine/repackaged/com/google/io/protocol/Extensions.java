/*
 * Builds protobuf Extension objects that describe extension fields of ExtendableProtocolMessage
 * containers and of MessageSet, with one nested class per value kind. Each extension stores a wire
 * tag, derives its field number from that tag, and reports a default value and a lite FieldType.
 * An optional ExtensionDescriptorLoader supplies the FieldDescriptor for proto2 reflection;
 * without one, getDescriptor throws. Callers use either the public factories, which take a tag and
 * default, or newExtensionForField, which maps a FieldDescriptor's type onto one of these classes.
 * Repeated extensions wrap a singular one, and the file-scoped and message-scoped descriptor
 * loaders resolve the descriptor lazily and cache it.
 */
package com.google.appengine.repackaged.com.google.io.protocol;

import com.google.appengine.repackaged.com.google.protobuf.Descriptors;
import com.google.appengine.repackaged.com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.appengine.repackaged.com.google.protobuf.Descriptors.FieldDescriptor.JavaType;
import com.google.appengine.repackaged.com.google.protobuf.Descriptors.FileDescriptor;
import com.google.appengine.repackaged.com.google.protobuf.DynamicMutableMessage;
import com.google.appengine.repackaged.com.google.protobuf.MessageLite;
import com.google.appengine.repackaged.com.google.protobuf.MutableMessage;
import com.google.appengine.repackaged.com.google.protobuf.WireFormat;
import com.google.appengine.repackaged.com.google.protobuf.WireFormat.FieldType;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * Utility methods for creating extensions.
 */
public final class Extensions {

  /**
   * Common base for all container extensions except the MessageSet one: subclasses supply only the
   * wire tag, lite type and default, and every conversion to or from proto2 reflection types is
   * refused.
   */
  private abstract static class Extension<E extends ExtendableProtocolMessage<E>, T>
      extends com.google.appengine.repackaged.com.google.protobuf.Extension<E, T> implements Serializable {
    
    /**
     * A descriptor loader for the {@link FieldDescriptor} object.  {@code null} if there is no
     * descriptor information for this extension.
     */
    private ExtensionDescriptorLoader descriptorLoader;

    /**
     * A null loader is allowed and makes getDescriptor throw instead of returning a descriptor.
     */
    public Extension(ExtensionDescriptorLoader descriptorLoader) {
      this.descriptorLoader = descriptorLoader;
    }

    @Override
    public int getNumber() {
      // The number is read back from the stored tag using the standard protobuf layout, in which
      // the low three bits are the wire type; for example, tag 26 gives field number 3 (26 >>> 3).
      return WireFormat.getTagFieldNumber(getWireTag());
    }

    @Override
    public abstract FieldType getLiteType();

    @Override
    public boolean isRepeated() {
      // Singular by default; only RepeatedExtension overrides this to return true.
      return false;
    }

    @Override
    public Descriptors.FieldDescriptor getDescriptor() {
      // Extensions built by the two-argument factories have no loader, so reflection is
      // unavailable for them.
      if (descriptorLoader == null) {
        throw new UnsupportedOperationException(
            "Proto2 reflection is not supported for this extension.");
      }
      return descriptorLoader.getExtensionDescriptor();
    }

    @Override
    public MessageLite getMessageDefaultInstance() {
      // Primitive and string extensions have no message type; both message subclasses override
      // this.
      return null;
    }

    @Override
    protected com.google.appengine.repackaged.com.google.protobuf.Extension.ExtensionType getExtensionType() {
      // Marks every subclass as a proto1 extension regardless of its value type.
      return ExtensionType.PROTO1;
    }

    /** Create an extension for repeated fields with the same type and wire tag of the
     * current extension.  
     */
    public final RepeatedExtension<E, T> asRepeated() {
      // Returns a new wrapper on each call; the wrapper shares this extension's tag, lite type and
      // message type and has an empty list as its default.
      return new RepeatedExtension<E, T>(this);
    }
    
    @Override
    protected Object fromReflectionType(Object value) {
      // All four reflection conversions throw, so these extensions fail on any path that converts
      // values through proto2 reflection types.
      throw new UnsupportedOperationException(
          "Cannot use Proto1 extension for Proto2 container messages.");
    }

    @Override
    protected Object singularFromReflectionType(Object value) {
      throw new UnsupportedOperationException(
          "Cannot use Proto1 extension for Proto2 container messages.");
    }

    @Override
    protected Object toReflectionType(Object value) {
      throw new UnsupportedOperationException(
          "Cannot use Proto1 extension for Proto2 container messages.");
    }

    @Override
    protected Object singularToReflectionType(Object value) {
      throw new UnsupportedOperationException(
          "Cannot use Proto1 extension for Proto2 container messages.");
    }
    
    /**
     * Single source of the tag for getNumber; RepeatedExtension forwards it from its element
     * extension.
     */
    protected abstract int getWireTag();
  }

  /**
   * Shared storage for extensions whose value is a boxed primitive or a ProtoString; subclasses
   * differ only in the lite type they report.
   */
  private abstract static class PrimitiveExtension<E extends ExtendableProtocolMessage<E>, T>
    extends Extension<E, T> {
    /** Wire tag for the expected field. See {@link Protocol#makeTagWord(int, int)}. */
    protected final int wireTag;
    
    /**
     * Returned as stored, with no copying; the factories box the primitive arguments into it.
     */
    private final T defaultValue;
    
    private PrimitiveExtension(int wireTag, T defaultValue,
        ExtensionDescriptorLoader descriptorLoader) {
      super(descriptorLoader);
      this.wireTag = wireTag;
      this.defaultValue = defaultValue;
    }
    
    @Override
    protected int getWireTag() {
      return wireTag;
    }

    @Override
    public T getDefaultValue() {
      return defaultValue;
    }
  }

  private static final class BooleanExtension<E extends ExtendableProtocolMessage<E>>
      extends PrimitiveExtension<E, Boolean> {

    public BooleanExtension(int wireTag, Boolean defaultValue,
        ExtensionDescriptorLoader descriptorLoader) {
      super(wireTag, defaultValue, descriptorLoader);
    }

    @Override
    public FieldType getLiteType() {
      // BOOL is also what newSingularExtensionForField uses for boolean descriptors, with false as
      // the default when none is given.
      return FieldType.BOOL;
    }
  }

  private static final class IntegerExtension<E extends ExtendableProtocolMessage<E>>
      extends PrimitiveExtension<E, Integer> {

    public IntegerExtension(int wireTag, Integer defaultValue,
        ExtensionDescriptorLoader descriptorLoader) {
      super(wireTag, defaultValue, descriptorLoader);
    }

    @Override
    public FieldType getLiteType() {
      // Both INT32 and ENUM descriptors are mapped to this class, so enum values are handled as
      // plain Integers.
      return FieldType.INT32;
    }
  }

  private static final class FixedIntegerExtension<E extends ExtendableProtocolMessage<E>>
      extends PrimitiveExtension<E, Integer> {

    public FixedIntegerExtension(int wireTag, Integer defaultValue,
        ExtensionDescriptorLoader descriptorLoader) {
      super(wireTag, defaultValue, descriptorLoader);
    }

    @Override
    public FieldType getLiteType() {
      // SFIXED32 descriptors map here as well, so both report FIXED32.
      return FieldType.FIXED32;
    }
  }

  private static final class LongExtension<E extends ExtendableProtocolMessage<E>>
      extends PrimitiveExtension<E, Long> {

    public LongExtension(int wireTag, Long defaultValue, ExtensionDescriptorLoader descriptorLoader) {
      super(wireTag, defaultValue, descriptorLoader);
    }

    @Override
    public FieldType getLiteType() {
      // INT64, UINT32, UINT64, SINT32 and SINT64 descriptors all map here, so UINT32 values are
      // carried as Long and every one of them reports INT64.
      return FieldType.INT64;
    }
  }

  private static final class FixedLongExtension<E extends ExtendableProtocolMessage<E>>
      extends PrimitiveExtension<E, Long> {

    public FixedLongExtension(int wireTag, Long defaultValue,
        ExtensionDescriptorLoader descriptorLoader) {
      super(wireTag, defaultValue, descriptorLoader);
    }

    @Override
    public FieldType getLiteType() {
      // SFIXED64 descriptors also map here and report FIXED64.
      return FieldType.FIXED64;
    }
  }

  private static final class FloatExtension<E extends ExtendableProtocolMessage<E>>
      extends PrimitiveExtension<E, Float> {

    public FloatExtension(int wireTag, Float defaultValue,
        ExtensionDescriptorLoader descriptorLoader) {
      super(wireTag, defaultValue, descriptorLoader);
    }

    @Override
    public FieldType getLiteType() {
      return FieldType.FLOAT;
    }
  }

  private static final class DoubleExtension<E extends ExtendableProtocolMessage<E>>
      extends PrimitiveExtension<E, Double> {

    public DoubleExtension(int wireTag, Double defaultValue,
        ExtensionDescriptorLoader descriptorLoader) {
      super(wireTag, defaultValue, descriptorLoader);
    }

    @Override
    public FieldType getLiteType() {
      return FieldType.DOUBLE;
    }
  }

  private static final class StringExtension<E extends ExtendableProtocolMessage<E>>
      extends PrimitiveExtension<E, ProtoString> {

    public StringExtension(int wireTag, ProtoString defaultValue,
        ExtensionDescriptorLoader descriptorLoader) {
      super(wireTag, defaultValue, descriptorLoader);
    }

    @Override
    public FieldType getLiteType() {
      // STRING descriptors map here too, so text and binary values alike are carried as
      // ProtoString bytes and report BYTES.
      return FieldType.BYTES;
    }
  }

  /**
   * Extension whose value is a proto1 ProtocolMessage; the default comes from the stored
   * instance's default instance rather than the stored object itself.
   */
  private static final class MessageExtension<E extends ExtendableProtocolMessage<E>,
                                              P extends ProtocolMessage<P>>
      extends Extension<E, P> {
    /** Wire tag for the expected field. See {@link Protocol#makeTagWord(int, int)}. */
    private final int wireTag;

    /** Default value instance of the extension. */
    private final P defaultInstance;

    /**
     * The passed instance is used only to reach its default instance, so any instance of type P
     * serves.
     */
    public MessageExtension(int wireTag, P defaultInstance, ExtensionDescriptorLoader descriptorLoader) {
      super(descriptorLoader);
      this.wireTag = wireTag;
      this.defaultInstance = defaultInstance;
    }

    @Override
    public FieldType getLiteType() {
      return FieldType.MESSAGE;
    }

    @Override
    public MessageLite getMessageDefaultInstance() {
      // Gives the message prototype used to build or parse values for this field.
      return defaultInstance.getDefaultInstanceForType();
    }

    @Override
    protected int getWireTag() {
      return wireTag;
    }

    @Override
    public final P getDefaultValue() {
      // Reflexive call to avoid cast.
      return defaultInstance.getDefaultInstanceForType();
    }

    @Override
    public MessageType getMessageType() {
      // Tells the protobuf runtime that values are proto1 messages, unlike the PROTO2 type of the
      // mutable-message extension.
      return MessageType.PROTO1;
    }
  }
  
  /**
   * Extension whose value is a proto2 MutableMessage; newSingularExtensionForField uses it for
   * MESSAGE and GROUP descriptors.
   */
  private static final class Proto2MutableMessageExtension<E extends ExtendableProtocolMessage<E>,
      P extends MutableMessage>
      extends Extension<E, P> {
    /** Wire tag for the expected field. See {@link Protocol#makeTagWord(int, int)}. */
    private final int wireTag;

    /** Default value instance of the extension. */
    private final P defaultInstance;

    public Proto2MutableMessageExtension(int wireTag, P defaultInstance,
        ExtensionDescriptorLoader descriptorLoader) {
      super(descriptorLoader);
      this.wireTag = wireTag;
      this.defaultInstance = defaultInstance;
    }

    @Override
    public FieldType getLiteType() {
      return FieldType.MESSAGE;
    }

    @Override
    public MessageLite getMessageDefaultInstance() {
      return defaultInstance.getDefaultInstanceForType();
    }

    @Override
    protected int getWireTag() {
      return wireTag;
    }

    @Override
    @SuppressWarnings("unchecked")
    public P getDefaultValue() {
      // The cast assumes the default instance belongs to the same class P as the stored instance.
      return (P) defaultInstance.getDefaultInstanceForType();
    }

    @Override
    public MessageType getMessageType() {
      // Separates mutable proto2 message values from the proto1 message values of
      // MessageExtension.
      return MessageType.PROTO2;
    }
  }

  /**
   * List-valued view of a singular extension: tag, lite type, message prototype and message type
   * all come from the element extension, and only isRepeated and the default differ.
   */
  private static final class RepeatedExtension<E extends ExtendableProtocolMessage<E>, T> 
    extends Extension<E, List<T>> {
    /** Base extension of the elements. */
    private final Extension<E, T> unitExtension;
    
    protected RepeatedExtension(final Extension<E, T> unitExtension) {
      // The descriptor is fetched from the element extension on each call, so a repeated view of
      // an element built without a loader throws from the element's getDescriptor, not from this
      // class's null check.
      super(new ExtensionDescriptorLoader() {
          @Override
          public FieldDescriptor getExtensionDescriptor() {
            return unitExtension.getDescriptor();
          }
        });
      this.unitExtension = unitExtension;
    }

    @Override
    public FieldType getLiteType() {
      return unitExtension.getLiteType();
    }

    @Override
    public boolean isRepeated() {
      return true;
    }

    @Override
    public MessageLite getMessageDefaultInstance() {
      return unitExtension.getMessageDefaultInstance();
    }

    @Override
    protected int getWireTag() {
      // Same tag as the element, so both report the same field number; a repeated view carries no
      // tag of its own.
      return unitExtension.getWireTag();
    }

    @Override
    public final List<T> getDefaultValue() {
      // An immutable shared empty list; callers must not add to the default.
      return Collections.emptyList();
    }

    @Override
    public final MessageType getMessageType() {
      return unitExtension.getMessageType();
    }    
  }
  
  /**
   * Extension keyed by a MessageSet type id rather than a wire tag; it does not extend the nested
   * base class, so newRepeatedExtension rejects it and it never has a descriptor.
   */
  private static final class MessageSetExtension<T extends MessageLite>
      extends com.google.appengine.repackaged.com.google.protobuf.Extension<MessageSet, T> {

    private final int typeId;
    private final T defaultInstance;

    protected MessageSetExtension(int typeId, T defaultInstance) {
      this.typeId = typeId;
      this.defaultInstance = defaultInstance;
    }

    @Override
    public int getNumber() {
      // The type id is returned directly as the number; nothing is decoded from a tag here.
      return typeId;
    }

    @Override
    public FieldType getLiteType() {
      return FieldType.MESSAGE;
    }

    @Override
    public boolean isRepeated() {
      return false;
    }

    @Override
    public FieldDescriptor getDescriptor() {
      // Throws on every call, since this class takes no descriptor loader.
      throw new UnsupportedOperationException(
          "Proto1 extension does not yet support descriptors.");
    }

    @Override
    public T getDefaultValue() {
      // Unlike MessageExtension, the stored object itself is the default and the message
      // prototype.
      return defaultInstance;
    }

    @Override
    public MessageLite getMessageDefaultInstance() {
      return defaultInstance;
    }

    @Override
    protected ExtensionType getExtensionType() {
      // Reported as proto1, matching the other extensions in this file, and it refuses the same
      // reflection conversions.
      return ExtensionType.PROTO1;
    }
    
    @Override
    protected Object fromReflectionType(Object value) {
      throw new UnsupportedOperationException(
          "Cannot use Proto1 extension for Proto2 container messages.");
    }

    @Override
    protected Object singularFromReflectionType(Object value) {
      throw new UnsupportedOperationException(
          "Cannot use Proto1 extension for Proto2 container messages.");
    }

    @Override
    protected Object toReflectionType(Object value) {
      throw new UnsupportedOperationException(
          "Cannot use Proto1 extension for Proto2 container messages.");
    }

    @Override
    protected Object singularToReflectionType(Object value) {
      throw new UnsupportedOperationException(
          "Cannot use Proto1 extension for Proto2 container messages.");
    }    
  }
  
  /**
   * Exception signalling a failure related to lazily parsed fields.
   */
  public static class LazyParsingException extends RuntimeException {
    /**
     * Unchecked, so it can propagate without throws clauses.
     */
    public LazyParsingException(String message) {
      super(message);
    }
  }

  /** Create an extension for a boolean field. */
  public static <E extends ExtendableProtocolMessage<E>>
      com.google.appengine.repackaged.com.google.protobuf.Extension<E, Boolean> newBooleanExtension(
      int wireTag, boolean defaultValue) {
    // Passes a null loader, so getDescriptor on the result throws; the three-argument overloads
    // below take a loader to enable reflection.
    return new BooleanExtension<E>(wireTag, defaultValue, null);
  }
  
  /** Create an extension for an integer field. */
  public static <E extends ExtendableProtocolMessage<E>>
      com.google.appengine.repackaged.com.google.protobuf.Extension<E, Integer> newIntegerExtension(
      int wireTag, int defaultValue) {
    return new IntegerExtension<E>(wireTag, defaultValue, null);
  }
  
  /** Create an extension for a fixed integer field. */
  public static <E extends ExtendableProtocolMessage<E>>
      com.google.appengine.repackaged.com.google.protobuf.Extension<E, Integer> newFixedIntegerExtension(
      int wireTag, int defaultValue) {
    return new FixedIntegerExtension<E>(wireTag, defaultValue, null);
  }

  /** Create an extension for a long field. */
  public static <E extends ExtendableProtocolMessage<E>>
      com.google.appengine.repackaged.com.google.protobuf.Extension<E, Long> newLongExtension(
      int wireTag, long defaultValue) {
    return new LongExtension<E>(wireTag, defaultValue, null);
  }

  /** Create an extension for a fixed long field. */
  public static <E extends ExtendableProtocolMessage<E>>
      com.google.appengine.repackaged.com.google.protobuf.Extension<E, Long> newFixedLongExtension(
      int wireTag, long defaultValue) {
    return new FixedLongExtension<E>(wireTag, defaultValue, null);
  }

  /** Create an extension for a float field. */
  public static <E extends ExtendableProtocolMessage<E>>
      com.google.appengine.repackaged.com.google.protobuf.Extension<E, Float> newFloatExtension(
      int wireTag, float defaultValue) {
    return new FloatExtension<E>(wireTag, defaultValue, null);
  }

  /** Create an extension for a double field. */
  public static <E extends ExtendableProtocolMessage<E>>
      com.google.appengine.repackaged.com.google.protobuf.Extension<E, Double> newDoubleExtension(
      int wireTag, double defaultValue) {
    return new DoubleExtension<E>(wireTag, defaultValue, null);
  }

  /** Create an extension for a string field. */
  public static <E extends ExtendableProtocolMessage<E>>
      com.google.appengine.repackaged.com.google.protobuf.Extension<E, ProtoString> newStringExtension(
      int wireTag, ProtoString defaultValue) {
    // The ProtoString default is stored as given; a null default is returned as null from
    // getDefaultValue.
    return new StringExtension<E>(wireTag, defaultValue, null);
  }

  /** Create an extension for a message field. */
  public static <E extends ExtendableProtocolMessage<E>, P extends ProtocolMessage<P>>
      com.google.appengine.repackaged.com.google.protobuf.Extension<E, P> newMessageExtension(
      int wireTag, P defaultValue) {
    // The default message only provides access to its default instance; see MessageExtension.
    return new MessageExtension<E, P>(wireTag, defaultValue, null);
  }
  
  /** Create an extension for a mutable message field. */
  public static <E extends ExtendableProtocolMessage<E>, P extends MutableMessage>
      com.google.appengine.repackaged.com.google.protobuf.Extension<E, P> newProto2MutableMessageExtension(
      int wireTag, P defaultValue) {
    return new Proto2MutableMessageExtension<E, P>(wireTag, defaultValue, null);
  }

  /** Create an extension for a boolean field using Proto2 reflection. */
  public static <E extends ExtendableProtocolMessage<E>>
      com.google.appengine.repackaged.com.google.protobuf.Extension<E, Boolean> newBooleanExtension(
      int wireTag, boolean defaultValue, ExtensionDescriptorLoader descriptorLoader) {
    // Same as the two-argument form, but getDescriptor delegates to the given loader, which may
    // resolve its descriptor lazily.
    return new BooleanExtension<E>(wireTag, defaultValue, descriptorLoader);
  }
  
  /** Create an extension for an integer field using Proto2 reflection. */
  public static <E extends ExtendableProtocolMessage<E>>
      com.google.appengine.repackaged.com.google.protobuf.Extension<E, Integer> newIntegerExtension(
      int wireTag, int defaultValue, ExtensionDescriptorLoader descriptorLoader) {
    return new IntegerExtension<E>(wireTag, defaultValue, descriptorLoader);
  }
  
  /** Create an extension for a fixed integer field using Proto2 reflection. */
  public static <E extends ExtendableProtocolMessage<E>>
      com.google.appengine.repackaged.com.google.protobuf.Extension<E, Integer> newFixedIntegerExtension(
      int wireTag, int defaultValue, ExtensionDescriptorLoader descriptorLoader) {
    return new FixedIntegerExtension<E>(wireTag, defaultValue, descriptorLoader);
  }

  /** Create an extension for a long field using Proto2 reflection. */
  public static <E extends ExtendableProtocolMessage<E>>
      com.google.appengine.repackaged.com.google.protobuf.Extension<E, Long> newLongExtension(
      int wireTag, long defaultValue, ExtensionDescriptorLoader descriptorLoader) {
    return new LongExtension<E>(wireTag, defaultValue, descriptorLoader);
  }

  /** Create an extension for a fixed long field using Proto2 reflection. */
  public static <E extends ExtendableProtocolMessage<E>>
      com.google.appengine.repackaged.com.google.protobuf.Extension<E, Long> newFixedLongExtension(
      int wireTag, long defaultValue, ExtensionDescriptorLoader descriptorLoader) {
    return new FixedLongExtension<E>(wireTag, defaultValue, descriptorLoader);
  }

  /** Create an extension for a float field using Proto2 reflection. */
  public static <E extends ExtendableProtocolMessage<E>>
      com.google.appengine.repackaged.com.google.protobuf.Extension<E, Float> newFloatExtension(
      int wireTag, float defaultValue, ExtensionDescriptorLoader descriptorLoader) {
    return new FloatExtension<E>(wireTag, defaultValue, descriptorLoader);
  }

  /** Create an extension for a double field using Proto2 reflection. */
  public static <E extends ExtendableProtocolMessage<E>>
      com.google.appengine.repackaged.com.google.protobuf.Extension<E, Double> newDoubleExtension(
      int wireTag, double defaultValue, ExtensionDescriptorLoader descriptorLoader) {
    return new DoubleExtension<E>(wireTag, defaultValue, descriptorLoader);
  }

  /** Create an extension for a string field using Proto2 reflection. */
  public static <E extends ExtendableProtocolMessage<E>>
      com.google.appengine.repackaged.com.google.protobuf.Extension<E, ProtoString> newStringExtension(
      int wireTag, ProtoString defaultValue, ExtensionDescriptorLoader descriptorLoader) {
    return new StringExtension<E>(wireTag, defaultValue, descriptorLoader);
  }

  /** Create an extension for a message field using Proto2 reflection. */
  public static <E extends ExtendableProtocolMessage<E>, P extends ProtocolMessage<P>>
      com.google.appengine.repackaged.com.google.protobuf.Extension<E, P> newMessageExtension(
      int wireTag, P defaultValue, ExtensionDescriptorLoader descriptorLoader) {
    return new MessageExtension<E, P>(wireTag, defaultValue, descriptorLoader);
  }

  /** Create an extension for a mutable message field using Proto2 reflection. */
  public static <E extends ExtendableProtocolMessage<E>, P extends MutableMessage>
      com.google.appengine.repackaged.com.google.protobuf.Extension<E, P> newProto2MutableMessageExtension(
      int wireTag, P defaultValue, ExtensionDescriptorLoader descriptorLoader) {
    return new Proto2MutableMessageExtension<E, P>(wireTag, defaultValue, descriptorLoader);
  }
  
  /** Create an extension for repeated fields. */
  public static <E extends ExtendableProtocolMessage<E>, T>
      com.google.appengine.repackaged.com.google.protobuf.Extension<E, List<T>> newRepeatedExtension(
      com.google.appengine.repackaged.com.google.protobuf.Extension<E, T> ext) {
    // Extension here is the nested base class, not the protobuf one, so only extensions made by
    // this file's tag-based factories pass; a MessageSetExtension or any other implementation
    // reaches the throw.
    if (ext instanceof Extension) {
      // The cast only narrows the declared type, and the checked instance is wrapped as the
      // element extension.
      return new RepeatedExtension<E, T>((Extension<E, T>) ext);
    }
    throw new UnsupportedOperationException(
        "Cannot create repeated extension on none-proto1 extensions");
  }

  /** Create an extension for setting a {@link MessageSet} message. */
  public static <T extends MessageLite>
      com.google.appengine.repackaged.com.google.protobuf.Extension<MessageSet, T> newMessageSetExtension(int typeId, T defaultValue) {
    // The type id becomes the extension number directly.
    return new MessageSetExtension<T>(typeId, defaultValue);
  }

  /**
   * Supplies the {@link FieldDescriptor} for an extension.
   */
  public static interface ExtensionDescriptorLoader {
    /**
     * Called on each getDescriptor of an extension; implementations decide whether to cache.
     */
    FieldDescriptor getExtensionDescriptor();
  }

  /**
   * Base implementation of {@link ExtensionDescriptorLoader} that loads the descriptor
   * lazily and caches it as needed.
   */
  private static abstract class AbstractDescriptorLoader implements ExtensionDescriptorLoader {
    /**
     * Volatile so a descriptor published inside the synchronized block is fully visible to threads
     * that read it on the unlocked fast path.
     */
    private volatile FieldDescriptor descriptor;

    protected abstract FieldDescriptor loadExtensionDescriptor();

    @Override
    public FieldDescriptor getExtensionDescriptor() {
      // Double-checked locking: the unlocked read skips the lock once the field is set, and the
      // second check inside the lock keeps concurrent first callers from loading twice.
      if (descriptor == null) {
        synchronized (this) {
          if (descriptor == null) {
            // A null result is not cached, so a lookup that finds nothing runs again on the next
            // call.
            descriptor = loadExtensionDescriptor();
          }
        }
      }
      return descriptor;
    }
  }

  /**
   * Create a lazy-loading {@link ExtensionDescriptorLoader} for an extension scoped within a
   * message.
   * 
   * @param defaultInstance the default instance of the message that declares the extension.
   * @param extensionName the name of the extension field.
   */
  public static ExtensionDescriptorLoader newMessageScopedExtensionDescriptorLoader(
      final MutableMessage defaultInstance, final String extensionName) {
    return new AbstractDescriptorLoader() {
      @Override
      public FieldDescriptor loadExtensionDescriptor() {
        // Resolved by name on the declaring message's descriptor the first time it is needed, then
        // cached by the base loader.
        return defaultInstance.getDescriptorForType().findFieldByName(extensionName);
      }
    };
  }

  /**
   * Create a lazy-loading {@link ExtensionDescriptorLoader} for an extension scoped within a file.
   * 
   * @param messageClass a class whose class loader is used to load the descriptor class.
   * @param descriptorOuterClass the class name of the {@code OuterClass} object containing the
   *        {@link FileDescriptor} in its static {@code descriptor} field.
   * @param extensionName the name of the extension.
   */
  public static ExtensionDescriptorLoader newFileScopedExtensionDescriptorLoader(
      final Class messageClass, final String descriptorOuterClass, final String extensionName) {
    // Nothing is loaded when the loader is created; the class lookup and reflection happen on the
    // first getExtensionDescriptor call.
    return new AbstractDescriptorLoader() {
      @Override
      public FieldDescriptor loadExtensionDescriptor() {
        try {
          @SuppressWarnings("rawtypes")
          Class clazz =
              messageClass.getClassLoader().loadClass(descriptorOuterClass);
          // Reads a public static field named descriptor; passing null to get works only because
          // the field is static.
          FileDescriptor file = (FileDescriptor) clazz.getField("descriptor").get(null);
          return file.findExtensionByName(extensionName);
        } catch (Exception e) {
          throw new RuntimeException("Cannot load descriptors: " + descriptorOuterClass
              + " is not a valid descriptor class name", e);
        }
      }
    };
  }

  /**
   * Creates an extension for a single value of the given field.
   */
  @SuppressWarnings("rawtypes")
  private static com.google.appengine.repackaged.com.google.protobuf.Extension
      newSingularExtensionForField(FieldDescriptor field, Object defaultValue, int wireTag,
          ExtensionDescriptorLoader loader) {
    // Picks the extension class by the descriptor's declared type, substituting a zero, false or
    // empty default when defaultValue is null; a non-null default must already be the boxed type
    // cast in its case, or a byte array for BYTES and STRING.
    switch (field.getType()) {
      /** Singular primitive fields. */
      case BOOL:
        // For example, a BOOL field with no default gets Boolean.FALSE as its default value.
        return new BooleanExtension(
            wireTag,
            (Boolean) (defaultValue == null ? Boolean.valueOf(false) : defaultValue),
            loader);
      case ENUM:
      case INT32:
        return new IntegerExtension(wireTag,
            (Integer) (defaultValue == null ? Integer.valueOf(0) : defaultValue), loader);

      case INT64:
      case UINT32:
      case UINT64:
      case SINT32:
      case SINT64:
        return new LongExtension(wireTag,
            (Long) (defaultValue == null ? Long.valueOf(0) : defaultValue), loader);

      case FIXED32:
      case SFIXED32:
        return new FixedIntegerExtension(wireTag,
            (Integer) (defaultValue == null ? Integer.valueOf(0) : defaultValue), loader);

      case FIXED64:
      case SFIXED64:
        return new FixedLongExtension(wireTag,
            (Long) (defaultValue == null ? Long.valueOf(0) : defaultValue), loader);

      case FLOAT:
        return new FloatExtension(wireTag,
            (Float) (defaultValue == null ? Float.valueOf(0) : defaultValue), loader);
      case DOUBLE:
        return new DoubleExtension(wireTag,
            (Double) (defaultValue == null ? Double.valueOf(0) : defaultValue), loader);

      case BYTES:
      case STRING:
        // A non-null default is wrapped in a new ProtoString from the byte array; null yields the
        // shared empty ProtoString.
        return new StringExtension(wireTag, defaultValue == null
            ? ProtocolSupport.EMPTY_PROTO_STRING : new ProtoString((byte[]) defaultValue), loader);

      /** Singular composite fields. */
      case MESSAGE:
      case GROUP:
        // The defaultValue argument is ignored for message and group fields; the default is the
        // dynamic message's default instance for the field's message type.
        MutableMessage defaultInstance = DynamicMutableMessage.getDefaultInstance(field.getMessageType());
        return new Proto2MutableMessageExtension(wireTag, defaultInstance, loader);
    }
    // Reached only when the type matches no case above, since every matching case returns.
    throw new RuntimeException("Unknown extension type: " + field.getType());
  }  
  
  /**
   * Creates a mutable extension for a field descriptor.
   */
  @SuppressWarnings({"rawtypes", "unchecked"})
  static com.google.appengine.repackaged.com.google.protobuf.Extension newExtensionForField(
      final FieldDescriptor field) {
    // The tag combines the descriptor's number with the wire type of its lite type, so getNumber
    // on the result returns field.getNumber() again.
    int wireTag = Protocol.makeTagWord(field.getNumber(), field.getLiteType().getWireType());
    // Returns the given descriptor directly, with no lazy lookup or caching, so reflection works
    // on the result straight away.
    ExtensionDescriptorLoader loader = new ExtensionDescriptorLoader() {
      @Override
      public FieldDescriptor getExtensionDescriptor() {
        return field;
      }
    };
    if (field.isRepeated()) {
      if (field.isPacked()) {
        // Packed repeated fields are exposed as a single bytes value.
        return new StringExtension(wireTag, ProtocolSupport.EMPTY_PROTO_STRING, loader);
      } else {
        // The element is built with a null default because the repeated wrapper's own default is
        // always an empty list.
        return newRepeatedExtension(
            newSingularExtensionForField(field, null, wireTag, loader));
      }
    }
    // Stays null for message fields, which take their default from the message type instead.
    Object defaultValue = null;
    // Convert the default value if the field is not a message.
    if (field.getJavaType() != JavaType.MESSAGE) {
      // The switch in newSingularExtensionForField casts this result to Boolean, Integer, Long,
      // Float, Double or byte[] by field type, so the conversion must yield that form.
      defaultValue = ProtocolType.convertFromProto2Reflection(field, field.getDefaultValue());
    }
    return newSingularExtensionForField(field, defaultValue, wireTag, loader);
  }
  
  /**
   * Returns the wire tag of an extension.
   */
  @SuppressWarnings("rawtypes")
  static int getWireTag(com.google.appengine.repackaged.com.google.protobuf.Extension ext) {
    // Rebuilt from the number and lite type rather than read from a stored field, so it also works
    // for MessageSetExtension, whose number is its type id.
    return Protocol.makeTagWord(ext.getNumber(), ext.getLiteType().getWireType());
  }
}
