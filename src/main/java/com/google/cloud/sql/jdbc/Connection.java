/*
 * Implements a JDBC connection on top of an SqlClient RPC client and sends every server call with
 * the connectionId given at construction. Statements created here receive this connection and the
 * Url. Server work goes through the package-private executeSql, executeBatchSql, executeNext,
 * executeOp and getMetadata methods. Each of these marks the connection closed locally when the
 * client throws SQLUnknownConnectionIdException. Auto-commit, read-only, isolation level and
 * catalog are sent to the server first and cached in volatile fields only after the call returns,
 * so a failed call leaves the cached value unchanged. Closing clears local state, asks the server
 * to close the connection, then notifies and clears the registered observers.
 */
package com.google.cloud.sql.jdbc;

import com.google.appengine.repackaged.com.google.protobuf.ByteString;
import com.google.cloud.sql.jdbc.internal.ClientSideBlob;
import com.google.cloud.sql.jdbc.internal.ClientSideClob;
import com.google.cloud.sql.jdbc.internal.ClientSideNClob;
import com.google.cloud.sql.jdbc.internal.ConnectionOperationHelper;
import com.google.cloud.sql.jdbc.internal.Exceptions;
import com.google.cloud.sql.jdbc.internal.Observer;
import com.google.cloud.sql.jdbc.internal.Observers;
import com.google.cloud.sql.jdbc.internal.SQLFeatureNotYetImplementedException;
import com.google.cloud.sql.jdbc.internal.SQLUnknownConnectionIdException;
import com.google.cloud.sql.jdbc.internal.SqlClient;
import com.google.cloud.sql.jdbc.internal.SqlRpcOptions;
import com.google.cloud.sql.jdbc.internal.Url;
import com.google.cloud.sql.jdbc.internal.Util;
import com.google.cloud.sql.jdbc.internal.Wrapper;
import com.google.protos.cloud.sql.Client;
import com.google.protos.cloud.sql.CloseConnectionResponse;
import com.google.protos.cloud.sql.ExecOpResponse;
import com.google.protos.cloud.sql.ExecResponse;
import com.google.protos.cloud.sql.MetadataResponse;

import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.NClob;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Struct;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class Connection extends Wrapper implements java.sql.Connection {
  private static final Logger log = Logger.getLogger(Connection.class.getName());

  /**
   * Timeout value meaning that no timeout applies.
   */
  static final int NO_TIMEOUT = 0;

  /**
   * Client that carries every server call; it is also handed to each ConnectionCloser built by
   * close or abort.
   */
  private final SqlClient client;

  /**
   * Server-side identifier sent with every RPC; a rejection of it as unknown makes this object
   * close itself locally.
   */
  private final ByteString connectionId;

  /**
   * Observers handed to notifyObserversAndClear when close or abort runs.
   */
  private final Observers<Connection> observers;

  private final Url url;

  /**
   * Volatile so a close on one thread, including the local close after an unknown-connection
   * error, is seen by open checks on others; nothing here ever sets it back to true.
   */
  private volatile boolean open;

  /**
   * Starts true, as JDBC requires for a new connection, and changes only after the server accepts
   * setAutoCommit.
   */
  private volatile boolean autoCommit = true;

  private volatile boolean readOnly;

  /**
   * Cached level, assumed REPEATABLE_READ until setTransactionIsolation succeeds; it is never read
   * back from the server.
   */
  private volatile int transactionIsolationLevel = TRANSACTION_REPEATABLE_READ;

  /**
   * Starts as the database named in the Url, or null if the Url names none.
   */
  private volatile String catalog;

  /**
   * Guards databaseMetadata so concurrent first getMetaData calls fetch it once and a close cannot
   * clear it mid-read.
   */
  private final Object databaseMetadataLock = new Object();

  /**
   * Lazily fetched basic database metadata, cached until close; it is not volatile, so it is only
   * touched under databaseMetadataLock.
   */
  private MetadataResponse databaseMetadata;

  /**
   * Creates a new {@code Connection}.
   *
   * @param url JDBC connection URL
   * @param client contains the SQL service client connected to a Service
   * @param connectionId the identifier of this connection to the service
   */
  public Connection(Url url, SqlClient client, ByteString connectionId) {
    this.client = client;
    this.connectionId = connectionId;
    this.url = url;
    this.observers = Observers.create();
    // The constructor makes no server call; connectionId is used exactly as given.
    this.open = true;

    // The database is initially considered the catalog, if one was specified.
    String database = this.url.getDatabase();
    if (database != null) {
      this.catalog = database;
    }

    log.finest("Connection: " + url);
  }

  @Override
  public void close() throws SQLException {
    // A second close returns here without contacting the server or the observers.
    if (!open) {
      return;
    }
    // Local state is cleared before the RPC, so the object reports closed even if the server close
    // throws.
    closeLocalStateOnly();
    try {
      new ConnectionCloser(client, connectionId).close();
    } finally {
      // Notifying in finally means observers learn of the close even when the server close fails
      // and its exception propagates.
      this.observers.notifyObserversAndClear(this);
    }
  }

  /**
   * Marks the connection closed and drops cached metadata without any server call; close, abort
   * and the unknown-connection handler all use it.
   */
  private void closeLocalStateOnly() {
    this.open = false;
    synchronized (databaseMetadataLock) {
      databaseMetadata = null;
    }
  }

  @Override
  public void commit() throws SQLException {
    throwIfNotOpen();
    executeOp(SqlRpcOptions.defaultOptions(), ConnectionOperationHelper.commit());
  }

  @Override
  public Statement createStatement() throws SQLException {
    // The default holdability comes from getHoldability, which also throws first if the connection
    // is closed.
    return createStatement(TYPE_FORWARD_ONLY, CONCUR_READ_ONLY, getHoldability());
  }

  @Override
  public Statement createStatement(int resultSetType, int resultSetConcurrency)
      throws SQLException {
    return createStatement(resultSetType, resultSetConcurrency, getHoldability());
  }

  @Override
  public Statement createStatement(
      int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
    throwIfNotOpen();
    // Each result-set setting must be one of its JDBC constants; any other value, such as 0, fails
    // Util.checkArgument before a Statement is built.
    Util.checkArgument(resultSetType == TYPE_FORWARD_ONLY
            || resultSetType == TYPE_SCROLL_INSENSITIVE
            || resultSetType == TYPE_SCROLL_SENSITIVE , "resultSetType", resultSetType);
    Util.checkArgument(
        resultSetConcurrency == CONCUR_READ_ONLY || resultSetConcurrency == CONCUR_UPDATABLE,
        "resultSetConcurrency", resultSetConcurrency);
    Util.checkArgument(resultSetHoldability == CLOSE_CURSORS_AT_COMMIT
        || resultSetHoldability == HOLD_CURSORS_OVER_COMMIT,
        "resultSetHoldability", resultSetHoldability);
    return new Statement(
        resultSetType, resultSetConcurrency, resultSetHoldability, this, url);
  }

  @Override
  public PreparedStatement prepareStatement(
      String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability)
      throws SQLException {
    throwIfNotOpen();
    return new PreparedStatement(
        sql, resultSetType, resultSetConcurrency, resultSetHoldability, this, url);
  }

  @Override
  public PreparedStatement prepareStatement(
      String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
    // Holdability defaults to CLOSE_CURSORS_AT_COMMIT, the only value getHoldability reports.
    return prepareStatement(sql, resultSetType, resultSetConcurrency, CLOSE_CURSORS_AT_COMMIT);
  }

  @Override
  public PreparedStatement prepareStatement(String sql) throws SQLException {
    return prepareStatement(
        sql, TYPE_FORWARD_ONLY, CONCUR_READ_ONLY, CLOSE_CURSORS_AT_COMMIT);
  }

  @Override
  public boolean getAutoCommit() throws SQLException {
    throwIfNotOpen();
    // Returns the cached value without a server call.
    return autoCommit;
  }

  @Override
  public String getCatalog() throws SQLException {
    throwIfNotOpen();
    return catalog;
  }

  @Override
  public void setCatalog(String catalog) throws SQLException {
    throwIfNotOpen();
    // The server call comes first, so if it throws, catalog keeps its previous value.
    executeOp(SqlRpcOptions.defaultOptions(), ConnectionOperationHelper.setCatalog(catalog));
    this.catalog = catalog;
  }

  @Override
  public int getHoldability() throws SQLException {
    throwIfNotOpen();
    // Always CLOSE_CURSORS_AT_COMMIT; setHoldability does not change it.
    return CLOSE_CURSORS_AT_COMMIT;
  }

  @Override
  public DatabaseMetaData getMetaData() throws SQLException {
    throwIfNotOpen();
    // The lock is held across the fetch, so concurrent first calls make one metadata RPC; later
    // calls reuse the response until close sets it to null.
    synchronized (databaseMetadataLock) {
      if (this.databaseMetadata == null) {
        this.databaseMetadata =
            getMetadata(
                SqlRpcOptions.defaultOptions(),
                Client.MetadataType.METADATATYPE_DATABASE_METADATA_BASIC,
                Collections.<Client.BindVariableProto>emptyList());
      }
      // A new DatabaseMetaData wrapper is built on each call around the cached response.
      return new DatabaseMetaData(
          databaseMetadata.getJdbcDatabaseMetadata(), this, url);
    }
  }

  @Override
  public int getTransactionIsolation() throws SQLException {
    throwIfNotOpen();
    return transactionIsolationLevel;
  }

  @Override
  public boolean isClosed() {
    // Unlike most getters here, this never throws on a closed connection.
    return !open;
  }

  @Override
  public void rollback() throws SQLException {
    throwIfNotOpen();
    executeOp(SqlRpcOptions.defaultOptions(), ConnectionOperationHelper.rollback());
  }

  @Override
  public void rollback(java.sql.Savepoint savepoint) throws SQLException {
    throwIfNotOpen();
    executeOp(SqlRpcOptions.defaultOptions(), ConnectionOperationHelper.rollback(savepoint));
  }

  @Override
  public void setAutoCommit(boolean autoCommit) throws SQLException {
    throwIfNotOpen();
    // The cached flag changes only after the server call returns.
    executeOp(SqlRpcOptions.defaultOptions(), ConnectionOperationHelper.autoCommit(autoCommit));
    this.autoCommit = autoCommit;
  }

  @Override
  public void clearWarnings() throws SQLException {
    // Warnings are never collected, so only the open check runs.
    throwIfNotOpen();
    // Unsupported no-op.
  }

  @Override
  public Array createArrayOf(String typeName, Object[] elements) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public Blob createBlob() throws SQLException {
    throwIfNotOpen();
    // The empty LOB is built locally with no server call; createClob and createNClob do the same
    // with empty char arrays.
    return new ClientSideBlob(new byte[0]);
  }

  @Override
  public Clob createClob() throws SQLException {
    throwIfNotOpen();
    return new ClientSideClob(new char[0]);
  }

  @Override
  public NClob createNClob() throws SQLException {
    throwIfNotOpen();
    return new ClientSideNClob(new char[0]);
  }

  @Override
  public SQLXML createSQLXML() throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public Struct createStruct(String typeName, Object[] attributes) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public Properties getClientInfo() throws SQLException {
    throwIfNotOpen();
    // A fresh empty Properties on each call, since client info is never stored.
    return new Properties();
  }

  @Override
  public String getClientInfo(String name) throws SQLException {
    throwIfNotOpen();
    // Not supported.
    return null;
  }

  @Override
  public Map<String, Class<?>> getTypeMap() throws SQLException {
    throwIfNotOpen();
    return null;
  }

  @Override
  public SQLWarning getWarnings() throws SQLException {
    throwIfNotOpen();
    return null;
  }

  @Override
  public boolean isReadOnly() throws SQLException {
    throwIfNotOpen();
    return readOnly;
  }

  @Override
  public boolean isValid(int timeout) throws SQLException {
    // Negative timeouts are rejected before the open check, so isValid(-1) throws even on a closed
    // connection.
    Util.checkArgument(timeout >= 0, "timeout", timeout);
    if (!open) {
      return false;
    }
    try {
      SqlRpcOptions options = SqlRpcOptions.defaultOptions();
      // Timeout 0 clears the query timeout from the default options; otherwise seconds become
      // milliseconds, e.g. 5 becomes 5000.
      if (timeout == NO_TIMEOUT) {
        options.clearQueryTimeOutMillis();
      } else {
        options.setQueryTimeOutMillis(TimeUnit.SECONDS.toMillis(timeout));
      }
      // Any other SQLException from the ping, including an unknown-connection error that also
      // closes local state, yields false instead of propagating.
      executeOp(options, ConnectionOperationHelper.ping());
      return true;
    } catch (SQLFeatureNotYetImplementedException e) {
      // The ping isn't implemented,
      // so we can assume the connection is valid without having to exercise the network.
      return true;
    } catch (SQLException e) {
      return false;
    }
  }

  @Override
  public String nativeSQL(String sql) throws SQLException {
    throwIfNotOpen();
    ExecOpResponse response = executeOp(
        SqlRpcOptions.defaultOptions(), ConnectionOperationHelper.nativeSQL(sql));
    // The server produces the native form; it comes back in the response's native SQL field.
    return response.getNativeSql();
  }

  @Override
  public CallableStatement prepareCall(String sql) throws SQLException {
    throwIfNotOpen();
    return prepareCall(
        sql, TYPE_FORWARD_ONLY, CONCUR_READ_ONLY, CLOSE_CURSORS_AT_COMMIT);
  }

  @Override
  public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency)
      throws SQLException {
    throwIfNotOpen();
    return prepareCall(sql, resultSetType, resultSetConcurrency, CLOSE_CURSORS_AT_COMMIT);
  }

  @Override
  public CallableStatement prepareCall(
      String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability)
      throws SQLException {
    throwIfNotOpen();
    return new CallableStatement(
        sql, resultSetType, resultSetConcurrency, resultSetHoldability, this, url);
  }

  @Override
  public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys)
      throws SQLException {
    PreparedStatement stmt =
        prepareStatement(sql, TYPE_FORWARD_ONLY, CONCUR_READ_ONLY, CLOSE_CURSORS_AT_COMMIT);
    // Only RETURN_GENERATED_KEYS passes true; any other value, such as NO_GENERATED_KEYS, passes
    // false.
    stmt.setIncludeGeneratedKeys(autoGeneratedKeys == java.sql.Statement.RETURN_GENERATED_KEYS);
    return stmt;
  }

  @Override
  public PreparedStatement prepareStatement(String sql, int[] columnIndexes)
      throws SQLException {
    PreparedStatement stmt =
        prepareStatement(sql, TYPE_FORWARD_ONLY, CONCUR_READ_ONLY, CLOSE_CURSORS_AT_COMMIT);
    // Result-set options are fixed to forward-only, read-only, close-at-commit; only the
    // generated-key columns differ between these overloads.
    stmt.setGeneratedColumnIndices(columnIndexes);
    return stmt;
  }

  @Override
  public PreparedStatement prepareStatement(String sql, String[] columnNames)
      throws SQLException {
    PreparedStatement stmt =
        prepareStatement(sql, TYPE_FORWARD_ONLY, CONCUR_READ_ONLY, CLOSE_CURSORS_AT_COMMIT);
    stmt.setGeneratedColumnNames(columnNames);
    return stmt;
  }

  @Override
  public void releaseSavepoint(java.sql.Savepoint savepoint) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setClientInfo(Properties properties) throws SQLClientInfoException {
    // Client-info setters may only throw SQLClientInfoException, so the closed state is reported
    // through that type instead of throwIfNotOpen.
    if (!open) {
      throw Exceptions.newClientInfoConnectionClosedException();
    }
    // On an open connection both setters always throw, since client info is not stored.
    throw Exceptions.newClientInfoNotSupportedException();
  }

  @Override
  public void setClientInfo(String name, String value) throws SQLClientInfoException {
    if (!open) {
      throw Exceptions.newClientInfoConnectionClosedException();
    }
    throw Exceptions.newClientInfoNotSupportedException();
  }

  @Override
  public void setHoldability(int holdability) throws SQLException {
    throwIfNotOpen();
    // Unsupported no-op.
  }

  @Override
  public void setReadOnly(boolean readOnly) throws SQLException {
    throwIfNotOpen();
    executeOp(SqlRpcOptions.defaultOptions(), ConnectionOperationHelper.readOnly(readOnly));
    this.readOnly = readOnly;
  }

  @Override
  public Savepoint setSavepoint() throws SQLException {
    // Passes a null name to the savepoint operation.
    return setSavepoint(null);
  }

  @Override
  public Savepoint setSavepoint(String name) throws SQLException {
    throwIfNotOpen();
    ExecOpResponse response =
        executeOp(SqlRpcOptions.defaultOptions(), ConnectionOperationHelper.savePoint(name));
    // Converts the savepoint in the server response into the JDBC Savepoint returned to the
    // caller.
    return ConnectionOperationHelper.asJdbcSavePoint(response.getSavepoint());
  }

  @Override
  public void setTransactionIsolation(int level) throws SQLException {
    throwIfNotOpen();
    executeOp(SqlRpcOptions.defaultOptions(),
        ConnectionOperationHelper.transactionIsolation(level));
    // The cached level changes only after the server call returns.
    this.transactionIsolationLevel = level;
  }

  @Override
  public void setTypeMap(Map<String, Class<?>> map) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setSchema(String schema) throws SQLException {
    // The schema is ignored after the open check; getSchema always returns null.
    throwIfNotOpen();
  }
  
  @Override
  public String getSchema() throws SQLException {
    throwIfNotOpen();
    return null;
  }

  @Override
  public void abort(Executor executor) {
    // Unlike close, abort does not wait for the server; the close RPC runs on the executor and its
    // failures are only logged by ConnectionCloser.run.
    if (!open) {
      return;
    }
    closeLocalStateOnly();
    executor.execute(new ConnectionCloser(client, connectionId));
    // Observers are notified at once, possibly before the executor has run the server close.
    observers.notifyObserversAndClear(this);
  }

  @Override
  public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public int getNetworkTimeout() throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  /**
   * Holds only the client and connection id, so the server close can run inline from close or
   * later on an abort executor.
   */
  private static class ConnectionCloser implements Runnable {
    private static final Logger logger =
        Logger.getLogger(ConnectionCloser.class.getCanonicalName());

    private final SqlClient client;

    private final ByteString connectionId;

    ConnectionCloser(SqlClient client, ByteString connectionId) {
      this.client = client;
      this.connectionId = connectionId;
    }

    /**
     * A close failure can come back inside a normal response; it is turned into an SQLException
     * here.
     */
    public void close() throws SQLException {
      CloseConnectionResponse response = client.closeConnection(
          SqlRpcOptions.defaultOptions(), connectionId);
      if (response.hasSqlException()) {
        throw Exceptions.newSqlException(response.getSqlException());
      }
    }

    @Override
    public void run() {
      try {
        close();
      } catch (SQLException e) {
        // run cannot throw checked exceptions, so failures of executor-driven closes are logged at
        // WARNING instead.
        logger.log(Level.WARNING, "Caught exception closing connection.", e);
      }
    }
  }

  /**
   * Always throws and never returns; the SQLException return type lets callers write throw in
   * front of the call so every path visibly ends. On SQLUnknownConnectionIdException local state
   * is closed first, so later public calls fail with the connection-closed exception.
   */
  private SQLException closeLocalStateIfUnknownConnection(SQLException e)
      throws SQLException {
    if (e instanceof SQLUnknownConnectionIdException) {
      closeLocalStateOnly();
    }
    throw e;
  }

  /**
   * Each RPC wrapper below follows this pattern: send connectionId with the request and route any
   * SQLException through closeLocalStateIfUnknownConnection.
   */
  ExecResponse executeSql(SqlRpcOptions options, String sql) throws SQLException {
    try {
      return client.executeSql(options, connectionId, sql);
    } catch (SQLException e) {
      throw closeLocalStateIfUnknownConnection(e);
    }
  }

  ExecResponse executeSql(
      SqlRpcOptions options, String sql, List<Client.BindVariableProto> bindParameters)
      throws SQLException {
    try {
      return client.executeSql(options, connectionId, sql, bindParameters);
    } catch (SQLException e) {
      throw closeLocalStateIfUnknownConnection(e);
    }
  }

  ExecResponse executeBatchSql(
      SqlRpcOptions options,
      String sql, List<List<Client.BindVariableProto>> batchBindParameters)
      throws SQLException {
    try {
      return client.executeBatchSql(options, connectionId, sql, batchBindParameters);
    } catch (SQLException e) {
      throw closeLocalStateIfUnknownConnection(e);
    }
  }

  ExecResponse executeBatchSql(SqlRpcOptions options, List<String> batchSql)
      throws SQLException {
    try {
      return client.executeBatchSql(options, connectionId, batchSql);
    } catch (SQLException e) {
      throw closeLocalStateIfUnknownConnection(e);
    }
  }

  ExecResponse executeNext(SqlRpcOptions options, long statementId)
      throws SQLException {
    try {
      return client.executeNext(options, connectionId, statementId);
    } catch (SQLException e) {
      throw closeLocalStateIfUnknownConnection(e);
    }
  }

  ExecOpResponse executeOp(SqlRpcOptions options, final Client.OpProto op) throws SQLException {
    try {
      return client.executeOperation(options, connectionId, op);
    } catch (SQLException e) {
      throw closeLocalStateIfUnknownConnection(e);
    }
  }

  ExecOpResponse getMoreResults(SqlRpcOptions options, long statementId)
      throws SQLException {
    // Goes through executeOp, so it gets the same unknown-connection handling.
    return executeOp(options, ConnectionOperationHelper.nextResult(statementId));
  }

  MetadataResponse getMetadata(SqlRpcOptions options,
      Client.MetadataType metadataType, List<Client.BindVariableProto> bindParameters)
      throws SQLException {
    try {
      return client.getMetadata(options, connectionId, metadataType, bindParameters);
    } catch (SQLException e) {
      throw closeLocalStateIfUnknownConnection(e);
    }
  }

  String getUrl() {
    return url.getOriginalUrl();
  }

  void addObserver(Observer<Connection> observer) {
    observers.add(observer);
  }

  void removeObserver(Observer<Connection> observer) {
    observers.remove(observer);
  }

  /**
   * Guard used by most public methods; isClosed, isValid, abort and the client-info setters check
   * open themselves.
   */
  private void throwIfNotOpen() throws SQLException {
    if (!open) {
      throw Exceptions.newConnectionClosedException();
    }
  }
}
