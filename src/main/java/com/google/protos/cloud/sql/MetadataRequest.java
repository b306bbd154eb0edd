/*
 * Holds one protocol buffer message and converts it to and from the wire format. The message
 * carries a string instance name, a metadata enum, a repeated list of bind variables, a connection
 * id in bytes and an unsigned 64-bit request id. Bytes reach the message through PARSER, which
 * runs the stream-reading constructor. New values are assembled in the nested Builder, whose
 * buildPartial copies each field into a fresh message. The message and the builder each track
 * which optional fields are set in their own bitField0_ mask, numbered differently, so
 * buildPartial translates between them. Both build and isInitialized treat a message as complete
 * only when instance, metadata and connection id are set.
 */
package com.google.protos.cloud.sql;

import com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage;

/**
 * <pre>
 * Request object that contains earlier session information.
 * </pre>
 *
 * Protobuf type {@code speckle.sql.MetadataRequest}
 */
public  final class MetadataRequest extends
    GeneratedMessage implements
    // @@protoc_insertion_point(message_implements:speckle.sql.MetadataRequest)
    MetadataRequestOrBuilder {
  // Use MetadataRequest.newBuilder() to construct.
  private MetadataRequest(GeneratedMessage.Builder builder) {
    // Only Builder.buildPartial calls this. It fills every field and the presence mask directly on
    // the new object right after this call.
    super(builder);
  }
  /**
   * Puts every field at its empty default with no presence bits set. The parsing constructor calls
   * this first, so fields missing from the input keep these values. The static DEFAULT_INSTANCE is
   * made from it as well.
   */
  private MetadataRequest() {
    instance_ = "";
    metadata_ = 1;
    bindVariable_ = java.util.Collections.emptyList();
    connectionId_ = com.google.appengine.repackaged.com.google.protobuf.ByteString.EMPTY;
    requestId_ = 0L;
  }

  /**
   * Returns whatever the parsing constructor could not match, including metadata numbers that have
   * no MetadataType constant. writeTo appends these, so they survive a parse and re-serialize
   * cycle.
   */
  public final com.google.appengine.repackaged.com.google.protobuf.UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads tag/value pairs until readTag returns 0 at end of input or parseUnknownField returns
   * false. Each recognised field is stored and gets its presence bit. When an optional field
   * repeats, the later value overwrites the earlier one.
   */
  private MetadataRequest(
      com.google.appengine.repackaged.com.google.protobuf.CodedInputStream input,
      com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
    this();
    // This local mask only records whether bindVariable_ has been replaced by a private ArrayList
    // during this parse. Its bit 0x4 has nothing to do with the connection-id bit 0x4 in
    // bitField0_.
    int mutable_bitField0_ = 0;
    com.google.appengine.repackaged.com.google.protobuf.UnknownFieldSet.Builder unknownFields =
        com.google.appengine.repackaged.com.google.protobuf.UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        // Each tag is (field number << 3) | wire type. For example 10 = 1<<3|2 for instance, 24 =
        // 3<<3|0 for metadata, 34 = 4<<3|2 for bind_variable, 42 = 5<<3|2 for connection_id and 64
        // = 8<<3|0 for request_id.
        switch (tag) {
          case 0:
            done = true;
            break;
          // Java matches case labels first no matter where default appears, so this branch only
          // sees other tags. That includes a known field number sent with a different wire type,
          // such as 11 for field 1. These tags go into unknownFields so they are written back out
          // later.
          default: {
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 10: {
            // Raw bytes are stored without any UTF-8 check. getInstance decodes them lazily on
            // first use.
            com.google.appengine.repackaged.com.google.protobuf.ByteString bs = input.readBytes();
            bitField0_ |= 0x00000001;
            instance_ = bs;
            break;
          }
          case 24: {
            // An unrecognised number is kept as an unknown varint under field 3 and leaves
            // hasMetadata false. The number is therefore not lost: writeTo emits it again through
            // unknownFields.
            int rawValue = input.readEnum();
            com.google.protos.cloud.sql.Client.MetadataType value = com.google.protos.cloud.sql.Client.MetadataType.valueOf(rawValue);
            if (value == null) {
              unknownFields.mergeVarintField(3, rawValue);
            } else {
              bitField0_ |= 0x00000002;
              metadata_ = rawValue;
            }
            break;
          }
          case 34: {
            // The list starts as the shared immutable emptyList, so the first element forces a
            // private ArrayList. Later occurrences of tag 34 append in wire order, so three
            // entries on the wire give a three-element list in the same order.
            if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
              bindVariable_ = new java.util.ArrayList<com.google.protos.cloud.sql.Client.BindVariableProto>();
              mutable_bitField0_ |= 0x00000004;
            }
            bindVariable_.add(input.readMessage(com.google.protos.cloud.sql.Client.BindVariableProto.PARSER, extensionRegistry));
            break;
          }
          case 42: {
            bitField0_ |= 0x00000004;
            connectionId_ = input.readBytes();
            break;
          }
          case 64: {
            bitField0_ |= 0x00000008;
            // A uint64 is held in a signed long, so wire values above Long.MAX_VALUE read back as
            // negative numbers. For example, 2^64-1 reads back as -1.
            requestId_ = input.readUInt64();
            break;
          }
        }
      }
    } catch (com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException e) {
      // The checked exception is wrapped because the constructor cannot declare it, and PARSER
      // unwraps it again. setUnfinishedMessage attaches this partly filled message so
      // Builder.mergeFrom can still keep the fields read before the error.
      throw new RuntimeException(e.setUnfinishedMessage(this));
    } catch (java.io.IOException e) {
      // A plain I/O failure becomes an InvalidProtocolBufferException with the same text, so
      // PARSER's unwrapping sees one exception type.
      throw new RuntimeException(
          new com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException(
              e.getMessage()).setUnfinishedMessage(this));
    } finally {
      // Runs on success and on failure, so even a partial message exposes a read-only list and a
      // built unknown-field set. The list is only wrapped if this parse allocated one; otherwise
      // it is still the immutable empty list.
      if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
        bindVariable_ = java.util.Collections.unmodifiableList(bindVariable_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final com.google.appengine.repackaged.com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    // Descriptor comes from the outer Sql class. Reflection-based helpers in the base class use it
    // together with the accessor table below.
    return com.google.protos.cloud.sql.Sql.internal_static_speckle_sql_MetadataRequest_descriptor;
  }

  protected GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the shared table to this class and its Builder on
    // first use. Reflective get and set calls made through the base class depend on it.
    return com.google.protos.cloud.sql.Sql.internal_static_speckle_sql_MetadataRequest_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.google.protos.cloud.sql.MetadataRequest.class, com.google.protos.cloud.sql.MetadataRequest.Builder.class);
  }

  /**
   * Presence mask of the built message: 0x1 instance, 0x2 metadata, 0x4 connection_id, 0x8
   * request_id. The repeated list has no bit of its own; an empty list simply counts as no
   * entries.
   */
  private int bitField0_;
  public static final int INSTANCE_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a ByteString. The two getters below swap the stored form to whichever
   * form was last asked for, caching the conversion.
   */
  private java.lang.Object instance_;
  /**
   * <code>optional string instance = 1;</code>
   */
  public boolean hasInstance() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * <code>optional string instance = 1;</code>
   */
  public java.lang.String getInstance() {
    java.lang.Object ref = instance_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.appengine.repackaged.com.google.protobuf.ByteString bs = 
          (com.google.appengine.repackaged.com.google.protobuf.ByteString) ref;
      // A ByteString is decoded here. The String is cached only when the bytes are valid UTF-8, so
      // malformed input is decoded again on every call and getInstanceBytes still returns the
      // original bytes unchanged.
      java.lang.String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        instance_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string instance = 1;</code>
   */
  public com.google.appengine.repackaged.com.google.protobuf.ByteString
      getInstanceBytes() {
    java.lang.Object ref = instance_;
    if (ref instanceof java.lang.String) {
      // Encoding the String caches the resulting ByteString. writeTo and getSerializedSize both
      // call this getter, so the text is encoded only once for both.
      com.google.appengine.repackaged.com.google.protobuf.ByteString b = 
          com.google.appengine.repackaged.com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      instance_ = b;
      return b;
    } else {
      return (com.google.appengine.repackaged.com.google.protobuf.ByteString) ref;
    }
  }

  public static final int METADATA_FIELD_NUMBER = 3;
  /**
   * Stores the enum's number rather than the constant. writeTo and getSerializedSize use the
   * number directly, with no lookup.
   */
  private int metadata_;
  /**
   * <pre>
   * The type of metadata being requested.
   * </pre>
   *
   * <code>optional .speckle.sql.MetadataType metadata = 3;</code>
   */
  public boolean hasMetadata() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  /**
   * <pre>
   * The type of metadata being requested.
   * </pre>
   *
   * <code>optional .speckle.sql.MetadataType metadata = 3;</code>
   */
  public com.google.protos.cloud.sql.Client.MetadataType getMetadata() {
    // valueOf returns null for a number without a constant. The getter then falls back to
    // METADATATYPE_DATABASE_METADATA_BASIC, so callers never receive null.
    com.google.protos.cloud.sql.Client.MetadataType result = com.google.protos.cloud.sql.Client.MetadataType.valueOf(metadata_);
    return result == null ? com.google.protos.cloud.sql.Client.MetadataType.METADATATYPE_DATABASE_METADATA_BASIC : result;
  }

  public static final int BIND_VARIABLE_FIELD_NUMBER = 4;
  /**
   * After parsing or buildPartial this list is read-only. The getters below therefore hand it out
   * directly, without copying.
   */
  private java.util.List<com.google.protos.cloud.sql.Client.BindVariableProto> bindVariable_;
  /**
   * <pre>
   * The information provided by server if request is ContentType.METADATA
   * EXTENSION (speckle.sql.DataRequest.extension) = {
   * tag: METADATA_INFORMATION_TAG
   * descriptor: "speckle.sql.MetadataRequest.metadata"
   * }
   * </pre>
   *
   * <code>repeated .speckle.sql.BindVariableProto bind_variable = 4;</code>
   */
  public java.util.List<com.google.protos.cloud.sql.Client.BindVariableProto> getBindVariableList() {
    return bindVariable_;
  }
  /**
   * <pre>
   * The information provided by server if request is ContentType.METADATA
   * EXTENSION (speckle.sql.DataRequest.extension) = {
   * tag: METADATA_INFORMATION_TAG
   * descriptor: "speckle.sql.MetadataRequest.metadata"
   * }
   * </pre>
   *
   * <code>repeated .speckle.sql.BindVariableProto bind_variable = 4;</code>
   */
  public java.util.List<? extends com.google.protos.cloud.sql.Client.BindVariableProtoOrBuilder> 
      getBindVariableOrBuilderList() {
    // Returns the same list object, typed as the read-only OrBuilder view.
    return bindVariable_;
  }
  /**
   * <pre>
   * The information provided by server if request is ContentType.METADATA
   * EXTENSION (speckle.sql.DataRequest.extension) = {
   * tag: METADATA_INFORMATION_TAG
   * descriptor: "speckle.sql.MetadataRequest.metadata"
   * }
   * </pre>
   *
   * <code>repeated .speckle.sql.BindVariableProto bind_variable = 4;</code>
   */
  public int getBindVariableCount() {
    return bindVariable_.size();
  }
  /**
   * <pre>
   * The information provided by server if request is ContentType.METADATA
   * EXTENSION (speckle.sql.DataRequest.extension) = {
   * tag: METADATA_INFORMATION_TAG
   * descriptor: "speckle.sql.MetadataRequest.metadata"
   * }
   * </pre>
   *
   * <code>repeated .speckle.sql.BindVariableProto bind_variable = 4;</code>
   */
  public com.google.protos.cloud.sql.Client.BindVariableProto getBindVariable(int index) {
    // List.get throws IndexOutOfBoundsException when index < 0 or index >= getBindVariableCount().
    return bindVariable_.get(index);
  }
  /**
   * <pre>
   * The information provided by server if request is ContentType.METADATA
   * EXTENSION (speckle.sql.DataRequest.extension) = {
   * tag: METADATA_INFORMATION_TAG
   * descriptor: "speckle.sql.MetadataRequest.metadata"
   * }
   * </pre>
   *
   * <code>repeated .speckle.sql.BindVariableProto bind_variable = 4;</code>
   */
  public com.google.protos.cloud.sql.Client.BindVariableProtoOrBuilder getBindVariableOrBuilder(
      int index) {
    return bindVariable_.get(index);
  }

  public static final int CONNECTION_ID_FIELD_NUMBER = 5;
  private com.google.appengine.repackaged.com.google.protobuf.ByteString connectionId_;
  /**
   * <pre>
   * Indicates the connection identifier for the current connection.
   * </pre>
   *
   * <code>optional bytes connection_id = 5;</code>
   */
  public boolean hasConnectionId() {
    // Uses bit 0x4 here, while the Builder keeps connection_id in bit 0x8; buildPartial moves the
    // bit down.
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  /**
   * <pre>
   * Indicates the connection identifier for the current connection.
   * </pre>
   *
   * <code>optional bytes connection_id = 5;</code>
   */
  public com.google.appengine.repackaged.com.google.protobuf.ByteString getConnectionId() {
    return connectionId_;
  }

  public static final int REQUEST_ID_FIELD_NUMBER = 8;
  private long requestId_;
  /**
   * <pre>
   * Indicates the request identifier for the current request.
   * </pre>
   *
   * <code>optional uint64 request_id = 8;</code>
   */
  public boolean hasRequestId() {
    // Uses bit 0x8 here, while the Builder keeps request_id in bit 0x10.
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  /**
   * <pre>
   * Indicates the request identifier for the current request.
   * </pre>
   *
   * <code>optional uint64 request_id = 8;</code>
   */
  public long getRequestId() {
    return requestId_;
  }

  /**
   * Three-state cache: -1 means not yet checked, 0 means a required field is missing and 1 means
   * complete. Once 0 or 1 is stored, later calls return immediately.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // instance, metadata and connection_id must all have their presence bits set; request_id and
    // the bind-variable list are not checked here.
    if (!hasInstance()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasMetadata()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasConnectionId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  public void writeTo(com.google.appengine.repackaged.com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Writes fields in field-number order, each only when its presence bit is set. Bind variables
    // are written as one field-4 entry per element, and unknown fields, including unrecognised
    // metadata numbers, come last.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeBytes(1, getInstanceBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeEnum(3, metadata_);
    }
    for (int i = 0; i < bindVariable_.size(); i++) {
      output.writeMessage(4, bindVariable_.get(i));
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBytes(5, connectionId_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeUInt64(8, requestId_);
    }
    unknownFields.writeTo(output);
  }

  /**
   * Caches the encoded size, with -1 meaning not yet computed. The value depends only on the
   * stored fields, so it is computed once and then reused, including when a length prefix must be
   * written before the bytes.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      // getInstanceBytes is used so the String is encoded once, and writeTo later reuses the same
      // cached bytes.
      size += com.google.appengine.repackaged.com.google.protobuf.CodedOutputStream
        .computeBytesSize(1, getInstanceBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.appengine.repackaged.com.google.protobuf.CodedOutputStream
        .computeEnumSize(3, metadata_);
    }
    for (int i = 0; i < bindVariable_.size(); i++) {
      size += com.google.appengine.repackaged.com.google.protobuf.CodedOutputStream
        .computeMessageSize(4, bindVariable_.get(i));
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.appengine.repackaged.com.google.protobuf.CodedOutputStream
        .computeBytesSize(5, connectionId_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += com.google.appengine.repackaged.com.google.protobuf.CodedOutputStream
        .computeUInt64Size(8, requestId_);
    }
    // Unknown fields add their own encoded size, matching what writeTo appends at the end.
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  /**
   * internalMutableDefault fills this lazily from a class name string. It is volatile so a stored
   * value is seen by every thread that reads it afterwards.
   */
  private static volatile com.google.appengine.repackaged.com.google.protobuf.MutableMessage mutableDefault = null;

  protected com.google.appengine.repackaged.com.google.protobuf.MutableMessage internalMutableDefault() {
    // Looked up only while the static field is still null; after that the stored object is
    // returned.
    if (mutableDefault == null) {
      mutableDefault = internalMutableDefault("com.google.protos.cloud.sql.proto1api.MetadataRequest");
    }
    return mutableDefault;
  }

  public static com.google.protos.cloud.sql.MetadataRequest parseFrom(
      com.google.appengine.repackaged.com.google.protobuf.ByteString data)
      throws com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException {
    // Every parseFrom overload delegates to PARSER, which checks isInitialized on the result. A
    // message lacking instance, metadata or connection_id makes the call throw
    // InvalidProtocolBufferException.
    return PARSER.parseFrom(data);
  }
  public static com.google.protos.cloud.sql.MetadataRequest parseFrom(
      com.google.appengine.repackaged.com.google.protobuf.ByteString data,
      com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.google.protos.cloud.sql.MetadataRequest parseFrom(byte[] data)
      throws com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.google.protos.cloud.sql.MetadataRequest parseFrom(
      byte[] data,
      com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.google.protos.cloud.sql.MetadataRequest parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return PARSER.parseFrom(input);
  }
  public static com.google.protos.cloud.sql.MetadataRequest parseFrom(
      java.io.InputStream input,
      com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static com.google.protos.cloud.sql.MetadataRequest parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix, then exactly that many bytes, so several messages can follow
    // each other in one stream. Returns null when the stream is already at its end.
    return PARSER.parseDelimitedFrom(input);
  }
  public static com.google.protos.cloud.sql.MetadataRequest parseDelimitedFrom(
      java.io.InputStream input,
      com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static com.google.protos.cloud.sql.MetadataRequest parseFrom(
      com.google.appengine.repackaged.com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return PARSER.parseFrom(input);
  }
  public static com.google.protos.cloud.sql.MetadataRequest parseFrom(
      com.google.appengine.repackaged.com.google.protobuf.CodedInputStream input,
      com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Every new Builder starts from the default instance. Its toBuilder returns an empty Builder
    // without merging anything.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.google.protos.cloud.sql.MetadataRequest prototype) {
    // Only the fields set in prototype are copied, via mergeFrom.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  public Builder toBuilder() {
    // The default instance has nothing to copy, so it gets a fresh Builder. Any other message is
    // merged field by field into the new Builder.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  protected Builder newBuilderForType(
      GeneratedMessage.BuilderParent parent) {
    // The parent passed in receives change notifications from this builder through onChanged,
    // which lets nested builders keep an outer builder up to date.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <pre>
   * Request object that contains earlier session information.
   * </pre>
   *
   * Protobuf type {@code speckle.sql.MetadataRequest}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:speckle.sql.MetadataRequest)
      com.google.protos.cloud.sql.MetadataRequestOrBuilder {
    public static final com.google.appengine.repackaged.com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.google.protos.cloud.sql.Sql.internal_static_speckle_sql_MetadataRequest_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.google.protos.cloud.sql.Sql.internal_static_speckle_sql_MetadataRequest_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.google.protos.cloud.sql.MetadataRequest.class, com.google.protos.cloud.sql.MetadataRequest.Builder.class);
    }

    // Construct using com.google.protos.cloud.sql.MetadataRequest.newBuilder()
    private Builder() {
      // Field builders are created early only when alwaysUseFieldBuilders is set. Otherwise the
      // plain list is used until a nested builder is first requested.
      maybeForceBuilderInitialization();
    }

    private Builder(
        GeneratedMessage.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protos.cloud.sql.MetadataRequest.alwaysUseFieldBuilders) {
        getBindVariableFieldBuilder();
      }
    }
    /**
     * Resets each field and clears its presence bit. If the bind-variable field builder already
     * exists, it is cleared in place and stays in use, so later list calls still go through it.
     */
    public Builder clear() {
      super.clear();
      instance_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      metadata_ = 1;
      bitField0_ = (bitField0_ & ~0x00000002);
      if (bindVariableBuilder_ == null) {
        bindVariable_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
      } else {
        bindVariableBuilder_.clear();
      }
      connectionId_ = com.google.appengine.repackaged.com.google.protobuf.ByteString.EMPTY;
      bitField0_ = (bitField0_ & ~0x00000008);
      requestId_ = 0L;
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }

    public com.google.appengine.repackaged.com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return com.google.protos.cloud.sql.Sql.internal_static_speckle_sql_MetadataRequest_descriptor;
    }

    public com.google.protos.cloud.sql.MetadataRequest getDefaultInstanceForType() {
      return com.google.protos.cloud.sql.MetadataRequest.getDefaultInstance();
    }

    public com.google.protos.cloud.sql.MetadataRequest build() {
      // Unlike buildPartial, this refuses to return a message missing instance, metadata or
      // connection_id. It throws the exception made by newUninitializedMessageException.
      com.google.protos.cloud.sql.MetadataRequest result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    public com.google.protos.cloud.sql.MetadataRequest buildPartial() {
      com.google.protos.cloud.sql.MetadataRequest result = new com.google.protos.cloud.sql.MetadataRequest(this);
      // Translates the builder mask to the message mask: 0x1 and 0x2 stay, 0x8 becomes 0x4 and
      // 0x10 becomes 0x8. For example, builder bits 0x1B (instance, metadata, connection_id and
      // request_id) become message bits 0x0F.
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      // Values are copied even when unset, so the message carries the defaults. Presence comes
      // only from to_bitField0_.
      result.instance_ = instance_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.metadata_ = metadata_;
      if (bindVariableBuilder_ == null) {
        // If this builder owns a mutable list, the list is wrapped read-only and ownership is
        // given up by clearing 0x4. The next edit through ensureBindVariableIsMutable then copies
        // it, instead of changing the list the built message now shares.
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          bindVariable_ = java.util.Collections.unmodifiableList(bindVariable_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.bindVariable_ = bindVariable_;
      } else {
        // With a field builder active, its build produces the message's list from the current
        // nested builders and messages.
        result.bindVariable_ = bindVariableBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000004;
      }
      result.connectionId_ = connectionId_;
      if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
        to_bitField0_ |= 0x00000008;
      }
      result.requestId_ = requestId_;
      result.bitField0_ = to_bitField0_;
      onBuilt();
      return result;
    }

    public Builder mergeFrom(com.google.appengine.repackaged.com.google.protobuf.Message other) {
      // A message of another type goes through the reflective merge in the superclass, which
      // matches fields by descriptor.
      if (other instanceof com.google.protos.cloud.sql.MetadataRequest) {
        return mergeFrom((com.google.protos.cloud.sql.MetadataRequest)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(com.google.protos.cloud.sql.MetadataRequest other) {
      // Merging the default instance cannot change anything, so the builder is returned at once,
      // compared by identity.
      if (other == com.google.protos.cloud.sql.MetadataRequest.getDefaultInstance()) return this;
      if (other.hasInstance()) {
        bitField0_ |= 0x00000001;
        // Copies the stored String or ByteString object as it is, so no UTF-8 conversion happens
        // during a merge.
        instance_ = other.instance_;
        onChanged();
      }
      if (other.hasMetadata()) {
        // Goes through setMetadata, which sets the presence bit and calls onChanged. hasMetadata
        // is only true for recognised numbers, so getMetadata returns the real constant here.
        setMetadata(other.getMetadata());
      }
      if (bindVariableBuilder_ == null) {
        if (!other.bindVariable_.isEmpty()) {
          // When this list is empty, the other message's read-only list is shared and ownership is
          // cleared, deferring any copy until a later edit. Otherwise a private copy is made and
          // the other's elements are appended: [a] merged with [b, c] gives [a, b, c].
          if (bindVariable_.isEmpty()) {
            bindVariable_ = other.bindVariable_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            ensureBindVariableIsMutable();
            bindVariable_.addAll(other.bindVariable_);
          }
          onChanged();
        }
      } else {
        if (!other.bindVariable_.isEmpty()) {
          // An empty field builder is discarded so the other list can be shared instead of copied
          // element by element. A new field builder is made right away only if
          // alwaysUseFieldBuilders requires one.
          if (bindVariableBuilder_.isEmpty()) {
            bindVariableBuilder_.dispose();
            bindVariableBuilder_ = null;
            bindVariable_ = other.bindVariable_;
            bitField0_ = (bitField0_ & ~0x00000004);
            bindVariableBuilder_ = 
              com.google.protos.cloud.sql.MetadataRequest.alwaysUseFieldBuilders
                 ? getBindVariableFieldBuilder() : null;
          } else {
            bindVariableBuilder_.addAllMessages(other.bindVariable_);
          }
        }
      }
      if (other.hasConnectionId()) {
        setConnectionId(other.getConnectionId());
      }
      if (other.hasRequestId()) {
        setRequestId(other.getRequestId());
      }
      // The other message's unknown fields are merged into this builder's set, so unrecognised
      // enum numbers carry over too.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    /**
     * Same required-field rule as the message's isInitialized, but recomputed on every call
     * because the builder can still change.
     */
    public final boolean isInitialized() {
      if (!hasInstance()) {
        return false;
      }
      if (!hasMetadata()) {
        return false;
      }
      if (!hasConnectionId()) {
        return false;
      }
      return true;
    }

    public Builder mergeFrom(
        com.google.appengine.repackaged.com.google.protobuf.CodedInputStream input,
        com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      com.google.protos.cloud.sql.MetadataRequest parsedMessage = null;
      try {
        // parsePartialFrom skips the required-field check, so an incomplete message can still be
        // merged here.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException e) {
        // On a parse error, the partial message attached to the exception is taken so the finally
        // block merges the fields read before the failure. The exception is then rethrown.
        parsedMessage = (com.google.protos.cloud.sql.MetadataRequest) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Builder presence mask: 0x1 instance, 0x2 metadata, 0x4 this builder owns a mutable
     * bindVariable_ list, 0x8 connection_id and 0x10 request_id. Because the list bit sits in the
     * middle, the last two fields are one bit higher than in the message.
     */
    private int bitField0_;

    /**
     * Either a String or a ByteString, like the message's field; the getters below cache whichever
     * form they convert to.
     */
    private java.lang.Object instance_ = "";
    /**
     * <code>optional string instance = 1;</code>
     */
    public boolean hasInstance() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional string instance = 1;</code>
     */
    public java.lang.String getInstance() {
      java.lang.Object ref = instance_;
      if (!(ref instanceof java.lang.String)) {
        com.google.appengine.repackaged.com.google.protobuf.ByteString bs =
            (com.google.appengine.repackaged.com.google.protobuf.ByteString) ref;
        // Bytes are decoded on demand. The String replaces them only when they are valid UTF-8, so
        // invalid bytes are still written out exactly as they were set.
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          instance_ = s;
        }
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>optional string instance = 1;</code>
     */
    public com.google.appengine.repackaged.com.google.protobuf.ByteString
        getInstanceBytes() {
      java.lang.Object ref = instance_;
      // Caches the encoded form, so repeated calls encode the String only once.
      if (ref instanceof String) {
        com.google.appengine.repackaged.com.google.protobuf.ByteString b = 
            com.google.appengine.repackaged.com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        instance_ = b;
        return b;
      } else {
        return (com.google.appengine.repackaged.com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <code>optional string instance = 1;</code>
     */
    public Builder setInstance(
        java.lang.String value) {
      // Null is rejected with NullPointerException; clearInstance is the way to unset the field.
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
      instance_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional string instance = 1;</code>
     */
    public Builder clearInstance() {
      bitField0_ = (bitField0_ & ~0x00000001);
      // Takes the value from the default instance, so a cleared builder reports what an unset
      // message reports.
      instance_ = getDefaultInstance().getInstance();
      onChanged();
      return this;
    }
    /**
     * <code>optional string instance = 1;</code>
     */
    public Builder setInstanceBytes(
        com.google.appengine.repackaged.com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
      // Bytes are stored unchecked. A later getInstance decodes them and caches a String only if
      // they are valid UTF-8.
      instance_ = value;
      onChanged();
      return this;
    }

    private int metadata_ = 1;
    /**
     * <pre>
     * The type of metadata being requested.
     * </pre>
     *
     * <code>optional .speckle.sql.MetadataType metadata = 3;</code>
     */
    public boolean hasMetadata() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <pre>
     * The type of metadata being requested.
     * </pre>
     *
     * <code>optional .speckle.sql.MetadataType metadata = 3;</code>
     */
    public com.google.protos.cloud.sql.Client.MetadataType getMetadata() {
      // Falls back to METADATATYPE_DATABASE_METADATA_BASIC when the stored number has no constant,
      // matching the message getter.
      com.google.protos.cloud.sql.Client.MetadataType result = com.google.protos.cloud.sql.Client.MetadataType.valueOf(metadata_);
      return result == null ? com.google.protos.cloud.sql.Client.MetadataType.METADATATYPE_DATABASE_METADATA_BASIC : result;
    }
    /**
     * <pre>
     * The type of metadata being requested.
     * </pre>
     *
     * <code>optional .speckle.sql.MetadataType metadata = 3;</code>
     */
    public Builder setMetadata(com.google.protos.cloud.sql.Client.MetadataType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      // Stores the constant's number, so a later getMetadata maps it back to the same constant.
      metadata_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The type of metadata being requested.
     * </pre>
     *
     * <code>optional .speckle.sql.MetadataType metadata = 3;</code>
     */
    public Builder clearMetadata() {
      bitField0_ = (bitField0_ & ~0x00000002);
      // Restores the same number the message constructor starts with, so a cleared builder and a
      // fresh message agree.
      metadata_ = 1;
      onChanged();
      return this;
    }

    private java.util.List<com.google.protos.cloud.sql.Client.BindVariableProto> bindVariable_ =
      java.util.Collections.emptyList();
    /**
     * Copy-on-write: when this builder does not own the list (bit 0x4 clear), the current contents
     * are copied into a new ArrayList and ownership is taken. Every list edit calls this first, so
     * lists shared with messages or taken over in mergeFrom are never changed.
     */
    private void ensureBindVariableIsMutable() {
      if (!((bitField0_ & 0x00000004) == 0x00000004)) {
        bindVariable_ = new java.util.ArrayList<com.google.protos.cloud.sql.Client.BindVariableProto>(bindVariable_);
        bitField0_ |= 0x00000004;
       }
    }

    /**
     * Once created, this becomes the only storage for the list and bindVariable_ is set to null.
     * Every list method therefore checks this field first.
     */
    private com.google.appengine.repackaged.com.google.protobuf.RepeatedFieldBuilder<
        com.google.protos.cloud.sql.Client.BindVariableProto, com.google.protos.cloud.sql.Client.BindVariableProto.Builder, com.google.protos.cloud.sql.Client.BindVariableProtoOrBuilder> bindVariableBuilder_;

    /**
     * <pre>
     * The information provided by server if request is ContentType.METADATA
     * EXTENSION (speckle.sql.DataRequest.extension) = {
     * tag: METADATA_INFORMATION_TAG
     * descriptor: "speckle.sql.MetadataRequest.metadata"
     * }
     * </pre>
     *
     * <code>repeated .speckle.sql.BindVariableProto bind_variable = 4;</code>
     */
    public java.util.List<com.google.protos.cloud.sql.Client.BindVariableProto> getBindVariableList() {
      if (bindVariableBuilder_ == null) {
        // Returns a read-only view, so callers cannot change the list without
        // ensureBindVariableIsMutable and onChanged.
        return java.util.Collections.unmodifiableList(bindVariable_);
      } else {
        return bindVariableBuilder_.getMessageList();
      }
    }
    /**
     * <pre>
     * The information provided by server if request is ContentType.METADATA
     * EXTENSION (speckle.sql.DataRequest.extension) = {
     * tag: METADATA_INFORMATION_TAG
     * descriptor: "speckle.sql.MetadataRequest.metadata"
     * }
     * </pre>
     *
     * <code>repeated .speckle.sql.BindVariableProto bind_variable = 4;</code>
     */
    public int getBindVariableCount() {
      if (bindVariableBuilder_ == null) {
        return bindVariable_.size();
      } else {
        return bindVariableBuilder_.getCount();
      }
    }
    /**
     * <pre>
     * The information provided by server if request is ContentType.METADATA
     * EXTENSION (speckle.sql.DataRequest.extension) = {
     * tag: METADATA_INFORMATION_TAG
     * descriptor: "speckle.sql.MetadataRequest.metadata"
     * }
     * </pre>
     *
     * <code>repeated .speckle.sql.BindVariableProto bind_variable = 4;</code>
     */
    public com.google.protos.cloud.sql.Client.BindVariableProto getBindVariable(int index) {
      if (bindVariableBuilder_ == null) {
        return bindVariable_.get(index);
      } else {
        return bindVariableBuilder_.getMessage(index);
      }
    }
    /**
     * <pre>
     * The information provided by server if request is ContentType.METADATA
     * EXTENSION (speckle.sql.DataRequest.extension) = {
     * tag: METADATA_INFORMATION_TAG
     * descriptor: "speckle.sql.MetadataRequest.metadata"
     * }
     * </pre>
     *
     * <code>repeated .speckle.sql.BindVariableProto bind_variable = 4;</code>
     */
    public Builder setBindVariable(
        int index, com.google.protos.cloud.sql.Client.BindVariableProto value) {
      if (bindVariableBuilder_ == null) {
        // Null is checked here only on the plain-list path; on the field-builder path, setMessage
        // receives the value as given.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureBindVariableIsMutable();
        bindVariable_.set(index, value);
        onChanged();
      } else {
        bindVariableBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * The information provided by server if request is ContentType.METADATA
     * EXTENSION (speckle.sql.DataRequest.extension) = {
     * tag: METADATA_INFORMATION_TAG
     * descriptor: "speckle.sql.MetadataRequest.metadata"
     * }
     * </pre>
     *
     * <code>repeated .speckle.sql.BindVariableProto bind_variable = 4;</code>
     */
    public Builder setBindVariable(
        int index, com.google.protos.cloud.sql.Client.BindVariableProto.Builder builderForValue) {
      if (bindVariableBuilder_ == null) {
        ensureBindVariableIsMutable();
        // The value builder is built immediately, so later edits to builderForValue do not reach
        // this list.
        bindVariable_.set(index, builderForValue.build());
        onChanged();
      } else {
        bindVariableBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * The information provided by server if request is ContentType.METADATA
     * EXTENSION (speckle.sql.DataRequest.extension) = {
     * tag: METADATA_INFORMATION_TAG
     * descriptor: "speckle.sql.MetadataRequest.metadata"
     * }
     * </pre>
     *
     * <code>repeated .speckle.sql.BindVariableProto bind_variable = 4;</code>
     */
    public Builder addBindVariable(com.google.protos.cloud.sql.Client.BindVariableProto value) {
      if (bindVariableBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureBindVariableIsMutable();
        bindVariable_.add(value);
        onChanged();
      } else {
        bindVariableBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <pre>
     * The information provided by server if request is ContentType.METADATA
     * EXTENSION (speckle.sql.DataRequest.extension) = {
     * tag: METADATA_INFORMATION_TAG
     * descriptor: "speckle.sql.MetadataRequest.metadata"
     * }
     * </pre>
     *
     * <code>repeated .speckle.sql.BindVariableProto bind_variable = 4;</code>
     */
    public Builder addBindVariable(
        int index, com.google.protos.cloud.sql.Client.BindVariableProto value) {
      if (bindVariableBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureBindVariableIsMutable();
        bindVariable_.add(index, value);
        onChanged();
      } else {
        bindVariableBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * The information provided by server if request is ContentType.METADATA
     * EXTENSION (speckle.sql.DataRequest.extension) = {
     * tag: METADATA_INFORMATION_TAG
     * descriptor: "speckle.sql.MetadataRequest.metadata"
     * }
     * </pre>
     *
     * <code>repeated .speckle.sql.BindVariableProto bind_variable = 4;</code>
     */
    public Builder addBindVariable(
        com.google.protos.cloud.sql.Client.BindVariableProto.Builder builderForValue) {
      if (bindVariableBuilder_ == null) {
        ensureBindVariableIsMutable();
        bindVariable_.add(builderForValue.build());
        onChanged();
      } else {
        bindVariableBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * The information provided by server if request is ContentType.METADATA
     * EXTENSION (speckle.sql.DataRequest.extension) = {
     * tag: METADATA_INFORMATION_TAG
     * descriptor: "speckle.sql.MetadataRequest.metadata"
     * }
     * </pre>
     *
     * <code>repeated .speckle.sql.BindVariableProto bind_variable = 4;</code>
     */
    public Builder addBindVariable(
        int index, com.google.protos.cloud.sql.Client.BindVariableProto.Builder builderForValue) {
      if (bindVariableBuilder_ == null) {
        ensureBindVariableIsMutable();
        bindVariable_.add(index, builderForValue.build());
        onChanged();
      } else {
        bindVariableBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * The information provided by server if request is ContentType.METADATA
     * EXTENSION (speckle.sql.DataRequest.extension) = {
     * tag: METADATA_INFORMATION_TAG
     * descriptor: "speckle.sql.MetadataRequest.metadata"
     * }
     * </pre>
     *
     * <code>repeated .speckle.sql.BindVariableProto bind_variable = 4;</code>
     */
    public Builder addAllBindVariable(
        java.lang.Iterable<? extends com.google.protos.cloud.sql.Client.BindVariableProto> values) {
      if (bindVariableBuilder_ == null) {
        ensureBindVariableIsMutable();
        // The list is made mutable first, then every element of values is appended in iteration
        // order.
        com.google.appengine.repackaged.com.google.protobuf.AbstractMessageLite.Builder.addAll(
                values, bindVariable_);
        onChanged();
      } else {
        bindVariableBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <pre>
     * The information provided by server if request is ContentType.METADATA
     * EXTENSION (speckle.sql.DataRequest.extension) = {
     * tag: METADATA_INFORMATION_TAG
     * descriptor: "speckle.sql.MetadataRequest.metadata"
     * }
     * </pre>
     *
     * <code>repeated .speckle.sql.BindVariableProto bind_variable = 4;</code>
     */
    public Builder clearBindVariable() {
      if (bindVariableBuilder_ == null) {
        // Returns to the shared empty list and gives up ownership, so the next add allocates a
        // fresh list.
        bindVariable_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
      } else {
        bindVariableBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * The information provided by server if request is ContentType.METADATA
     * EXTENSION (speckle.sql.DataRequest.extension) = {
     * tag: METADATA_INFORMATION_TAG
     * descriptor: "speckle.sql.MetadataRequest.metadata"
     * }
     * </pre>
     *
     * <code>repeated .speckle.sql.BindVariableProto bind_variable = 4;</code>
     */
    public Builder removeBindVariable(int index) {
      if (bindVariableBuilder_ == null) {
        ensureBindVariableIsMutable();
        // Removing shifts later elements down by one: removing index 0 from [a, b, c] leaves [b,
        // c].
        bindVariable_.remove(index);
        onChanged();
      } else {
        bindVariableBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <pre>
     * The information provided by server if request is ContentType.METADATA
     * EXTENSION (speckle.sql.DataRequest.extension) = {
     * tag: METADATA_INFORMATION_TAG
     * descriptor: "speckle.sql.MetadataRequest.metadata"
     * }
     * </pre>
     *
     * <code>repeated .speckle.sql.BindVariableProto bind_variable = 4;</code>
     */
    public com.google.protos.cloud.sql.Client.BindVariableProto.Builder getBindVariableBuilder(
        int index) {
      // Forces the switch to the field builder, so the returned nested builder stays linked and
      // its edits appear in the next build.
      return getBindVariableFieldBuilder().getBuilder(index);
    }
    /**
     * <pre>
     * The information provided by server if request is ContentType.METADATA
     * EXTENSION (speckle.sql.DataRequest.extension) = {
     * tag: METADATA_INFORMATION_TAG
     * descriptor: "speckle.sql.MetadataRequest.metadata"
     * }
     * </pre>
     *
     * <code>repeated .speckle.sql.BindVariableProto bind_variable = 4;</code>
     */
    public com.google.protos.cloud.sql.Client.BindVariableProtoOrBuilder getBindVariableOrBuilder(
        int index) {
      if (bindVariableBuilder_ == null) {
        return bindVariable_.get(index);
      } else {
        return bindVariableBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <pre>
     * The information provided by server if request is ContentType.METADATA
     * EXTENSION (speckle.sql.DataRequest.extension) = {
     * tag: METADATA_INFORMATION_TAG
     * descriptor: "speckle.sql.MetadataRequest.metadata"
     * }
     * </pre>
     *
     * <code>repeated .speckle.sql.BindVariableProto bind_variable = 4;</code>
     */
    public java.util.List<? extends com.google.protos.cloud.sql.Client.BindVariableProtoOrBuilder> 
         getBindVariableOrBuilderList() {
      if (bindVariableBuilder_ != null) {
        // The field builder's view also reflects pending edits made through nested builders.
        return bindVariableBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(bindVariable_);
      }
    }
    /**
     * <pre>
     * The information provided by server if request is ContentType.METADATA
     * EXTENSION (speckle.sql.DataRequest.extension) = {
     * tag: METADATA_INFORMATION_TAG
     * descriptor: "speckle.sql.MetadataRequest.metadata"
     * }
     * </pre>
     *
     * <code>repeated .speckle.sql.BindVariableProto bind_variable = 4;</code>
     */
    public com.google.protos.cloud.sql.Client.BindVariableProto.Builder addBindVariableBuilder() {
      // Appends a new element that starts as BindVariableProto's default instance and returns its
      // builder so the caller can fill it in.
      return getBindVariableFieldBuilder().addBuilder(
          com.google.protos.cloud.sql.Client.BindVariableProto.getDefaultInstance());
    }
    /**
     * <pre>
     * The information provided by server if request is ContentType.METADATA
     * EXTENSION (speckle.sql.DataRequest.extension) = {
     * tag: METADATA_INFORMATION_TAG
     * descriptor: "speckle.sql.MetadataRequest.metadata"
     * }
     * </pre>
     *
     * <code>repeated .speckle.sql.BindVariableProto bind_variable = 4;</code>
     */
    public com.google.protos.cloud.sql.Client.BindVariableProto.Builder addBindVariableBuilder(
        int index) {
      return getBindVariableFieldBuilder().addBuilder(
          index, com.google.protos.cloud.sql.Client.BindVariableProto.getDefaultInstance());
    }
    /**
     * <pre>
     * The information provided by server if request is ContentType.METADATA
     * EXTENSION (speckle.sql.DataRequest.extension) = {
     * tag: METADATA_INFORMATION_TAG
     * descriptor: "speckle.sql.MetadataRequest.metadata"
     * }
     * </pre>
     *
     * <code>repeated .speckle.sql.BindVariableProto bind_variable = 4;</code>
     */
    public java.util.List<com.google.protos.cloud.sql.Client.BindVariableProto.Builder> 
         getBindVariableBuilderList() {
      return getBindVariableFieldBuilder().getBuilderList();
    }
    private com.google.appengine.repackaged.com.google.protobuf.RepeatedFieldBuilder<
        com.google.protos.cloud.sql.Client.BindVariableProto, com.google.protos.cloud.sql.Client.BindVariableProto.Builder, com.google.protos.cloud.sql.Client.BindVariableProtoOrBuilder> 
        getBindVariableFieldBuilder() {
      if (bindVariableBuilder_ == null) {
        // Hands over the current list and the ownership flag, so the field builder copies the list
        // before editing only if this builder did not own it. getParentForChildren and isClean
        // link its change notifications to this builder.
        bindVariableBuilder_ = new com.google.appengine.repackaged.com.google.protobuf.RepeatedFieldBuilder<
            com.google.protos.cloud.sql.Client.BindVariableProto, com.google.protos.cloud.sql.Client.BindVariableProto.Builder, com.google.protos.cloud.sql.Client.BindVariableProtoOrBuilder>(
                bindVariable_,
                ((bitField0_ & 0x00000004) == 0x00000004),
                getParentForChildren(),
                isClean());
        // Set to null so nothing can keep using the old list after the field builder has taken it
        // over.
        bindVariable_ = null;
      }
      return bindVariableBuilder_;
    }

    private com.google.appengine.repackaged.com.google.protobuf.ByteString connectionId_ = com.google.appengine.repackaged.com.google.protobuf.ByteString.EMPTY;
    /**
     * <pre>
     * Indicates the connection identifier for the current connection.
     * </pre>
     *
     * <code>optional bytes connection_id = 5;</code>
     */
    public boolean hasConnectionId() {
      // Bit 0x8 here; buildPartial moves it to 0x4 in the message.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <pre>
     * Indicates the connection identifier for the current connection.
     * </pre>
     *
     * <code>optional bytes connection_id = 5;</code>
     */
    public com.google.appengine.repackaged.com.google.protobuf.ByteString getConnectionId() {
      return connectionId_;
    }
    /**
     * <pre>
     * Indicates the connection identifier for the current connection.
     * </pre>
     *
     * <code>optional bytes connection_id = 5;</code>
     */
    public Builder setConnectionId(com.google.appengine.repackaged.com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Any non-null ByteString is accepted, including an empty one; it still marks the field as
  // present.
  bitField0_ |= 0x00000008;
      connectionId_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Indicates the connection identifier for the current connection.
     * </pre>
     *
     * <code>optional bytes connection_id = 5;</code>
     */
    public Builder clearConnectionId() {
      bitField0_ = (bitField0_ & ~0x00000008);
      // Takes the value from the default instance, so clearing matches what an unset message
      // reports.
      connectionId_ = getDefaultInstance().getConnectionId();
      onChanged();
      return this;
    }

    private long requestId_ ;
    /**
     * <pre>
     * Indicates the request identifier for the current request.
     * </pre>
     *
     * <code>optional uint64 request_id = 8;</code>
     */
    public boolean hasRequestId() {
      // Bit 0x10 here; buildPartial moves it to 0x8 in the message.
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <pre>
     * Indicates the request identifier for the current request.
     * </pre>
     *
     * <code>optional uint64 request_id = 8;</code>
     */
    public long getRequestId() {
      return requestId_;
    }
    /**
     * <pre>
     * Indicates the request identifier for the current request.
     * </pre>
     *
     * <code>optional uint64 request_id = 8;</code>
     */
    public Builder setRequestId(long value) {
      // Any long is accepted; negative values stand for uint64 values above Long.MAX_VALUE on the
      // wire.
      bitField0_ |= 0x00000010;
      requestId_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Indicates the request identifier for the current request.
     * </pre>
     *
     * <code>optional uint64 request_id = 8;</code>
     */
    public Builder clearRequestId() {
      bitField0_ = (bitField0_ & ~0x00000010);
      // Returns to 0 with the presence bit cleared, so hasRequestId reports false again.
      requestId_ = 0L;
      onChanged();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:speckle.sql.MetadataRequest)
  }

  private static final com.google.protos.cloud.sql.MetadataRequest DEFAULT_INSTANCE;
  static {
    // Built once when the class loads, with every field at its default and no presence bits.
    // newBuilder, toBuilder and getDefaultInstanceForType use this single object, and both
    // toBuilder and Builder.mergeFrom compare against it by identity.
    DEFAULT_INSTANCE = new com.google.protos.cloud.sql.MetadataRequest();
  }

  public static com.google.protos.cloud.sql.MetadataRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * One stateless parser is shared by every parseFrom overload and by Builder.mergeFrom.
   */
  public static final com.google.appengine.repackaged.com.google.protobuf.Parser<MetadataRequest>
      PARSER = new com.google.appengine.repackaged.com.google.protobuf.AbstractParser<MetadataRequest>() {
    public MetadataRequest parsePartialFrom(
        com.google.appengine.repackaged.com.google.protobuf.CodedInputStream input,
        com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException {
      try {
        // Each call runs the stream-reading constructor, which fills a new message from the input.
        return new MetadataRequest(input, extensionRegistry);
      } catch (RuntimeException e) {
        // Unwraps the exception the constructor had to wrap, restoring the checked
        // InvalidProtocolBufferException together with its unfinished message. Any other
        // RuntimeException propagates unchanged.
        if (e.getCause() instanceof
            com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException) {
          throw (com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException)
              e.getCause();
        }
        throw e;
      }
    }
  };

  @java.lang.Override
  public com.google.appengine.repackaged.com.google.protobuf.Parser<MetadataRequest> getParserForType() {
    return PARSER;
  }

  public MetadataRequest getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
