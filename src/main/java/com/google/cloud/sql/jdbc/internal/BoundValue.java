package com.google.cloud.sql.jdbc.internal;

import com.google.appengine.repackaged.com.google.protobuf.ByteString;
import com.google.protos.cloud.sql.Client;

/**
 * A value bound to a statement parameter, in wire form, with its type and direction.
 */
public final class BoundValue {
  private final JdbcType dataType;
  private final ByteString value;
  private final Client.BindVariableProto.Direction direction;

  /**
   * @param value the value in wire form, or null for SQL NULL (and for OUT parameters)
   */
  public BoundValue(JdbcType dataType, ByteString value,
      Client.BindVariableProto.Direction direction) {
    this.dataType = dataType;
    this.value = value;
    this.direction = direction;
  }

  public JdbcType getDataType() {
    return dataType;
  }

  /** The value in wire form; null for SQL NULL. */
  public ByteString getValue() {
    return value;
  }

  public Client.BindVariableProto.Direction getDirection() {
    return direction;
  }

  /** Builds the bind variable; a position below 1 is left out, a null name too. */
  public Client.BindVariableProto toProto(int position, String name) {
    Client.BindVariableProto.Builder b =
        Client.BindVariableProto.newBuilder().setType(dataType.getCode()).setDirection(direction);
    if (position > 0) {
      b.setPosition(position);
    }
    if (name != null) {
      b.setName(name);
    }
    if (value != null) {
      b.setValue(value);
    }
    return b.build();
  }
}
