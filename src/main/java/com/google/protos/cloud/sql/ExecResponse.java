/*
 * Wraps the outcome of executing a statement as a protobuf message holding a result in field 1 and
 * an SQL exception in field 2. Getters read those fields through the inherited getMessage and has,
 * and Builder sets them with put under the same numbers. The descriptor and accessor table come
 * from Sql, whose ExecResponse table lists Result and then SqlException in that field order.
 */
package com.google.protos.cloud.sql;

import com.google.appengine.repackaged.com.google.protobuf.Descriptors;
import com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage;
import com.google.appengine.repackaged.com.google.protobuf.Parser;

/**
 * The result of an exec, or the error it met.
 *
 * Protobuf type {@code speckle.sql.ExecResponse}
 */
public final class ExecResponse extends GeneratedMessage implements ExecResponseOrBuilder {
  private ExecResponse() {}
  private ExecResponse(Builder builder) { super(builder); }
  private static final ExecResponse DEFAULT_INSTANCE = new ExecResponse();
  /**
   * Declared after DEFAULT_INSTANCE on purpose, since static initializers run in source order and
   * newParser needs the default instance already built.
   */
  public static final Parser<ExecResponse> PARSER = newParser(DEFAULT_INSTANCE);
  public static ExecResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
  public static Descriptors.Descriptor getDescriptor() {
    return Sql.internal_static_speckle_sql_ExecResponse_descriptor;
  }
  @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
    return Sql.internal_static_speckle_sql_ExecResponse_fieldAccessorTable;
  }
  public static Builder newBuilder() { return new Builder(); }
  @Override public Builder newBuilderForType() { return newBuilder(); }
  @Override protected Builder newBuilderForType(BuilderParent parent) {
    return new Builder(parent);
  }
  @Override public Builder toBuilder() { return newBuilder().mergeFrom(this); }
  @Override public ExecResponse getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
  @Override public Parser<ExecResponse> getParserForType() { return PARSER; }
  public Client.ResultProto getResult() {
    return getMessage(1, Client.ResultProto.getDefaultInstance());
  }
  public Client.SqlException getSqlException() {
    return getMessage(2, Client.SqlException.getDefaultInstance());
  }
  /**
   * Reports through the inherited has whether field 2 is present, as a test separate from reading
   * it with getSqlException.
   */
  public boolean hasSqlException() { return has(2); }

  public static final class Builder extends GeneratedMessage.Builder<Builder> implements ExecResponseOrBuilder {
    private Builder() {}
    private Builder(BuilderParent parent) { super(parent); }
    @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
      return Sql.internal_static_speckle_sql_ExecResponse_fieldAccessorTable;
    }
    @Override public ExecResponse getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    @Override public ExecResponse build() { return (ExecResponse) super.build(); }
    /**
     * Passes this builder to the private ExecResponse(Builder) constructor, then calls onBuilt
     * before returning the new message.
     */
    @Override public ExecResponse buildPartial() {
      ExecResponse result = new ExecResponse(this);
      onBuilt();
      return result;
    }
    public Builder setResult(Client.ResultProto value) { return put(1, value); }
    public Builder setSqlException(Client.SqlException value) { return put(2, value); }
  }
}
