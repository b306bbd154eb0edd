/*
 * Carries a SQL execution request as a protobuf message: statement text, bind variables, a
 * connection identifier, options, a statement kind, a batch and two numeric ids. Getters read
 * fields by number through the inherited get, getMessage and getMessageList, while Builder writes
 * them with put for single values and append for the repeated bind-variable list. The nested
 * StatementType enum gives its constants the wire numbers 1 to 3 and resolves numbers back to
 * constants through Client.forNumber. The descriptor and accessor table are taken from Sql, whose
 * ExecRequest table names the nine fields in number order.
 */
package com.google.protos.cloud.sql;

import com.google.appengine.repackaged.com.google.protobuf.ByteString;
import com.google.appengine.repackaged.com.google.protobuf.Descriptors;
import com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage;
import com.google.appengine.repackaged.com.google.protobuf.Parser;
import com.google.appengine.repackaged.com.google.protobuf.ProtocolMessageEnum;

import java.util.List;

/**
 * Runs a statement, a batch, or continues the rows of a statement.
 *
 * Protobuf type {@code speckle.sql.ExecRequest}
 */
public final class ExecRequest extends GeneratedMessage implements ExecRequestOrBuilder {
  private ExecRequest() {}
  private ExecRequest(Builder builder) { super(builder); }
  private static final ExecRequest DEFAULT_INSTANCE = new ExecRequest();
  /**
   * Declared after DEFAULT_INSTANCE because static initializers run top to bottom and newParser
   * needs the default instance already built.
   */
  public static final Parser<ExecRequest> PARSER = newParser(DEFAULT_INSTANCE);
  public static ExecRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
  public static Descriptors.Descriptor getDescriptor() {
    return Sql.internal_static_speckle_sql_ExecRequest_descriptor;
  }
  @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
    return Sql.internal_static_speckle_sql_ExecRequest_fieldAccessorTable;
  }
  public static Builder newBuilder() { return new Builder(); }
  @Override public Builder newBuilderForType() { return newBuilder(); }
  @Override protected Builder newBuilderForType(BuilderParent parent) {
    return new Builder(parent);
  }
  @Override public Builder toBuilder() { return newBuilder().mergeFrom(this); }
  @Override public ExecRequest getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
  @Override public Parser<ExecRequest> getParserForType() { return PARSER; }
  public String getStatement() { return (String) get(2); }
  public List<Client.BindVariableProto> getBindVariableList() {
    return getMessageList(3, Client.BindVariableProto.getDefaultInstance());
  }
  public ByteString getConnectionId() { return (ByteString) get(4); }
  public Client.ExecOptions getOptions() {
    return getMessage(5, Client.ExecOptions.getDefaultInstance());
  }
  /**
   * Casts field 6 to Integer and unboxes it for valueOf, so a stored 2 comes back as
   * PREPARED_STATEMENT and a number with no matching constant comes back as null.
   */
  public ExecRequest.StatementType getStatementType() {
    return ExecRequest.StatementType.valueOf((Integer) get(6));
  }
  public Client.BatchProto getBatch() {
    return getMessage(7, Client.BatchProto.getDefaultInstance());
  }
  public boolean hasBatch() { return has(7); }
  /**
   * Both ids are unboxed from Long, so fields 8 and 9 must hold a Long when read; hasStatementId
   * lets a caller test whether field 9 is present first.
   */
  public long getRequestId() { return (Long) get(8); }
  public long getStatementId() { return (Long) get(9); }
  public boolean hasStatementId() { return has(9); }
  /** Protobuf enum {@code speckle.sql.ExecRequest.StatementType} */
  public enum StatementType implements ProtocolMessageEnum {
    STATEMENT(1),
    PREPARED_STATEMENT(2),
    CALLABLE_STATEMENT(3);
    /**
     * Caches values() once, since each values() call returns a new copy of the array; valueOf
     * passes this cached array to Client.forNumber.
     */
    private static final StatementType[] VALUES = values();
    private final int value;
    private StatementType(int value) { this.value = value; }
    @Override public final int getNumber() { return value; }
    /** Returns null for a number with no constant. */
    public static StatementType valueOf(int value) { return Client.forNumber(VALUES, value); }
  }

  public static final class Builder extends GeneratedMessage.Builder<Builder> implements ExecRequestOrBuilder {
    private Builder() {}
    private Builder(BuilderParent parent) { super(parent); }
    @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
      return Sql.internal_static_speckle_sql_ExecRequest_fieldAccessorTable;
    }
    @Override public ExecRequest getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    /**
     * build delegates to super.build and casts the returned message back to ExecRequest, while
     * buildPartial passes this builder to the private constructor and then calls onBuilt.
     */
    @Override public ExecRequest build() { return (ExecRequest) super.build(); }
    @Override public ExecRequest buildPartial() {
      ExecRequest result = new ExecRequest(this);
      onBuilt();
      return result;
    }
    public Builder setInstance(String value) { return put(1, value); }
    public Builder setStatement(String value) { return put(2, value); }
    /**
     * Uses append instead of put because field 3 is the repeated list that getBindVariableList
     * reads back with getMessageList.
     */
    public Builder addBindVariable(Client.BindVariableProto value) { return append(3, value); }
    public Builder setConnectionId(ByteString value) { return put(4, value); }
    public Builder setOptions(Client.ExecOptions value) { return put(5, value); }
    public Builder setStatementType(ExecRequest.StatementType value) { return put(6, value); }
    /**
     * Takes a builder rather than a message and calls build on it here, so field 7 stores the
     * built BatchProto and not the builder.
     */
    public Builder setBatch(Client.BatchProto.Builder builderForValue) {
      return put(7, builderForValue.build());
    }
    public Builder setRequestId(long value) { return put(8, value); }
    public Builder setStatementId(long value) { return put(9, value); }
  }
}
