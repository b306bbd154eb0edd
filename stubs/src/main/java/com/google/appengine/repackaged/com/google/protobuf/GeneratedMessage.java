// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.appengine.repackaged.com.google.protobuf;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Base of the protocol message classes. A subclass either keeps its own fields and overrides the
 * serialization methods (the generated classes), or keeps them here by descriptor through
 * {@link #get}, {@link #getMessage} and the like, with the generic codec doing the rest.
 */
public abstract class GeneratedMessage extends AbstractMessageLite
    implements Message, Serializable {
  private static final long serialVersionUID = 1L;

  /** Test hook: when true, generated builders create field builders up front. */
  protected static boolean alwaysUseFieldBuilders = false;

  protected UnknownFieldSet unknownFields;

  private final transient FieldValues values;
  private int memoizedSize = -1;

  protected GeneratedMessage() {
    unknownFields = UnknownFieldSet.getDefaultInstance();
    values = new FieldValues();
  }

  /** Takes the builder's unknown fields and a frozen copy of its descriptor-kept values. */
  protected GeneratedMessage(Builder<?> builder) {
    unknownFields = builder.unknownFields;
    values = builder.values.frozenCopy();
  }

  /** A parser that merges the input into a new builder of {@code defaultInstance}'s type. */
  protected static <M extends GeneratedMessage> Parser<M> newParser(M defaultInstance) {
    return new AbstractParser<M>() {
      @Override
      @SuppressWarnings("unchecked")
      public M parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        Message.Builder builder = defaultInstance.newBuilderForType();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e.getMessage())
              .setUnfinishedMessage(builder.buildPartial());
        }
        return (M) builder.buildPartial();
      }
    };
  }

  protected abstract FieldAccessorTable internalGetFieldAccessorTable();

  /** A builder whose changes are reported to {@code parent}. */
  protected abstract Message.Builder newBuilderForType(BuilderParent parent);

  public Descriptors.Descriptor getDescriptorForType() {
    return internalGetFieldAccessorTable().getDescriptor();
  }

  public UnknownFieldSet getUnknownFields() {
    return unknownFields;
  }

  /** Keeps the field of {@code tag} in {@code unknownFields}; false for an end-group tag. */
  protected boolean parseUnknownField(CodedInputStream input,
      UnknownFieldSet.Builder unknownFields, ExtensionRegistryLite extensionRegistry, int tag)
      throws IOException {
    return unknownFields.mergeFieldFrom(tag, input);
  }

  /** No extensions exist, so there is nothing to freeze. */
  protected void makeExtensionsImmutable() {}

  /** No mutable message classes exist in this project. */
  protected MutableMessage internalMutableDefault() {
    throw new UnsupportedOperationException("No mutable form of " + getClass().getName());
  }

  /** No mutable message classes exist in this project; fails when called. */
  protected MutableMessage internalMutableDefault(String mutableClassName) {
    throw new UnsupportedOperationException(mutableClassName + " is not available");
  }

  public boolean isInitialized() {
    return values.isInitialized(getDescriptorForType(), 0);
  }

  /** Writes the descriptor-kept fields in number order, then the unknown fields. */
  public void writeTo(CodedOutputStream output) throws IOException {
    if (!values.map.isEmpty()) {
      values.writeTo(getDescriptorForType(), output);
    }
    unknownFields.writeTo(output);
  }

  public int getSerializedSize() {
    if (memoizedSize < 0) {
      CodedOutputStream counter = CodedOutputStream.newCounter();
      try {
        writeTo(counter);
      } catch (IOException e) {
        throw new IllegalStateException(e);
      }
      memoizedSize = counter.written();
    }
    return memoizedSize;
  }

  /** Equal when of the same class with the same encoding. */
  @Override
  public boolean equals(Object other) {
    return other == this || other != null && other.getClass() == getClass()
        && Arrays.equals(toByteArray(), ((GeneratedMessage) other).toByteArray());
  }

  @Override
  public int hashCode() {
    return getClass().getName().hashCode() * 31 + Arrays.hashCode(toByteArray());
  }

  protected boolean has(int number) {
    return values.map.containsKey(number);
  }

  /** A singular scalar value, or the field's default; enum values as Integer numbers. */
  protected Object get(int number) {
    return values.get(getDescriptorForType().findFieldByNumber(number));
  }

  /** A repeated scalar field (enums as Integer numbers); never null, unmodifiable. */
  protected <T> List<T> getList(int number) {
    return values.getList(number);
  }

  /** A singular message field, or {@code defaultInstance} when unset. */
  protected <M extends Message> M getMessage(int number, M defaultInstance) {
    return values.getMessage(number, defaultInstance);
  }

  protected <M extends Message> List<M> getMessageList(int number, M defaultInstance) {
    return values.getMessageList(number, defaultInstance);
  }

  /** Receives change notices from a child builder. */
  public interface BuilderParent {
    void markDirty();
  }

  /** Holds a message type's descriptor. */
  public static final class FieldAccessorTable {
    private final Descriptors.Descriptor descriptor;

    public FieldAccessorTable(Descriptors.Descriptor descriptor, String[] camelCaseNames) {
      this.descriptor = descriptor;
    }

    /** Nothing to initialize; returns this. */
    public FieldAccessorTable ensureFieldAccessorsInitialized(
        Class<? extends GeneratedMessage> messageClass,
        Class<? extends GeneratedMessage.Builder<?>> builderClass) {
      return this;
    }

    public Descriptors.Descriptor getDescriptor() {
      return descriptor;
    }
  }

  /**
   * Base of the builders. Like the message, a subclass either keeps its own fields or keeps them
   * here by descriptor through {@link #put}, {@link #append} and the like.
   */
  public abstract static class Builder<BuilderType extends Builder<BuilderType>>
      extends AbstractMessageLite.Builder<BuilderType> implements Message.Builder {
    private BuilderParent parent;
    private BuilderParent meAsParent;
    /** True when nothing changed since the last build, so the next change notifies the parent. */
    private boolean clean = true;
    private UnknownFieldSet unknownFields = UnknownFieldSet.getDefaultInstance();
    private final FieldValues values = new FieldValues();

    protected Builder() {}

    protected Builder(BuilderParent parent) {
      this.parent = parent;
    }

    protected abstract FieldAccessorTable internalGetFieldAccessorTable();

    public Descriptors.Descriptor getDescriptorForType() {
      return internalGetFieldAccessorTable().getDescriptor();
    }

    public UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    @SuppressWarnings("unchecked")
    private BuilderType self() {
      return (BuilderType) this;
    }

    public BuilderType clear() {
      unknownFields = UnknownFieldSet.getDefaultInstance();
      values.map.clear();
      onChanged();
      return self();
    }

    /** Merges a message of the same type: set singular fields replace, repeated ones append. */
    public BuilderType mergeFrom(Message other) {
      if (other.getDescriptorForType() != getDescriptorForType()) {
        throw new IllegalArgumentException("mergeFrom(Message) needs a message of the same type.");
      }
      if (other instanceof GeneratedMessage) {
        values.mergeFrom(((GeneratedMessage) other).values);
      }
      return mergeUnknownFields(other.getUnknownFields());
    }

    /** Parses fields by {@link #getDescriptorForType()} up to the end, a limit or an end group. */
    public BuilderType mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      UnknownFieldSet.Builder unknown = UnknownFieldSet.newBuilder().mergeFrom(unknownFields);
      try {
        values.mergeFrom(getDescriptorForType(), input, unknown);
      } finally {
        unknownFields = unknown.build();
        onChanged();
      }
      return self();
    }

    public BuilderType mergeFrom(InputStream input) throws IOException {
      CodedInputStream coded = CodedInputStream.newInstance(input);
      mergeFrom(coded, null);
      coded.checkLastTagWas(0);
      return self();
    }

    public BuilderType mergeUnknownFields(UnknownFieldSet other) {
      unknownFields = UnknownFieldSet.newBuilder().mergeFrom(unknownFields).mergeFrom(other).build();
      onChanged();
      return self();
    }

    /** Builds; throws UninitializedMessageException when a required field is missing. */
    public Message build() {
      Message result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    public boolean isInitialized() {
      return values.isInitialized(getDescriptorForType(), 0);
    }

    /** Sets a singular field (NullPointerException for null; enum values kept as numbers). */
    protected BuilderType put(int number, Object value) {
      values.map.put(number, FieldValues.normalize(field(number), value));
      onChanged();
      return self();
    }

    /** Appends to a repeated field. */
    protected BuilderType append(int number, Object value) {
      values.list(number).add(FieldValues.normalize(field(number), value));
      onChanged();
      return self();
    }

    protected BuilderType appendAll(int number, Iterable<?> items) {
      for (Object value : items) {
        append(number, value);
      }
      return self();
    }

    /**
     * Sets a field by descriptor; for a repeated field {@code value} is a List that replaces it.
     * Enum values may be EnumLite, EnumValueDescriptor or Integer.
     */
    public BuilderType setField(Descriptors.FieldDescriptor field, Object value) {
      if (!field.isRepeated()) {
        return put(field.getNumber(), value);
      }
      values.map.remove(field.getNumber());
      return appendAll(field.getNumber(), (List<?>) value);
    }

    private Descriptors.FieldDescriptor field(int number) {
      return getDescriptorForType().findFieldByNumber(number);
    }

    /** Called at the end of buildPartial: the builder is clean again. */
    protected void onBuilt() {
      clean = true;
    }

    /** Called after each change: the first change after a build notifies the parent. */
    protected void onChanged() {
      if (clean && parent != null) {
        parent.markDirty();
      }
      clean = false;
    }

    protected boolean isClean() {
      return clean;
    }

    /** A parent for child builders whose changes count as changes of this builder. */
    protected BuilderParent getParentForChildren() {
      if (meAsParent == null) {
        meAsParent = this::onChanged;
      }
      return meAsParent;
    }

    /** Detaches from the parent. */
    void dispose() {
      parent = null;
    }
  }
}
