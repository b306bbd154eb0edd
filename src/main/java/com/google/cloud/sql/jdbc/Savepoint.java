package com.google.cloud.sql.jdbc;

import com.google.protos.cloud.sql.Client;

import java.sql.SQLException;

/**
 * A savepoint set on the service. As JDBC says, an unnamed savepoint has an id and no name, a
 * named one a name and no id; the service's name for it is kept either way to roll back to it.
 */
public final class Savepoint implements java.sql.Savepoint {
  private final Client.SavePoint savePoint;
  private final boolean named;

  /**
   * @param savePoint the savepoint as the service answered it
   * @param named whether the caller gave the name
   */
  public Savepoint(Client.SavePoint savePoint, boolean named) {
    this.savePoint = savePoint;
    this.named = named;
  }

  @Override
  public int getSavepointId() throws SQLException {
    if (named) {
      throw new SQLException("A named savepoint has no id.");
    }
    return (int) savePoint.getId();
  }

  @Override
  public String getSavepointName() throws SQLException {
    if (!named) {
      throw new SQLException("An unnamed savepoint has no name.");
    }
    return savePoint.getName();
  }

  /** The savepoint as the service knows it. */
  public Client.SavePoint toProto() {
    return savePoint;
  }
}
