/*
 * Defines a protocol buffer message with no fields of its own, plus a nested enum of numeric
 * client error codes. All message content is an unknown-field set: parsing collects every tag into
 * it, and writeTo and getSerializedSize emit only that set. Reading goes through PARSER, which
 * calls the private stream constructor and unwraps its RuntimeException back into the checked
 * parse exception. Builders start empty from DEFAULT_INSTANCE, merge unknown fields from other
 * messages or streams, and buildPartial hands their unknown fields to a new immutable message.
 * isInitialized and the serialized size are cached after the first call.
 */
package com.google.protos.cloud.sql;

import com.google.appengine.repackaged.com.google.protobuf.AbstractParser;
import com.google.appengine.repackaged.com.google.protobuf.ByteString;
import com.google.appengine.repackaged.com.google.protobuf.CodedInputStream;
import com.google.appengine.repackaged.com.google.protobuf.CodedOutputStream;
import com.google.appengine.repackaged.com.google.protobuf.Descriptors;
import com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistryLite;
import com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage;
import com.google.appengine.repackaged.com.google.protobuf.Internal;
import com.google.appengine.repackaged.com.google.protobuf.InvalidProtocolBufferException;
import com.google.appengine.repackaged.com.google.protobuf.Message;
import com.google.appengine.repackaged.com.google.protobuf.MutableMessage;
import com.google.appengine.repackaged.com.google.protobuf.Parser;
import com.google.appengine.repackaged.com.google.protobuf.ProtocolMessageEnum;
import com.google.appengine.repackaged.com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Instances are immutable once built or parsed; the unknown-field set is the only per-instance
 * data besides the two memo fields and the superclass state.
 */
public  final class SqlServiceClientError extends
    GeneratedMessage
    implements SqlServiceClientErrorOrBuilder {
  // Use SqlServiceClientError.newBuilder() to construct.
  private SqlServiceClientError(GeneratedMessage.Builder<?> builder) {
    // The superclass constructor takes the builder's unknown fields, so the new message carries
    // exactly what the builder had merged so far.
    super(builder);
    
  }
  /**
   * Used for DEFAULT_INSTANCE and, through this(), as the first step of the parsing constructor;
   * it leaves unknownFields at the superclass default.
   */
  private SqlServiceClientError() {
    
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    // Returns the set captured when the message was parsed or built; it is not rebuilt per call.
    return this.unknownFields;
  }
  private SqlServiceClientError(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    // Runs the no-arg constructor first so the object is fully set up before any tag is read into
    // it.
    this();
    // Fields are gathered into a local builder and only frozen into this.unknownFields in the
    // finally block below.
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 when the input is exhausted at a tag boundary, which is how a normal
        // end of message is seen here.
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means end of input, so the loop stops with everything read so far kept.
          case 0:
            done = true;
            break;
          default: {
            // Because the message declares no fields, every non-zero tag lands in the
            // unknown-field set; parseUnknownField returns false on an end-group tag, which ends
            // this message when it is nested as a group.
            if (!parseUnknownField(input, unknownFields,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // A constructor cannot declare the checked exception, so it is wrapped; the partially read
      // message is attached so callers can still recover the fields read before the error, and
      // PARSER unwraps it again.
      throw new RuntimeException(e.setUnfinishedMessage(this));
    } catch (IOException e) {
      // Plain I/O failures are turned into the same parse exception type, keeping only the
      // original message text, so callers see one exception type for both cases.
      throw new RuntimeException(
          new InvalidProtocolBufferException(
              e.getMessage()).setUnfinishedMessage(this));
    } finally {
      // Runs on success and on failure, so the unfinished message attached to a thrown exception
      // still holds the fields parsed before the failure.
      this.unknownFields = unknownFields.build();
      // Freezes any extension storage the superclass holds, keeping the parsed object immutable.
      makeExtensionsImmutable();
    }
  }
  public static final com.google.appengine.repackaged.com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    // The descriptor is a static field held by ClientErrorCodeOuterClass; both the message and its
    // Builder return this same object.
    return ClientErrorCodeOuterClass.internal_static_speckle_sql_SqlServiceClientError_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflection accessors for this class and its Builder on first use; later calls
    // return the already set-up table.
    return ClientErrorCodeOuterClass.internal_static_speckle_sql_SqlServiceClientError_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            SqlServiceClientError.class, Builder.class);
  }

  /**
   * Protobuf enum {@code speckle.sql.SqlServiceClientError.ClientErrorCode}
   */
  public enum ClientErrorCode
      implements ProtocolMessageEnum {
    /**
     * <code>OK = 0;</code>
     */
    OK(0, 0),
    /**
     * <code>TRANSIENT_ERROR = 1;</code>
     */
    TRANSIENT_ERROR(1, 1),
    /**
     * <code>INTERNAL_ERROR = 2;</code>
     */
    INTERNAL_ERROR(2, 2),
    /**
     * <code>INVALID_REQUEST = 3;</code>
     */
    INVALID_REQUEST(3, 3),
    /**
     * <code>DEPRECATED_TIMEOUT = 4;</code>
     */
    DEPRECATED_TIMEOUT(4, 4),
    /**
     * <code>DEPRECATED_NOT_AUTHORIZED = 5;</code>
     */
    DEPRECATED_NOT_AUTHORIZED(5, 5),
    /**
     * <code>DEPRECATED_RDBMS_ERROR = 6;</code>
     */
    DEPRECATED_RDBMS_ERROR(6, 6),
    /**
     * <code>ERROR_PUBLIC_ERROR_CODE_START = 1000;</code>
     */
    ERROR_PUBLIC_ERROR_CODE_START(7, 1000),
    /**
     * <code>ERROR_RDBMS = 1001;</code>
     */
    ERROR_RDBMS(8, 1001),
    /**
     * <code>ERROR_TIMEOUT = 1002;</code>
     */
    ERROR_TIMEOUT(9, 1002),
    /**
     * <code>ERROR_NOT_AUTHORIZED = 1003;</code>
     */
    ERROR_NOT_AUTHORIZED(10, 1003),
    /**
     * <code>ERROR_INSTANCE_SUSPENDED = 1004;</code>
     */
    ERROR_INSTANCE_SUSPENDED(11, 1004),
    /**
     * <code>ERROR_INVALID_PARAMETER = 1005;</code>
     */
    ERROR_INVALID_PARAMETER(12, 1005),
    /**
     * <code>ERROR_NOT_ALL_VARIABLES_BOUND = 1006;</code>
     */
    ERROR_NOT_ALL_VARIABLES_BOUND(13, 1006),
    /**
     * <code>ERROR_UNKNOWN_CONNECTION = 1007;</code>
     */
    ERROR_UNKNOWN_CONNECTION(14, 1007),
    /**
     * <code>ERROR_UNKNOWN_STATEMENT = 1008;</code>
     */
    ERROR_UNKNOWN_STATEMENT(15, 1008),
    /**
     * <code>ERROR_UNKNOWN_CATALOG = 1009;</code>
     */
    ERROR_UNKNOWN_CATALOG(16, 1009),
    /**
     * <code>ERROR_UNKNOWN_CURSOR = 1010;</code>
     */
    ERROR_UNKNOWN_CURSOR(17, 1010),
    /**
     * <code>ERROR_CURSOR_EXHAUSTED = 1020;</code>
     */
    ERROR_CURSOR_EXHAUSTED(18, 1020),
    /**
     * <code>ERROR_NOT_YET_IMPLEMENTED = 1030;</code>
     */
    ERROR_NOT_YET_IMPLEMENTED(19, 1030),
    /**
     * <code>ERROR_NOT_IMPLEMENTED = 1031;</code>
     */
    ERROR_NOT_IMPLEMENTED(20, 1031),
    /**
     * <code>ERROR_INSTANCE_MAINTENANCE = 1032;</code>
     */
    ERROR_INSTANCE_MAINTENANCE(21, 1032),
    /**
     * <code>ERROR_TOO_MANY_CONCURRENT_REQUESTS = 1033;</code>
     */
    ERROR_TOO_MANY_CONCURRENT_REQUESTS(22, 1033),
    /**
     * <code>ERROR_RESOURCE_DOES_NOT_EXIST = 1034;</code>
     */
    ERROR_RESOURCE_DOES_NOT_EXIST(23, 1034),
    /**
     * <code>ERROR_RESOURCE_ALREADY_EXISTS = 1035;</code>
     */
    ERROR_RESOURCE_ALREADY_EXISTS(24, 1035),
    /**
     * <code>ERROR_CONNECTION_IN_USE = 1036;</code>
     */
    ERROR_CONNECTION_IN_USE(25, 1036),
    /**
     * <code>ERROR_CLIENT_VERSION_TOO_OLD = 1037;</code>
     */
    ERROR_CLIENT_VERSION_TOO_OLD(26, 1037),
    /**
     * <code>ERROR_RESPONSE_PENDING = 1038;</code>
     */
    ERROR_RESPONSE_PENDING(27, 1038),
    /**
     * <code>ERROR_INSTANCE_SUSPENDED_BY_BILLING = 1039;</code>
     */
    ERROR_INSTANCE_SUSPENDED_BY_BILLING(28, 1039),
    /**
     * <code>ERROR_RESULTSET_TOO_LARGE = 1040;</code>
     */
    ERROR_RESULTSET_TOO_LARGE(29, 1040),
    /**
     * <code>ERROR_ACTIVATION_POLICY_SET_TO_NEVER = 1041;</code>
     */
    ERROR_ACTIVATION_POLICY_SET_TO_NEVER(30, 1041),
    /**
     * <code>ERROR_INSTANCE_SUSPENDED_BY_LEGAL = 1042;</code>
     */
    ERROR_INSTANCE_SUSPENDED_BY_LEGAL(31, 1042),
    /**
     * <code>ERROR_QUOTA_EXCEEDED = 1043;</code>
     */
    ERROR_QUOTA_EXCEEDED(32, 1043),
    /**
     * <code>ERROR_INVALID_BINLOG_COORDINATES_IN_DUMP_FILE = 1044;</code>
     */
    ERROR_INVALID_BINLOG_COORDINATES_IN_DUMP_FILE(33, 1044),
    /**
     * <code>ERROR_GAE_APP_CONNECTION_LIMIT_EXCEEDED = 1045;</code>
     */
    ERROR_GAE_APP_CONNECTION_LIMIT_EXCEEDED(34, 1045),
    /**
     * <code>ERROR_INSTANCE_DELETED = 1046;</code>
     */
    ERROR_INSTANCE_DELETED(35, 1046),
    /**
     * Each constant holds (index, number): index is its position in the descriptor's value list
     * and number is the wire value. They match up to DEPRECATED_RDBMS_ERROR and then split, so
     * ERROR_RDBMS is index 8 with number 1001. Numbers are not contiguous: 7 to 999, 1011 to 1019
     * and 1021 to 1029 have no constant.
     */
    ;

    /**
     * <code>OK = 0;</code>
     */
    public static final int OK_VALUE = 0;
    /**
     * <code>TRANSIENT_ERROR = 1;</code>
     */
    public static final int TRANSIENT_ERROR_VALUE = 1;
    /**
     * <code>INTERNAL_ERROR = 2;</code>
     */
    public static final int INTERNAL_ERROR_VALUE = 2;
    /**
     * <code>INVALID_REQUEST = 3;</code>
     */
    public static final int INVALID_REQUEST_VALUE = 3;
    /**
     * <code>DEPRECATED_TIMEOUT = 4;</code>
     */
    public static final int DEPRECATED_TIMEOUT_VALUE = 4;
    /**
     * <code>DEPRECATED_NOT_AUTHORIZED = 5;</code>
     */
    public static final int DEPRECATED_NOT_AUTHORIZED_VALUE = 5;
    /**
     * <code>DEPRECATED_RDBMS_ERROR = 6;</code>
     */
    public static final int DEPRECATED_RDBMS_ERROR_VALUE = 6;
    /**
     * <code>ERROR_PUBLIC_ERROR_CODE_START = 1000;</code>
     */
    public static final int ERROR_PUBLIC_ERROR_CODE_START_VALUE = 1000;
    /**
     * <code>ERROR_RDBMS = 1001;</code>
     */
    public static final int ERROR_RDBMS_VALUE = 1001;
    /**
     * <code>ERROR_TIMEOUT = 1002;</code>
     */
    public static final int ERROR_TIMEOUT_VALUE = 1002;
    /**
     * <code>ERROR_NOT_AUTHORIZED = 1003;</code>
     */
    public static final int ERROR_NOT_AUTHORIZED_VALUE = 1003;
    /**
     * <code>ERROR_INSTANCE_SUSPENDED = 1004;</code>
     */
    public static final int ERROR_INSTANCE_SUSPENDED_VALUE = 1004;
    /**
     * <code>ERROR_INVALID_PARAMETER = 1005;</code>
     */
    public static final int ERROR_INVALID_PARAMETER_VALUE = 1005;
    /**
     * <code>ERROR_NOT_ALL_VARIABLES_BOUND = 1006;</code>
     */
    public static final int ERROR_NOT_ALL_VARIABLES_BOUND_VALUE = 1006;
    /**
     * <code>ERROR_UNKNOWN_CONNECTION = 1007;</code>
     */
    public static final int ERROR_UNKNOWN_CONNECTION_VALUE = 1007;
    /**
     * <code>ERROR_UNKNOWN_STATEMENT = 1008;</code>
     */
    public static final int ERROR_UNKNOWN_STATEMENT_VALUE = 1008;
    /**
     * <code>ERROR_UNKNOWN_CATALOG = 1009;</code>
     */
    public static final int ERROR_UNKNOWN_CATALOG_VALUE = 1009;
    /**
     * <code>ERROR_UNKNOWN_CURSOR = 1010;</code>
     */
    public static final int ERROR_UNKNOWN_CURSOR_VALUE = 1010;
    /**
     * <code>ERROR_CURSOR_EXHAUSTED = 1020;</code>
     */
    public static final int ERROR_CURSOR_EXHAUSTED_VALUE = 1020;
    /**
     * <code>ERROR_NOT_YET_IMPLEMENTED = 1030;</code>
     */
    public static final int ERROR_NOT_YET_IMPLEMENTED_VALUE = 1030;
    /**
     * <code>ERROR_NOT_IMPLEMENTED = 1031;</code>
     */
    public static final int ERROR_NOT_IMPLEMENTED_VALUE = 1031;
    /**
     * <code>ERROR_INSTANCE_MAINTENANCE = 1032;</code>
     */
    public static final int ERROR_INSTANCE_MAINTENANCE_VALUE = 1032;
    /**
     * <code>ERROR_TOO_MANY_CONCURRENT_REQUESTS = 1033;</code>
     */
    public static final int ERROR_TOO_MANY_CONCURRENT_REQUESTS_VALUE = 1033;
    /**
     * <code>ERROR_RESOURCE_DOES_NOT_EXIST = 1034;</code>
     */
    public static final int ERROR_RESOURCE_DOES_NOT_EXIST_VALUE = 1034;
    /**
     * <code>ERROR_RESOURCE_ALREADY_EXISTS = 1035;</code>
     */
    public static final int ERROR_RESOURCE_ALREADY_EXISTS_VALUE = 1035;
    /**
     * <code>ERROR_CONNECTION_IN_USE = 1036;</code>
     */
    public static final int ERROR_CONNECTION_IN_USE_VALUE = 1036;
    /**
     * <code>ERROR_CLIENT_VERSION_TOO_OLD = 1037;</code>
     */
    public static final int ERROR_CLIENT_VERSION_TOO_OLD_VALUE = 1037;
    /**
     * <code>ERROR_RESPONSE_PENDING = 1038;</code>
     */
    public static final int ERROR_RESPONSE_PENDING_VALUE = 1038;
    /**
     * <code>ERROR_INSTANCE_SUSPENDED_BY_BILLING = 1039;</code>
     */
    public static final int ERROR_INSTANCE_SUSPENDED_BY_BILLING_VALUE = 1039;
    /**
     * <code>ERROR_RESULTSET_TOO_LARGE = 1040;</code>
     */
    public static final int ERROR_RESULTSET_TOO_LARGE_VALUE = 1040;
    /**
     * <code>ERROR_ACTIVATION_POLICY_SET_TO_NEVER = 1041;</code>
     */
    public static final int ERROR_ACTIVATION_POLICY_SET_TO_NEVER_VALUE = 1041;
    /**
     * <code>ERROR_INSTANCE_SUSPENDED_BY_LEGAL = 1042;</code>
     */
    public static final int ERROR_INSTANCE_SUSPENDED_BY_LEGAL_VALUE = 1042;
    /**
     * <code>ERROR_QUOTA_EXCEEDED = 1043;</code>
     */
    public static final int ERROR_QUOTA_EXCEEDED_VALUE = 1043;
    /**
     * <code>ERROR_INVALID_BINLOG_COORDINATES_IN_DUMP_FILE = 1044;</code>
     */
    public static final int ERROR_INVALID_BINLOG_COORDINATES_IN_DUMP_FILE_VALUE = 1044;
    /**
     * <code>ERROR_GAE_APP_CONNECTION_LIMIT_EXCEEDED = 1045;</code>
     */
    public static final int ERROR_GAE_APP_CONNECTION_LIMIT_EXCEEDED_VALUE = 1045;
    /**
     * <code>ERROR_INSTANCE_DELETED = 1046;</code>
     */
    public static final int ERROR_INSTANCE_DELETED_VALUE = 1046;


    /**
     * Returns the wire number, not the declaration index; for ERROR_CURSOR_EXHAUSTED that is 1020,
     * not 18.
     */
    public final int getNumber() { return value; }

    /**
     * Maps a wire number to its constant, for example 1033 to ERROR_TOO_MANY_CONCURRENT_REQUESTS.
     * Callers must check for null, since any unlisted number such as 7 or 1015 has no constant.
     */
    public static ClientErrorCode valueOf(int value) {
      switch (value) {
        case 0: return OK;
        case 1: return TRANSIENT_ERROR;
        case 2: return INTERNAL_ERROR;
        case 3: return INVALID_REQUEST;
        case 4: return DEPRECATED_TIMEOUT;
        case 5: return DEPRECATED_NOT_AUTHORIZED;
        case 6: return DEPRECATED_RDBMS_ERROR;
        case 1000: return ERROR_PUBLIC_ERROR_CODE_START;
        case 1001: return ERROR_RDBMS;
        case 1002: return ERROR_TIMEOUT;
        case 1003: return ERROR_NOT_AUTHORIZED;
        case 1004: return ERROR_INSTANCE_SUSPENDED;
        case 1005: return ERROR_INVALID_PARAMETER;
        case 1006: return ERROR_NOT_ALL_VARIABLES_BOUND;
        case 1007: return ERROR_UNKNOWN_CONNECTION;
        case 1008: return ERROR_UNKNOWN_STATEMENT;
        case 1009: return ERROR_UNKNOWN_CATALOG;
        case 1010: return ERROR_UNKNOWN_CURSOR;
        case 1020: return ERROR_CURSOR_EXHAUSTED;
        case 1030: return ERROR_NOT_YET_IMPLEMENTED;
        case 1031: return ERROR_NOT_IMPLEMENTED;
        case 1032: return ERROR_INSTANCE_MAINTENANCE;
        case 1033: return ERROR_TOO_MANY_CONCURRENT_REQUESTS;
        case 1034: return ERROR_RESOURCE_DOES_NOT_EXIST;
        case 1035: return ERROR_RESOURCE_ALREADY_EXISTS;
        case 1036: return ERROR_CONNECTION_IN_USE;
        case 1037: return ERROR_CLIENT_VERSION_TOO_OLD;
        case 1038: return ERROR_RESPONSE_PENDING;
        case 1039: return ERROR_INSTANCE_SUSPENDED_BY_BILLING;
        case 1040: return ERROR_RESULTSET_TOO_LARGE;
        case 1041: return ERROR_ACTIVATION_POLICY_SET_TO_NEVER;
        case 1042: return ERROR_INSTANCE_SUSPENDED_BY_LEGAL;
        case 1043: return ERROR_QUOTA_EXCEEDED;
        case 1044: return ERROR_INVALID_BINLOG_COORDINATES_IN_DUMP_FILE;
        case 1045: return ERROR_GAE_APP_CONNECTION_LIMIT_EXCEEDED;
        case 1046: return ERROR_INSTANCE_DELETED;
        // Unknown numbers yield null rather than an exception, so a code added later on the wire
        // will not make this lookup throw.
        default: return null;
      }
    }

    /**
     * Exposes the number lookup as a map object that protobuf code can call to resolve enum
     * numbers; it answers the same as valueOf(int), including null.
     */
    public static Internal.EnumLiteMap<ClientErrorCode>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * A single shared instance that delegates every lookup to valueOf(int), so both paths always
     * agree.
     */
    private static Internal.EnumLiteMap<ClientErrorCode>
        internalValueMap =
          new Internal.EnumLiteMap<ClientErrorCode>() {
            public ClientErrorCode findValueByNumber(int number) {
              return ClientErrorCode.valueOf(number);
            }
          };

    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // Looks up by index, not number: ERROR_TIMEOUT has index 9, so this returns the tenth
      // descriptor value even though its wire number is 1002.
      return getDescriptor().getValues().get(index);
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      // The enum is the first enum type declared inside the message descriptor, so position 0 is
      // used; adding another nested enum before it would shift this.
      return SqlServiceClientError.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * values() returns a new array on each call, so it is cached once; its order is declaration
     * order, which is the index order the descriptor uses.
     */
    private static final ClientErrorCode[] VALUES = values();

    public static ClientErrorCode valueOf(
        Descriptors.EnumValueDescriptor desc) {
      // Compares descriptors by identity, so a value descriptor from any other enum type, even one
      // with the same values, is rejected.
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      // Uses the descriptor's index, not its number, which only works while constant order matches
      // the descriptor's value order.
      return VALUES[desc.getIndex()];
    }

    private final int index;
    private final int value;

    /**
     * Both arguments are fixed per constant; index feeds descriptor lookups and value feeds
     * getNumber.
     */
    private ClientErrorCode(int index, int value) {
      this.index = index;
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:speckle.sql.SqlServiceClientError.ClientErrorCode)
  }


  /**
   * Tri-state cache: -1 means not yet computed, 0 false, 1 true; only 1 is ever stored here.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // With no required fields there is nothing to check, so the first call caches true and returns
    // it.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Only the unknown fields are written, so writing a parsed message out reproduces the fields
    // it read, in the set's order.
    unknownFields.writeTo(output);
  }

  /**
   * -1 marks "not computed"; a real size is never negative, so the sentinel cannot clash with a
   * result.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // Reusing the cached size is possible because the message cannot change after construction.
    if (size != -1) return size;

    size = 0;
    // An instance with no unknown fields, such as DEFAULT_INSTANCE, has size 0.
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  /**
   * Filled lazily by internalMutableDefault; volatile so a value stored by one thread is seen by
   * others.
   */
  private static volatile MutableMessage mutableDefault = null;
  @Override
  protected MutableMessage internalMutableDefault() {
    // Concurrent first calls may each run the lookup below; each stores its result and later calls
    // reuse the stored one.
    if (mutableDefault == null) {
      // Resolves the mutable default by its full type name string through the superclass lookup.
      mutableDefault = internalMutableDefault("com.google.protos.cloud.sql.proto1api.SqlServiceClientError");
    }
    return mutableDefault;
  }
  /**
   * Every parseFrom and parseDelimitedFrom overload below delegates to PARSER, which builds the
   * message through the stream constructor and reports malformed input as
   * InvalidProtocolBufferException.
   */
  public static SqlServiceClientError parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static SqlServiceClientError parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static SqlServiceClientError parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static SqlServiceClientError parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static SqlServiceClientError parseFrom(InputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static SqlServiceClientError parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then that many bytes, so several messages can be read one
   * after another from one stream; it returns null if the stream is already at its end.
   */
  public static SqlServiceClientError parseDelimitedFrom(InputStream input)
      throws IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static SqlServiceClientError parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  /**
   * Reads from the stream's current position until tag 0 or an end-group tag.
   */
  public static SqlServiceClientError parseFrom(CodedInputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static SqlServiceClientError parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Starts a fresh empty builder, since toBuilder on the default instance skips merging.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(SqlServiceClientError prototype) {
    // Copies the prototype's unknown fields into the new builder; a default prototype adds
    // nothing.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Merging the default instance would add nothing, so an empty builder is returned directly in
    // that case.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A builder with a parent tells that parent when it changes, which is how a nested builder
    // keeps an outer builder up to date.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code speckle.sql.SqlServiceClientError}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      SqlServiceClientErrorOrBuilder {
    /**
     * Returns the same static descriptor as the message class.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return ClientErrorCodeOuterClass.internal_static_speckle_sql_SqlServiceClientError_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Same accessor table as the message class, so reflection works the same on builder and
      // message.
      return ClientErrorCodeOuterClass.internal_static_speckle_sql_SqlServiceClientError_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              SqlServiceClientError.class, Builder.class);
    }

    // Construct using com.google.protos.cloud.sql.SqlServiceClientError.newBuilder()
    private Builder() {
      // No nested message fields exist, so this setup does no work in either constructor.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // The branch is empty because there are no field builders to create.
      if (SqlServiceClientError.alwaysUseFieldBuilders) {
      }
    }
    @Override
    public Builder clear() {
      // The superclass clear resets the builder's unknown fields, returning it to the default
      // state.
      super.clear();
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return ClientErrorCodeOuterClass.internal_static_speckle_sql_SqlServiceClientError_descriptor;
    }

    @Override
    public SqlServiceClientError getDefaultInstanceForType() {
      return SqlServiceClientError.getDefaultInstance();
    }

    @Override
    public SqlServiceClientError build() {
      // The check cannot fail here, since isInitialized on the message always returns true.
      SqlServiceClientError result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public SqlServiceClientError buildPartial() {
      // The new message takes the builder's current unknown fields; onBuilt then updates the
      // builder's own bookkeeping.
      SqlServiceClientError result = new SqlServiceClientError(this);
      onBuilt();
      return result;
    }

    @Override
    public Builder mergeFrom(Message other) {
      // Same-type messages use the typed merge below; other message types fall back to the
      // superclass's descriptor-based merge.
      if (other instanceof SqlServiceClientError) {
        return mergeFrom((SqlServiceClientError)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(SqlServiceClientError other) {
      // Identity check: merging the default instance would add nothing, so it returns early and
      // does not mark the builder changed.
      if (other == SqlServiceClientError.getDefaultInstance()) return this;
      // Unknown fields are merged field number by field number, so values from other are added to
      // those already in this builder.
      this.mergeUnknownFields(other.unknownFields);
      // Tells any parent builder that this builder's content changed.
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // No required fields exist, so a builder can always be built.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      SqlServiceClientError parsedMessage = null;
      try {
        // parsePartialFrom skips the initialization check; the message is then merged in the
        // finally block.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // Keeps the partly parsed message so the finally block can merge it before the exception
        // reaches the caller.
        parsedMessage = (SqlServiceClientError) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          // Runs on success and failure alike, so a failed parse still leaves this builder holding
          // every field read before the error.
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    // @@protoc_insertion_point(builder_scope:speckle.sql.SqlServiceClientError)
  }

  // @@protoc_insertion_point(class_scope:speckle.sql.SqlServiceClientError)
  private static final SqlServiceClientError DEFAULT_INSTANCE;
  static {
    // The default instance has no unknown fields; builders and toBuilder compare against it by
    // identity.
    DEFAULT_INSTANCE = new SqlServiceClientError();
  }

  public static SqlServiceClientError getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * The single parser used by every static parse method and by Builder.mergeFrom.
   */
  public static final Parser<SqlServiceClientError> PARSER =
      new AbstractParser<SqlServiceClientError>() {
    public SqlServiceClientError parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      try {
        // The constructor reports parse errors wrapped in RuntimeException, since it cannot throw
        // the checked type itself.
        return new SqlServiceClientError(input, extensionRegistry);
      } catch (RuntimeException e) {
        // Unwraps the wrapped parse exception so callers get the checked type with the unfinished
        // message attached.
        if (e.getCause() instanceof InvalidProtocolBufferException) {
          throw (InvalidProtocolBufferException)e.getCause();
        }
        // Any other runtime failure is rethrown unchanged.
        throw e;
      }
    }
  };

  @Override
  public Parser<SqlServiceClientError> getParserForType() {
    // Returns the shared static parser; instances do not hold their own.
    return PARSER;
  }

  @Override
  public SqlServiceClientError getDefaultInstanceForType() {
    // Always the shared empty instance, whichever instance this is called on.
    return DEFAULT_INSTANCE;
  }

}
