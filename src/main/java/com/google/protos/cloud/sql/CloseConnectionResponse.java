/*
 * Reports the outcome of closing a connection as an optional Client.SqlException stored under
 * field key 1. The Builder's setSqlException writes that key, while the message's hasSqlException
 * tests it and getSqlException reads it. The descriptor and field accessor table come from static
 * fields of Sql, so the message and its Builder resolve fields through the same table. Messages
 * are built with newBuilder and build, or copied back into a builder with toBuilder.
 */
package com.google.protos.cloud.sql;

import com.google.appengine.repackaged.com.google.protobuf.Descriptors;
import com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage;
import com.google.appengine.repackaged.com.google.protobuf.Parser;

/**
 * The error met closing a connection, if any.
 *
 * Protobuf type {@code speckle.sql.CloseConnectionResponse}
 */
public final class CloseConnectionResponse extends GeneratedMessage implements CloseConnectionResponseOrBuilder {
  private CloseConnectionResponse() {}
  private CloseConnectionResponse(Builder builder) { super(builder); }
  /**
   * Must stay above PARSER: static fields initialize in textual order, so moving it below would
   * hand newParser a null.
   */
  private static final CloseConnectionResponse DEFAULT_INSTANCE = new CloseConnectionResponse();
  public static final Parser<CloseConnectionResponse> PARSER = newParser(DEFAULT_INSTANCE);
  public static CloseConnectionResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
  public static Descriptors.Descriptor getDescriptor() {
    return Sql.internal_static_speckle_sql_CloseConnectionResponse_descriptor;
  }
  @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
    return Sql.internal_static_speckle_sql_CloseConnectionResponse_fieldAccessorTable;
  }
  public static Builder newBuilder() { return new Builder(); }
  @Override public Builder newBuilderForType() { return newBuilder(); }
  @Override protected Builder newBuilderForType(BuilderParent parent) {
    return new Builder(parent);
  }
  @Override public Builder toBuilder() { return newBuilder().mergeFrom(this); }
  @Override public CloseConnectionResponse getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
  @Override public Parser<CloseConnectionResponse> getParserForType() { return PARSER; }
  public Client.SqlException getSqlException() {
    // Passes SqlException's default instance as the fallback value for key 1; call hasSqlException
    // to tell an absent error from one that was set.
    return getMessage(1, Client.SqlException.getDefaultInstance());
  }
  public boolean hasSqlException() { return has(1); }

  public static final class Builder extends GeneratedMessage.Builder<Builder> implements CloseConnectionResponseOrBuilder {
    private Builder() {}
    private Builder(BuilderParent parent) { super(parent); }
    @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
      return Sql.internal_static_speckle_sql_CloseConnectionResponse_fieldAccessorTable;
    }
    @Override public CloseConnectionResponse getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
    @Override public CloseConnectionResponse build() {
      return (CloseConnectionResponse) super.build();
    }
    @Override public CloseConnectionResponse buildPartial() {
      CloseConnectionResponse result = new CloseConnectionResponse(this);
      onBuilt();
      return result;
    }
    public Builder setSqlException(Client.SqlException value) { return put(1, value); }
  }
}
