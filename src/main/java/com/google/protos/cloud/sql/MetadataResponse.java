/*
 * Holds the answer to a metadata request as a protobuf message with three fields: a result, a JDBC
 * database metadata message and an SQL exception. Each getter passes its field number and the
 * field type's default instance to the inherited getMessage, and hasSqlException checks the
 * presence of field 3 with has. Builder writes the same numbers with put, and its buildPartial
 * creates the message from the builder before calling onBuilt. The descriptor and accessor table
 * live in Sql.
 */
package com.google.protos.cloud.sql;

import com.google.appengine.repackaged.com.google.protobuf.Descriptors;
import com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage;
import com.google.appengine.repackaged.com.google.protobuf.Parser;

/**
 * The database metadata, or the rows of a metadata query.
 *
 * Protobuf type {@code speckle.sql.MetadataResponse}
 */
public final class MetadataResponse extends GeneratedMessage implements MetadataResponseOrBuilder {
  private MetadataResponse() {}
  private MetadataResponse(Builder builder) { super(builder); }
  private static final MetadataResponse DEFAULT_INSTANCE = new MetadataResponse();
  /**
   * DEFAULT_INSTANCE must stay above this line, because static fields initialize in source order
   * and newParser would otherwise receive null.
   */
  public static final Parser<MetadataResponse> PARSER = newParser(DEFAULT_INSTANCE);
  public static MetadataResponse getDefaultInstance() { return DEFAULT_INSTANCE; }
  public static Descriptors.Descriptor getDescriptor() {
    return Sql.internal_static_speckle_sql_MetadataResponse_descriptor;
  }
  @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
    return Sql.internal_static_speckle_sql_MetadataResponse_fieldAccessorTable;
  }
  public static Builder newBuilder() { return new Builder(); }
  @Override public Builder newBuilderForType() { return newBuilder(); }
  @Override protected Builder newBuilderForType(BuilderParent parent) {
    return new Builder(parent);
  }
  @Override public Builder toBuilder() { return newBuilder().mergeFrom(this); }
  @Override public MetadataResponse getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
  @Override public Parser<MetadataResponse> getParserForType() { return PARSER; }
  /**
   * Numbers 1, 2 and 3 line up with Result, JdbcDatabaseMetadata and SqlException in Sql's
   * accessor table for this type, so renumbering one side means changing the other.
   */
  public Client.ResultProto getResult() {
    return getMessage(1, Client.ResultProto.getDefaultInstance());
  }
  public Client.JdbcDatabaseMetaDataProto getJdbcDatabaseMetadata() {
    return getMessage(2, Client.JdbcDatabaseMetaDataProto.getDefaultInstance());
  }
  public Client.SqlException getSqlException() {
    return getMessage(3, Client.SqlException.getDefaultInstance());
  }
  public boolean hasSqlException() { return has(3); }

  public static final class Builder extends GeneratedMessage.Builder<Builder> implements MetadataResponseOrBuilder {
    private Builder() {}
    private Builder(BuilderParent parent) { super(parent); }
    @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
      return Sql.internal_static_speckle_sql_MetadataResponse_fieldAccessorTable;
    }
    @Override public MetadataResponse getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    @Override public MetadataResponse build() { return (MetadataResponse) super.build(); }
    @Override public MetadataResponse buildPartial() {
      MetadataResponse result = new MetadataResponse(this);
      onBuilt();
      return result;
    }
    public Builder setResult(Client.ResultProto value) { return put(1, value); }
    /**
     * Stores the metadata message under field 2 with put, the same number getJdbcDatabaseMetadata
     * reads back.
     */
    public Builder setJdbcDatabaseMetadata(Client.JdbcDatabaseMetaDataProto value) {
      return put(2, value);
    }
    public Builder setSqlException(Client.SqlException value) { return put(3, value); }
  }
}
