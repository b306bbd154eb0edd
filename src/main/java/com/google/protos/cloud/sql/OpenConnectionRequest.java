/*
 * Describes a request to open a connection as a protobuf message holding an instance name, a list
 * of properties, a protocol version and a client type. Builder writes these through put and, for
 * the repeated property list, through append, using numbers 1 to 4 in the order Sql's accessor
 * table names them. The only getter reads the property list back from field 2 with getMessageList.
 * buildPartial creates the message from the builder and then calls onBuilt.
 */
package com.google.protos.cloud.sql;

import com.google.appengine.repackaged.com.google.protobuf.Descriptors;
import com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage;
import com.google.appengine.repackaged.com.google.protobuf.Parser;

import java.util.List;

/**
 * Opens a connection to an instance.
 *
 * Protobuf type {@code speckle.sql.OpenConnectionRequest}
 */
public final class OpenConnectionRequest extends GeneratedMessage implements OpenConnectionRequestOrBuilder {
  private OpenConnectionRequest() {}
  private OpenConnectionRequest(Builder builder) { super(builder); }
  private static final OpenConnectionRequest DEFAULT_INSTANCE = new OpenConnectionRequest();
  /**
   * Declared after DEFAULT_INSTANCE because static initializers run top to bottom and newParser
   * needs that instance already built.
   */
  public static final Parser<OpenConnectionRequest> PARSER = newParser(DEFAULT_INSTANCE);
  public static OpenConnectionRequest getDefaultInstance() { return DEFAULT_INSTANCE; }
  public static Descriptors.Descriptor getDescriptor() {
    return Sql.internal_static_speckle_sql_OpenConnectionRequest_descriptor;
  }
  @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
    return Sql.internal_static_speckle_sql_OpenConnectionRequest_fieldAccessorTable;
  }
  public static Builder newBuilder() { return new Builder(); }
  @Override public Builder newBuilderForType() { return newBuilder(); }
  @Override protected Builder newBuilderForType(BuilderParent parent) {
    return new Builder(parent);
  }
  @Override public Builder toBuilder() { return newBuilder().mergeFrom(this); }
  @Override public OpenConnectionRequest getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
  @Override public Parser<OpenConnectionRequest> getParserForType() { return PARSER; }
  /**
   * Reads field 2 as a list of Client.Property through getMessageList, the same field that
   * addProperty appends to.
   */
  public List<Client.Property> getPropertyList() {
    return getMessageList(2, Client.Property.getDefaultInstance());
  }

  public static final class Builder extends GeneratedMessage.Builder<Builder> implements OpenConnectionRequestOrBuilder {
    private Builder() {}
    private Builder(BuilderParent parent) { super(parent); }
    @Override protected FieldAccessorTable internalGetFieldAccessorTable() {
      return Sql.internal_static_speckle_sql_OpenConnectionRequest_fieldAccessorTable;
    }
    @Override public OpenConnectionRequest getDefaultInstanceForType() { return DEFAULT_INSTANCE; }
    @Override public OpenConnectionRequest build() { return (OpenConnectionRequest) super.build(); }
    @Override public OpenConnectionRequest buildPartial() {
      OpenConnectionRequest result = new OpenConnectionRequest(this);
      onBuilt();
      return result;
    }
    public Builder setInstance(String value) { return put(1, value); }
    /**
     * Calls build on the given Property builder here and appends the resulting message, not the
     * builder, to field 2.
     */
    public Builder addProperty(Client.Property.Builder builderForValue) {
      return append(2, builderForValue.build());
    }
    /**
     * The protocol version is stored as a long in field 3 and the client type as a
     * Client.ClientType value in field 4.
     */
    public Builder setProtocolVersion(long value) { return put(3, value); }
    public Builder setClientType(Client.ClientType value) { return put(4, value); }
  }
}
