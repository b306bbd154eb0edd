/*
 * Carries a close-connection request as a message whose field values are stored by number. The
 * Builder writes the instance name under key 1 and the connection id under key 2, and the built
 * message reads the id back from key 2. The descriptor and field accessor table both come from
 * static fields of Sql, which the message and its Builder share. A message is made with
 * newBuilder, the setters, then build or buildPartial, and toBuilder turns a message back into a
 * builder.
 */
package com.google.protos.cloud.sql;

import com.google.appengine.repackaged.com.google.protobuf.ByteString;
import com.google.appengine.repackaged.com.google.protobuf.Descriptors;
import com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage;
import com.google.appengine.repackaged.com.google.protobuf.Parser;

/**
 * Closes a connection.
 *
 * Protobuf type {@code speckle.sql.CloseConnectionRequest}
 */
public final class CloseConnectionRequest extends GeneratedMessage implements CloseConnectionRequestOrBuilder {
  private CloseConnectionRequest() {}
  private CloseConnectionRequest(Builder builder) { super(builder); }
  /**
   * Must stay above PARSER: static fields initialize in textual order, so moving it below would
   * hand newParser a null.
   */
  private static final CloseConnectionRequest DEFAULT_INSTANCE = new CloseConnectionRequest();
  public static final Parser<CloseConnectionRequest> PARSER = newParser(DEFAULT_INSTANCE);
  public static CloseConnectionRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
  public static Descriptors.Descriptor getDescriptor() {
    return Sql.internal_static_speckle_sql_CloseConnectionRequest_descriptor;
  }
  @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
    return Sql.internal_static_speckle_sql_CloseConnectionRequest_fieldAccessorTable;
  }
  public static Builder newBuilder() { return new Builder(); }
  @Override public Builder newBuilderForType() { return newBuilder(); }
  @Override protected Builder newBuilderForType(BuilderParent parent) {
    return new Builder(parent);
  }
  /**
   * Merges this message into an empty builder, so the builder starts out with the same field
   * values.
   */
  @Override public Builder toBuilder() { return newBuilder().mergeFrom(this); }
  @Override public CloseConnectionRequest getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
  @Override public Parser<CloseConnectionRequest> getParserForType() { return PARSER; }
  /**
   * The cast throws ClassCastException if anything other than a ByteString sits under key 2;
   * setConnectionId stores a ByteString there.
   */
  public ByteString getConnectionId() { return (ByteString) get(2); }

  public static final class Builder extends GeneratedMessage.Builder<Builder> implements CloseConnectionRequestOrBuilder {
    private Builder() {}
    private Builder(BuilderParent parent) { super(parent); }
    @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
      return Sql.internal_static_speckle_sql_CloseConnectionRequest_fieldAccessorTable;
    }
    @Override public CloseConnectionRequest getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    @Override public CloseConnectionRequest build() {
      return (CloseConnectionRequest) super.build();
    }
    @Override public CloseConnectionRequest buildPartial() {
      CloseConnectionRequest result = new CloseConnectionRequest(this);
      onBuilt();
      return result;
    }
    public Builder setInstance(String value) { return put(1, value); }
    public Builder setConnectionId(ByteString value) { return put(2, value); }
  }
}
