/*
 * Asks for one operation to run on an open connection. The Builder stores four fields by key: the
 * instance name (1), the connection id (2), the Client.OpProto operation (3) and a numeric request
 * id (4). The built message reads back only keys 2 and 3. The descriptor and field accessor table
 * come from static fields of Sql, shared by the message and its Builder. Build a message with
 * newBuilder, the setters and build, and use toBuilder to copy a message back into a fresh
 * builder.
 */
package com.google.protos.cloud.sql;

import com.google.appengine.repackaged.com.google.protobuf.ByteString;
import com.google.appengine.repackaged.com.google.protobuf.Descriptors;
import com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage;
import com.google.appengine.repackaged.com.google.protobuf.Parser;

/**
 * Runs one connection operation.
 *
 * Protobuf type {@code speckle.sql.ExecOpRequest}
 */
public final class ExecOpRequest extends GeneratedMessage implements ExecOpRequestOrBuilder {
  private ExecOpRequest() {}
  private ExecOpRequest(Builder builder) { super(builder); }
  /**
   * Must stay above PARSER: static fields initialize in textual order, so moving it below would
   * hand newParser a null.
   */
  private static final ExecOpRequest DEFAULT_INSTANCE = new ExecOpRequest();
  public static final Parser<ExecOpRequest> PARSER = newParser(DEFAULT_INSTANCE);
  public static ExecOpRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
  public static Descriptors.Descriptor getDescriptor() {
    return Sql.internal_static_speckle_sql_ExecOpRequest_descriptor;
  }
  @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
    return Sql.internal_static_speckle_sql_ExecOpRequest_fieldAccessorTable;
  }
  public static Builder newBuilder() { return new Builder(); }
  @Override public Builder newBuilderForType() { return newBuilder(); }
  @Override protected Builder newBuilderForType(BuilderParent parent) {
    return new Builder(parent);
  }
  @Override public Builder toBuilder() { return newBuilder().mergeFrom(this); }
  @Override public ExecOpRequest getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
  @Override public Parser<ExecOpRequest> getParserForType() { return PARSER; }
  /**
   * The cast throws ClassCastException if anything other than a ByteString sits under key 2;
   * setConnectionId stores a ByteString there.
   */
  public ByteString getConnectionId() { return (ByteString) get(2); }
  /**
   * Supplies OpProto's default instance as the fallback value for key 3, the key setOp writes.
   */
  public Client.OpProto getOp() { return getMessage(3, Client.OpProto.getDefaultInstance()); }

  public static final class Builder extends GeneratedMessage.Builder<Builder> implements ExecOpRequestOrBuilder {
    private Builder() {}
    private Builder(BuilderParent parent) { super(parent); }
    @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
      return Sql.internal_static_speckle_sql_ExecOpRequest_fieldAccessorTable;
    }
    @Override public ExecOpRequest getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    @Override public ExecOpRequest build() { return (ExecOpRequest) super.build(); }
    @Override public ExecOpRequest buildPartial() {
      ExecOpRequest result = new ExecOpRequest(this);
      onBuilt();
      return result;
    }
    public Builder setInstance(String value) { return put(1, value); }
    public Builder setConnectionId(ByteString value) { return put(2, value); }
    public Builder setOp(Client.OpProto value) { return put(3, value); }
    /**
     * The long is boxed to a Long before put stores it under key 4.
     */
    public Builder setRequestId(long value) { return put(4, value); }
  }
}
