/*
 * Carries the reply to opening a connection as a protobuf message: a connection identifier as raw
 * bytes in field 1 and an SQL exception in field 2. Getters read the identifier with the inherited
 * get and a ByteString cast, the exception with getMessage, and the presence of the exception with
 * has. Builder mirrors them with put under the same numbers, and its buildPartial creates the
 * message from the builder and calls onBuilt. ExecRequest's setConnectionId takes the same
 * ByteString type.
 */
package com.google.protos.cloud.sql;

import com.google.appengine.repackaged.com.google.protobuf.ByteString;
import com.google.appengine.repackaged.com.google.protobuf.Descriptors;
import com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage;
import com.google.appengine.repackaged.com.google.protobuf.Parser;

/**
 * The identifier of the new connection, or the error met.
 *
 * Protobuf type {@code speckle.sql.OpenConnectionResponse}
 */
public final class OpenConnectionResponse extends GeneratedMessage implements OpenConnectionResponseOrBuilder {
  private OpenConnectionResponse() {}
  private OpenConnectionResponse(Builder builder) { super(builder); }
  private static final OpenConnectionResponse DEFAULT_INSTANCE = new OpenConnectionResponse();
  /**
   * DEFAULT_INSTANCE must stay declared above this line, because static fields initialize in
   * source order and newParser would otherwise receive null.
   */
  public static final Parser<OpenConnectionResponse> PARSER = newParser(DEFAULT_INSTANCE);
  public static OpenConnectionResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
  public static Descriptors.Descriptor getDescriptor() {
    return Sql.internal_static_speckle_sql_OpenConnectionResponse_descriptor;
  }
  @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
    return Sql.internal_static_speckle_sql_OpenConnectionResponse_fieldAccessorTable;
  }
  public static Builder newBuilder() { return new Builder(); }
  @Override public Builder newBuilderForType() { return newBuilder(); }
  @Override protected Builder newBuilderForType(BuilderParent parent) {
    return new Builder(parent);
  }
  @Override public Builder toBuilder() { return newBuilder().mergeFrom(this); }
  @Override public OpenConnectionResponse getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
  @Override public Parser<OpenConnectionResponse> getParserForType() { return PARSER; }
  /**
   * The cast requires field 1 to hold a ByteString, and the identifier is returned as bytes
   * without being converted to text.
   */
  public ByteString getConnectionId() { return (ByteString) get(1); }
  public Client.SqlException getSqlException() {
    return getMessage(2, Client.SqlException.getDefaultInstance());
  }
  /**
   * Checks the presence of field 2 with the inherited has, separately from reading the exception
   * through getSqlException.
   */
  public boolean hasSqlException() { return has(2); }

  public static final class Builder extends GeneratedMessage.Builder<Builder> implements OpenConnectionResponseOrBuilder {
    private Builder() {}
    private Builder(BuilderParent parent) { super(parent); }
    @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
      return Sql.internal_static_speckle_sql_OpenConnectionResponse_fieldAccessorTable;
    }
    @Override public OpenConnectionResponse getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    @Override public OpenConnectionResponse build() {
      return (OpenConnectionResponse) super.build();
    }
    @Override public OpenConnectionResponse buildPartial() {
      OpenConnectionResponse result = new OpenConnectionResponse(this);
      onBuilt();
      return result;
    }
    public Builder setConnectionId(ByteString value) { return put(1, value); }
    public Builder setSqlException(Client.SqlException value) { return put(2, value); }
  }
}
