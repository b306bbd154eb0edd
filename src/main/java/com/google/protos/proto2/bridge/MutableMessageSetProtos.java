/*
 * Holds a mutable MessageSet whose content is only extensions and unknown fields, together with
 * the file-level descriptor and the field-accessor table it uses for reflection. The descriptor
 * comes from MessageSetProtosInternalDescriptors when this class loads, and the static block then
 * takes its first message type and builds an accessor table with no field names. Instances stay
 * modifiable until makeImmutable is called, and the mutating methods call assertMutable before
 * changing anything. Writing expects getSerializedSize to run first, so that the cached size
 * matches the bytes actually written.
 */
package com.google.protos.proto2.bridge;

public final class MutableMessageSetProtos {
  private MutableMessageSetProtos() {}
  public static void registerAllExtensions(
      com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Protobuf type {@code proto2.bridge.MessageSet}
   */
  public static final class MessageSet extends
      com.google.appengine.repackaged.com.google.protobuf.GeneratedMutableMessage.
          ExtendableMutableMessage<
          MessageSet> implements
      // @@protoc_insertion_point(message_implements:proto2.bridge.MessageSet)
     com.google.appengine.repackaged.com.google.protobuf.MutableMessage {
  // Use MessageSet.newMessage() to construct.
    private MessageSet() {
      initFields();
    }
    /**
     * Skips initFields; only the static block uses it, and that block calls initFields itself
     * before freezing the instance.
     */
    private MessageSet(boolean noInit) {
    }
    @Override
    public MutableMessageSetProtos.MessageSet newMessageForType() {
      return new MutableMessageSetProtos.MessageSet();
    }

    public static MutableMessageSetProtos.MessageSet newMessage() {
      return new MutableMessageSetProtos.MessageSet();
    }

    private void initFields() {
    }
    /**
     * Frozen empty instance shared by all callers, set in the static block at the end of the
     * class.
     */
    private static final MutableMessageSetProtos.MessageSet defaultInstance;
    public static MutableMessageSetProtos.MessageSet getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public final MutableMessageSetProtos.MessageSet getDefaultInstanceForType() {
      return defaultInstance;
    }

    public static final com.google.appengine.repackaged.com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return MutableMessageSetProtos.internal_static_proto2_bridge_MessageSet_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Only this class is registered with the accessor table, since this variant has no separate
      // builder type.
      return MutableMessageSetProtos.internal_static_proto2_bridge_MessageSet_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              MutableMessageSetProtos.MessageSet.class);
    }

    /**
     * Assigned in the static block after defaultInstance, because the parser is created from that
     * instance.
     */
    public static final com.google.appengine.repackaged.com.google.protobuf.Parser<MessageSet>
        PARSER;

    @Override
    public
        com.google.appengine.repackaged.com.google.protobuf.Parser<MessageSet> getParserForType() {
      return PARSER;
    }

    @Override
    public final boolean isInitialized() {

      if (!extensionsAreInitialized()) {
        return false;
      }

      return true;
    }
    private static final long serialVersionUID = 0L;
    @Override
    public MutableMessageSetProtos.MessageSet clone() {
      // Copies by merging this into a new empty instance, so the clone is modifiable even when
      // this one is frozen.
      return newMessageForType().mergeFrom(this);
    }

    @Override
    public MutableMessageSetProtos.MessageSet mergeFrom(
        com.google.appengine.repackaged.com.google.protobuf.MutableMessage mutableOther) {
      // Checked before dispatch, so a frozen target fails before anything is merged; other message
      // types use the superclass merge.
      assertMutable();
      if (mutableOther instanceof MutableMessageSetProtos.MessageSet) {
        return mergeFrom((MutableMessageSetProtos.MessageSet)mutableOther);
      } else {
        return super.mergeFrom(mutableOther);
      }
    }

    public MutableMessageSetProtos.MessageSet mergeFrom(MutableMessageSetProtos.MessageSet other) {
      // Merging a message into itself is rejected with IllegalArgumentException, even before the
      // mutability check.
      if (this == other) {
        throw new IllegalArgumentException("mergeFrom(message) called on the same message.");
      }
      assertMutable();
      // An empty default source changes nothing.
      if (other == MutableMessageSetProtos.MessageSet.getDefaultInstance()) return this;
      mergeExtensionFields(other);
      mergeUnknownFields(other.unknownFields);
      return this;
    }

    @Override
    public boolean mergeFrom(
        com.google.appengine.repackaged.com.google.protobuf.CodedInputStream input,
        com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
      assertMutable();
      try {
        // Seeded with the current unknown fields, so entries parsed now are added to them rather
        // than replacing them.
        com.google.appengine.repackaged.com.google.protobuf.UnknownFieldSet.Builder unknownFields =
            com.google.appengine.repackaged.com.google.protobuf.UnknownFieldSet.newBuilder(
                 this.unknownFields);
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
        // Reached only on success; on IOException the method returns false and this.unknownFields
        // keeps its earlier value, so unknown fields read in this call are dropped.
        this.unknownFields = unknownFields.build();
        return true;
      } catch (java.io.IOException e) {
        return false;
      }
    }

    @Override
    public void writeToWithCachedSizes(
        com.google.appengine.repackaged.com.google.protobuf.CodedOutputStream output)
        throws java.io.IOException {
      // Counts the bytes actually written and compares them with cachedSize from the last
      // getSerializedSize; a cached size of 10 with 12 bytes written throws, as does a change made
      // between sizing and writing.
      int bytesWrittenBefore = output.getTotalBytesWritten();
      com.google.appengine.repackaged.com.google.protobuf.GeneratedMutableMessage
          .ExtendableMutableMessage<MutableMessageSetProtos.MessageSet>.ExtensionWriter
          extensionWriter = newMessageSetExtensionWriter();
      extensionWriter.writeUntil(Integer.MAX_VALUE,
          output);
      unknownFields.writeAsMessageSetTo(output);
      int bytesWrittenAfter = output.getTotalBytesWritten();
      if (getCachedSize() != bytesWrittenAfter - bytesWrittenBefore) {
         throw new RuntimeException(
            "Serialized size doesn't match cached size. You may forget to call "
            + "getSerializedSize() or the message is being modified concurrently.");
      }
    }

    @Override
    public int getSerializedSize() {
      // Not memoized as in the immutable class, because this message can still change; each call
      // recomputes the size and refreshes cachedSize for writeToWithCachedSizes.
      int size = 0;
      size += extensionsSerializedSizeAsMessageSet();
      size += unknownFields.getSerializedSizeAsMessageSet();
      cachedSize = size;
      return size;
    }

    @Override
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    @Override
    public MutableMessageSetProtos.MessageSet clear() {
      assertMutable();
      super.clear();
      return this;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Objects of any other type go to the superclass comparison.
      if (!(obj instanceof MutableMessageSetProtos.MessageSet)) {
        return super.equals(obj);
      }
      MutableMessageSetProtos.MessageSet other = (MutableMessageSetProtos.MessageSet) obj;

      boolean result = true;
      result = result && unknownFields.equals(other.unknownFields);
      result = result && getExtensionFields().equals(
          other.getExtensionFields());
      return result;
    }

    @Override
    public int hashCode() {
      // Uses the same mixing as the immutable class but recomputes it on every call, since the
      // contents can change.
      int hash = 41;
      hash = (19 * hash) + getDescriptorForType().hashCode();
      hash = hashFields(hash, getExtensionFields());
      hash = (29 * hash) + unknownFields.hashCode();
      return hash;
    }

    /**
     * Lazily loaded default of the immutable MessageSet, found by class name; volatile so the
     * stored value is visible across threads.
     */
    private static volatile com.google.appengine.repackaged.com.google.protobuf.Message
        immutableDefault = null;
    @Override
    protected com.google.appengine.repackaged.com.google.protobuf.Message
        internalImmutableDefault() {
      if (immutableDefault == null) {
        immutableDefault =
            internalImmutableDefault("com.google.protos.proto2.bridge.MessageSet");
      }
      return immutableDefault;
    }

    static {
      // The order matters: the instance is built, initialized and frozen, and only then is it used
      // to create PARSER.
      defaultInstance = new MutableMessageSetProtos.MessageSet(true);
      defaultInstance.initFields();
      defaultInstance.makeImmutable();
      PARSER = com.google.appengine.repackaged.com.google.protobuf.AbstractMutableMessageLite
          .internalNewParserForType(defaultInstance);
    }
  }


  public static com.google.appengine.repackaged.com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }

  /**
   * Static initializers run in text order, so this field is set before the static block below
   * calls getDescriptor.
   */
  private static
      com.google.appengine.repackaged.com.google.protobuf.Descriptors.FileDescriptor descriptor =
          MessageSetProtosInternalDescriptors.descriptor;

  private static
      com.google.appengine.repackaged.com.google.protobuf.Descriptors.Descriptor
          internal_static_proto2_bridge_MessageSet_descriptor;

  private static
      com.google.appengine.repackaged.com.google.protobuf.GeneratedMutableMessage
          .FieldAccessorTable internal_static_proto2_bridge_MessageSet_fieldAccessorTable;

  static {
    // Takes the first message type of the file descriptor; the accessor table receives an empty
    // field-name array.
    internal_static_proto2_bridge_MessageSet_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_proto2_bridge_MessageSet_fieldAccessorTable = new
        com.google.appengine.repackaged.com.google.protobuf.GeneratedMutableMessage.
            FieldAccessorTable(
        internal_static_proto2_bridge_MessageSet_descriptor,
        new java.lang.String[] { });
  }
}
