package com.google.cloud.sql.jdbc.internal;

import com.google.cloud.sql.jdbc.Savepoint;
import com.google.protos.cloud.sql.Client;
import com.google.protos.cloud.sql.Client.OpProto.OpType;

import java.sql.SQLException;

/**
 * Builds the connection operations sent to the service.
 */
public final class ConnectionOperationHelper {
  private ConnectionOperationHelper() {}

  private static Client.OpProto.Builder op(OpType type) {
    return Client.OpProto.newBuilder().setType(type);
  }

  public static Client.OpProto commit() {
    return op(OpType.COMMIT).build();
  }

  public static Client.OpProto rollback() {
    return op(OpType.ROLLBACK).build();
  }

  /** Rolls back to a savepoint this driver set. */
  public static Client.OpProto rollback(java.sql.Savepoint savepoint) throws SQLException {
    if (!(savepoint instanceof Savepoint)) {
      throw Exceptions.newSqlException("Not a savepoint of this connection: " + savepoint);
    }
    return op(OpType.ROLLBACK).setSavepoint(((Savepoint) savepoint).toProto()).build();
  }

  public static Client.OpProto setCatalog(String catalog) {
    return op(OpType.SET_CATALOG).setCatalog(catalog).build();
  }

  public static Client.OpProto autoCommit(boolean autoCommit) {
    return op(OpType.SET_AUTO_COMMIT).setAutoCommit(autoCommit).build();
  }

  public static Client.OpProto readOnly(boolean readOnly) {
    return op(OpType.SET_READ_ONLY).setReadOnly(readOnly).build();
  }

  public static Client.OpProto ping() {
    return op(OpType.PING).build();
  }

  public static Client.OpProto nativeSQL(String sql) {
    return op(OpType.NATIVE_SQL).setSql(sql).build();
  }

  /** Sets a savepoint; a null name leaves the savepoint out, asking for an unnamed one. */
  public static Client.OpProto savePoint(String name) {
    Client.OpProto.Builder op = op(OpType.SET_SAVEPOINT);
    if (name != null) {
      op.setSavepoint(Client.SavePoint.newBuilder().setName(name).build());
    }
    return op.build();
  }

  /** The JDBC TRANSACTION_* values are the protocol's numbers; others are rejected. */
  public static Client.OpProto transactionIsolation(int level) throws SQLException {
    Client.TransactionIsolationLevel value = Client.TransactionIsolationLevel.valueOf(level);
    Util.checkArgument(value != null, "level", level);
    return op(OpType.SET_TRANSACTION_ISOLATION_LEVEL).setTransactionIsolationLevel(value).build();
  }

  public static Client.OpProto nextResult(long statementId) {
    return op(OpType.NEXT_RESULT).setStatementId(statementId).build();
  }

  public static Client.OpProto closeStatement(long statementId) {
    return op(OpType.CLOSE_STATEMENT).setStatementId(statementId).build();
  }

  /** The service answers an unnamed savepoint with an id, a named one without. */
  public static Savepoint asJdbcSavePoint(Client.SavePoint savePoint) {
    return new Savepoint(savePoint, !savePoint.hasId());
  }
}
