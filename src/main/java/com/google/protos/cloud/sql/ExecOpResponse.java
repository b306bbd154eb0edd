/*
 * Holds the reply to a connection operation as a protobuf message with four numbered fields:
 * native SQL text, a savepoint, an SQL exception and a result. Reads go through the inherited get,
 * getMessage and has by field number, and writes go through Builder, whose setters call put with
 * the same numbers. Builder's buildPartial hands the builder to the private constructor and then
 * calls onBuilt. The descriptor and accessor table come from Sql, and one shared default instance
 * backs both the parser and getDefaultInstanceForType.
 */
package com.google.protos.cloud.sql;

import com.google.appengine.repackaged.com.google.protobuf.Descriptors;
import com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage;
import com.google.appengine.repackaged.com.google.protobuf.Parser;

/**
 * What a connection operation answers.
 *
 * Protobuf type {@code speckle.sql.ExecOpResponse}
 */
public final class ExecOpResponse extends GeneratedMessage implements ExecOpResponseOrBuilder {
  private ExecOpResponse() {}
  private ExecOpResponse(Builder builder) { super(builder); }
  private static final ExecOpResponse DEFAULT_INSTANCE = new ExecOpResponse();
  /**
   * DEFAULT_INSTANCE must stay declared above this line, because static fields initialize in
   * source order and newParser would otherwise receive null.
   */
  public static final Parser<ExecOpResponse> PARSER = newParser(DEFAULT_INSTANCE);
  public static ExecOpResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
  public static Descriptors.Descriptor getDescriptor() {
    return Sql.internal_static_speckle_sql_ExecOpResponse_descriptor;
  }
  @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
    return Sql.internal_static_speckle_sql_ExecOpResponse_fieldAccessorTable;
  }
  public static Builder newBuilder() { return new Builder(); }
  @Override public Builder newBuilderForType() { return newBuilder(); }
  @Override protected Builder newBuilderForType(BuilderParent parent) {
    return new Builder(parent);
  }
  /**
   * Creates a new builder and merges this message's fields into it through mergeFrom.
   */
  @Override public Builder toBuilder() { return newBuilder().mergeFrom(this); }
  @Override public ExecOpResponse getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
  @Override public Parser<ExecOpResponse> getParserForType() { return PARSER; }
  /**
   * Field numbers 1 to 4 used by these getters and the setters below match the order of NativeSql,
   * Savepoint, SqlException and Result in Sql's accessor table for this type, so changing a number
   * here means changing that table too.
   */
  public String getNativeSql() { return (String) get(1); }
  public Client.SavePoint getSavepoint() {
    return getMessage(2, Client.SavePoint.getDefaultInstance());
  }
  public Client.SqlException getSqlException() {
    return getMessage(3, Client.SqlException.getDefaultInstance());
  }
  /**
   * Reports through the inherited has whether field 3 is present, as a test separate from reading
   * it with getSqlException.
   */
  public boolean hasSqlException() { return has(3); }
  public Client.ResultProto getResult() {
    return getMessage(4, Client.ResultProto.getDefaultInstance());
  }

  public static final class Builder extends GeneratedMessage.Builder<Builder> implements ExecOpResponseOrBuilder {
    private Builder() {}
    private Builder(BuilderParent parent) { super(parent); }
    @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
      return Sql.internal_static_speckle_sql_ExecOpResponse_fieldAccessorTable;
    }
    @Override public ExecOpResponse getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    @Override public ExecOpResponse build() { return (ExecOpResponse) super.build(); }
    @Override public ExecOpResponse buildPartial() {
      ExecOpResponse result = new ExecOpResponse(this);
      onBuilt();
      return result;
    }
    public Builder setNativeSql(String value) { return put(1, value); }
    public Builder setSavepoint(Client.SavePoint value) { return put(2, value); }
    public Builder setSqlException(Client.SqlException value) { return put(3, value); }
    public Builder setResult(Client.ResultProto value) { return put(4, value); }
  }
}
