/*
 * Defines an immutable message with no declared fields, so its whole content is extensions plus
 * unknown fields, and it reads and writes them in the MessageSet wire format. PARSER feeds the
 * stream-reading constructor, which fills the extension set and an unknown-field set until it
 * reads tag 0 or parseUnknownField returns false. Builder merges instances or streams and creates
 * new instances through the private builder constructor. Size, initialization state and hash are
 * cached per instance, which depends on an instance not changing after construction.
 * DEFAULT_INSTANCE is the empty message, and every builder from newBuilder starts from it.
 */
package com.google.protos.proto2.bridge;

/**
 * Protobuf type {@code proto2.bridge.MessageSet}
 */
public final class MessageSet extends
    com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage.ExtendableMessage<
      MessageSet> implements
    // @@protoc_insertion_point(message_implements:proto2.bridge.MessageSet)
    MessageSetOrBuilder {
  // Use MessageSet.newBuilder() to construct.
  private MessageSet(com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage.ExtendableBuilder<com.google.protos.proto2.bridge.MessageSet, ?> builder) {
    // Only the builder's state is used here; buildPartial calls this without checking that the
    // extensions are initialized.
    super(builder);
  }
  /**
   * Used only for DEFAULT_INSTANCE and as the first step of the parsing constructor.
   */
  private MessageSet() {
  }

  @Override
  public final com.google.appengine.repackaged.com.google.protobuf.UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads tags until tag 0 or until parseUnknownField returns false. Every other tag goes to
   * parseUnknownField, which puts an extension known to extensionRegistry into the extension set
   * and keeps the rest in unknownFields.
   */
  private MessageSet(
      com.google.appengine.repackaged.com.google.protobuf.CodedInputStream input,
      com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
    this();
    com.google.appengine.repackaged.com.google.protobuf.UnknownFieldSet.Builder unknownFields =
        com.google.appengine.repackaged.com.google.protobuf.UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException e) {
      // The constructor cannot throw checked exceptions, so parse errors leave wrapped in a
      // RuntimeException and PARSER unwraps them. setUnfinishedMessage attaches this partly read
      // message so callers can recover what was read.
      throw new RuntimeException(e.setUnfinishedMessage(this));
    } catch (java.io.IOException e) {
      // Other I/O errors become an InvalidProtocolBufferException with the same message, so PARSER
      // unwraps them the same way.
      throw new RuntimeException(
          new com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException(
              e.getMessage()).setUnfinishedMessage(this));
    } finally {
      // Runs on success and on failure alike, so the unfinished message attached above still gets
      // its unknown fields and a frozen extension set.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final com.google.appengine.repackaged.com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return com.google.protos.proto2.bridge.MessageSetProtos.internal_static_proto2_bridge_MessageSet_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return com.google.protos.proto2.bridge.MessageSetProtos.internal_static_proto2_bridge_MessageSet_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.google.protos.proto2.bridge.MessageSet.class, com.google.protos.proto2.bridge.MessageSet.Builder.class);
  }

  /**
   * Cached result of isInitialized: -1 means not yet computed, 0 means false and 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // With no declared fields, only incomplete extension values can make the message
    // uninitialized.
    if (!extensionsAreInitialized()) {
      memoizedIsInitialized = 0;
      return false;
    }

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(com.google.appengine.repackaged.com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage
        .ExtendableMessage<com.google.protos.proto2.bridge.MessageSet>.ExtensionWriter
        extensionWriter = newMessageSetExtensionWriter();
    // Integer.MAX_VALUE as the limit writes every extension, since no field number is larger;
    // unknown fields follow, also in MessageSet form.
    extensionWriter.writeUntil(Integer.MAX_VALUE, output);
    unknownFields.writeAsMessageSetTo(output);
  }

  /**
   * -1 marks a size not yet computed; real sizes are never negative, so an empty message caches 0
   * as a valid value.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    size += extensionsSerializedSizeAsMessageSet();
    size += unknownFields.getSerializedSizeAsMessageSet();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof com.google.protos.proto2.bridge.MessageSet)) {
      // Objects of another type go to the superclass comparison instead of returning false right
      // away.
      return super.equals(obj);
    }
    com.google.protos.proto2.bridge.MessageSet other = (com.google.protos.proto2.bridge.MessageSet) obj;

    boolean result = true;
    // Two messages are equal only when both their unknown fields and their extension maps match.
    result = result && unknownFields.equals(other.unknownFields);
    result = result && getExtensionFields().equals(
        other.getExtensionFields());
    return result;
  }

  @Override
  public int hashCode() {
    // 0 means not yet computed, so a hash that happens to be 0 is recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Mixes the descriptor, extensions and unknown fields with fixed multipliers; the first step
    // gives 19 * 41 = 779 plus the descriptor's hash, and the final value is stored in
    // memoizedHashCode.
    int hash = 41;
    hash = (19 * hash) + getDescriptorForType().hashCode();
    hash = hashFields(hash, getExtensionFields());
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Lazily loaded default instance of the mutable counterpart; volatile so a value stored by one
   * thread is visible to others.
   */
  private static volatile com.google.appengine.repackaged.com.google.protobuf.MutableMessage
      mutableDefault = null;
  @Override
  protected com.google.appengine.repackaged.com.google.protobuf.MutableMessage
      internalMutableDefault() {
    if (mutableDefault == null) {
      // Looks the counterpart up by binary class name, where $ joins the nested class MessageSet
      // to its outer class MutableMessageSetProtos.
      mutableDefault =
          internalMutableDefault("com.google.protos.proto2.bridge.MutableMessageSetProtos$MessageSet");
    }
    return mutableDefault;
  }

  /**
   * Every parseFrom and parseDelimitedFrom overload delegates to PARSER; overloads without an
   * extensionRegistry keep extensions as unknown fields.
   */
  public static com.google.protos.proto2.bridge.MessageSet parseFrom(
      com.google.appengine.repackaged.com.google.protobuf.ByteString data)
      throws com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.google.protos.proto2.bridge.MessageSet parseFrom(
      com.google.appengine.repackaged.com.google.protobuf.ByteString data,
      com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.google.protos.proto2.bridge.MessageSet parseFrom(byte[] data)
      throws com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.google.protos.proto2.bridge.MessageSet parseFrom(
      byte[] data,
      com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.google.protos.proto2.bridge.MessageSet parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return PARSER.parseFrom(input);
  }
  public static com.google.protos.proto2.bridge.MessageSet parseFrom(
      java.io.InputStream input,
      com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static com.google.protos.proto2.bridge.MessageSet parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static com.google.protos.proto2.bridge.MessageSet parseDelimitedFrom(
      java.io.InputStream input,
      com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static com.google.protos.proto2.bridge.MessageSet parseFrom(
      com.google.appengine.repackaged.com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return PARSER.parseFrom(input);
  }
  public static com.google.protos.proto2.bridge.MessageSet parseFrom(
      com.google.appengine.repackaged.com.google.protobuf.CodedInputStream input,
      com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  @Override
  public com.google.protos.proto2.bridge.MessageSet.Builder newBuilderForType() { return newBuilder(); }
  public static com.google.protos.proto2.bridge.MessageSet.Builder newBuilder() {
    // toBuilder turns DEFAULT_INSTANCE into a plain empty builder without a merge.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static com.google.protos.proto2.bridge.MessageSet.Builder newBuilder(com.google.protos.proto2.bridge.MessageSet prototype) {
    // Copies the prototype's extensions and unknown fields into a fresh builder.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public com.google.protos.proto2.bridge.MessageSet.Builder toBuilder() {
    // The default instance has nothing to copy, so it gets a new builder directly; any other
    // instance is merged in.
    return this == DEFAULT_INSTANCE
        ? new com.google.protos.proto2.bridge.MessageSet.Builder() : new com.google.protos.proto2.bridge.MessageSet.Builder().mergeFrom(this);
  }

  @Override
  protected com.google.protos.proto2.bridge.MessageSet.Builder newBuilderForType(
      com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage.BuilderParent parent) {
    // A builder with a parent reports its changes to that parent through onChanged.
    com.google.protos.proto2.bridge.MessageSet.Builder builder = new com.google.protos.proto2.bridge.MessageSet.Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code proto2.bridge.MessageSet}
   */
  public static final class Builder extends
      com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage.ExtendableBuilder<
        com.google.protos.proto2.bridge.MessageSet, Builder> implements
      // @@protoc_insertion_point(builder_implements:proto2.bridge.MessageSet)
      com.google.protos.proto2.bridge.MessageSetOrBuilder {
    public static final com.google.appengine.repackaged.com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.google.protos.proto2.bridge.MessageSetProtos.internal_static_proto2_bridge_MessageSet_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.google.protos.proto2.bridge.MessageSetProtos.internal_static_proto2_bridge_MessageSet_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.google.protos.proto2.bridge.MessageSet.class, com.google.protos.proto2.bridge.MessageSet.Builder.class);
    }

    // Construct using com.google.protos.proto2.bridge.MessageSet.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protos.proto2.bridge.MessageSet.alwaysUseFieldBuilders) {
      }
    }
    @Override
    public com.google.protos.proto2.bridge.MessageSet.Builder clear() {
      super.clear();
      return this;
    }

    @Override
    public com.google.appengine.repackaged.com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return com.google.protos.proto2.bridge.MessageSetProtos.internal_static_proto2_bridge_MessageSet_descriptor;
    }

    @Override
    public com.google.protos.proto2.bridge.MessageSet getDefaultInstanceForType() {
      return com.google.protos.proto2.bridge.MessageSet.getDefaultInstance();
    }

    @Override
    public com.google.protos.proto2.bridge.MessageSet build() {
      // Unlike buildPartial, rejects a result whose extension values are incomplete by throwing
      // UninitializedMessageException.
      com.google.protos.proto2.bridge.MessageSet result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public com.google.protos.proto2.bridge.MessageSet buildPartial() {
      com.google.protos.proto2.bridge.MessageSet result = new com.google.protos.proto2.bridge.MessageSet(this);
      onBuilt();
      return result;
    }

    @Override
    public com.google.protos.proto2.bridge.MessageSet.Builder mergeFrom(com.google.appengine.repackaged.com.google.protobuf.Message other) {
      // Another MessageSet uses the typed merge; any other Message type falls back to the
      // superclass's descriptor-based merge.
      if (other instanceof com.google.protos.proto2.bridge.MessageSet) {
        return mergeFrom((com.google.protos.proto2.bridge.MessageSet)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public com.google.protos.proto2.bridge.MessageSet.Builder mergeFrom(com.google.protos.proto2.bridge.MessageSet other) {
      // Merging the default instance changes nothing, so this returns early and skips onChanged.
      if (other == com.google.protos.proto2.bridge.MessageSet.getDefaultInstance()) return this;
      mergeExtensionFields(other);
      mergeUnknownFields(other.unknownFields);
      // Notifies any parent builder once, after both merges.
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {

      // Same check as the message's isInitialized, but not cached, because the builder can still
      // change.
      if (!extensionsAreInitialized()) {
        return false;
      }

      return true;
    }

    @Override
    public com.google.protos.proto2.bridge.MessageSet.Builder mergeFrom(
        com.google.appengine.repackaged.com.google.protobuf.CodedInputStream input,
        com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      com.google.protos.proto2.bridge.MessageSet parsedMessage = null;
      try {
        // parsePartialFrom skips the initialization check, so incomplete extension values are
        // still merged.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException e) {
        // On a parse error the partly read message is still merged in the finally block before the
        // exception propagates, so data read before the error is kept.
        parsedMessage = (com.google.protos.proto2.bridge.MessageSet) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }


    // @@protoc_insertion_point(builder_scope:proto2.bridge.MessageSet)
  }

  // @@protoc_insertion_point(class_scope:proto2.bridge.MessageSet)
  private static final com.google.protos.proto2.bridge.MessageSet DEFAULT_INSTANCE;
  static {
    // Built with the no-argument constructor, so the shared default has no extensions set.
    DEFAULT_INSTANCE = new com.google.protos.proto2.bridge.MessageSet();
  }

  public static com.google.protos.proto2.bridge.MessageSet getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final com.google.appengine.repackaged.com.google.protobuf.Parser<MessageSet>
      PARSER = new com.google.appengine.repackaged.com.google.protobuf.AbstractParser<MessageSet>() {
    @Override
    public com.google.protos.proto2.bridge.MessageSet parsePartialFrom(
        com.google.appengine.repackaged.com.google.protobuf.CodedInputStream input,
        com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException {
      try {
        return new com.google.protos.proto2.bridge.MessageSet(input, extensionRegistry);
      } catch (RuntimeException e) {
        // Unwraps the InvalidProtocolBufferException that the constructor wrapped; any other
        // RuntimeException passes through unchanged.
        if (e.getCause() instanceof
            com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException) {
          throw (com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException)
              e.getCause();
        }
        throw e;
      }
    }
  };

  @Override
  public com.google.appengine.repackaged.com.google.protobuf.Parser<MessageSet> getParserForType() {
    return PARSER;
  }

  @Override
  public com.google.protos.proto2.bridge.MessageSet getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
