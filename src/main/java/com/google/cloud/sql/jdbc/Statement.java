/*
 * Runs SQL text on the service through its connection and tracks what each execution returned: a
 * result set or update count, generated keys, warnings, and the service-side statement id while
 * rows or further results remain. Each execution first clears the previous one with
 * startExecution, then setResult takes in the service's answer. getMoreResults and fetchRows
 * continue from the held id, and closing the statement or starting a new execution tells the
 * service to drop it. All settings live in one SqlRpcOptions object sent with every call, and a
 * connection observer marks the statement closed locally when the connection closes.
 */
package com.google.cloud.sql.jdbc;

import com.google.appengine.repackaged.com.google.protobuf.ByteString;
import com.google.cloud.sql.jdbc.internal.ConnectionOperationHelper;
import com.google.cloud.sql.jdbc.internal.Exceptions;
import com.google.cloud.sql.jdbc.internal.Observer;
import com.google.cloud.sql.jdbc.internal.SqlRpcOptions;
import com.google.cloud.sql.jdbc.internal.Url;
import com.google.cloud.sql.jdbc.internal.Util;
import com.google.cloud.sql.jdbc.internal.Wrapper;
import com.google.protos.cloud.sql.Client;

import java.sql.BatchUpdateException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A statement run on the SQL service. Its settings travel with every call in
 * {@link SqlRpcOptions}. While the service holds the statement (rows or results not yet read), its
 * id is kept, so more rows and results can be fetched and the statement closed on the service.
 */
public class Statement extends Wrapper implements java.sql.Statement {
  final Connection connection;

  /**
   * Changed by the setters below and by each execute variant; the generated-key choices of one
   * execute stay set until the next execute overwrites them.
   */
  final SqlRpcOptions options = SqlRpcOptions.defaultOptions();

  /** Closes this statement when its connection closes. */
  private final Observer<Connection> connectionObserver = c -> closeLocalState();

  /**
   * SQL strings gathered by addBatch and sent together by executeBatch.
   */
  private final List<String> batch = new ArrayList<String>();

  private boolean open = true;

  private ResultSet resultSet;

  /**
   * Is -1 whenever the current result is a result set or there are no more results, as JDBC
   * expects.
   */
  private int updateCount = -1;

  private List<ByteString> generatedKeys = Collections.emptyList();

  /**
   * Head of a chain; later warnings are linked behind it with setNextWarning.
   */
  private SQLWarning warnings;

  /**
   * The id of the statement the service still holds (rows or results not yet sent), or null when
   * it holds none.
   */
  private Long heldStatementId;

  Statement(int resultSetType, int resultSetConcurrency, int resultSetHoldability,
      Connection connection, Url url) throws SQLException {
    this.connection = connection;
    options.setResultSetType(resultSetType);
    options.setResultSetConcurrency(resultSetConcurrency);
    options.setResultSetHoldability(resultSetHoldability);
    // Registered so that the statement closes when the connection does; close() removes it again.
    connection.addObserver(connectionObserver);
  }

  void checkOpen() throws SQLException {
    if (!open) {
      throw Exceptions.newSqlException("The statement is closed.");
    }
  }

  /** Ends what the previous execution left, before a new one. */
  void startExecution() throws SQLException {
    checkOpen();
    // Closing the result set and the held statement first means a new execution never leaves the
    // service holding the previous statement's rows.
    closeResultSet();
    closeHeldStatement();
    warnings = null;
    generatedKeys = Collections.emptyList();
  }

  /** Takes in a result of the service; true when it is a result set. */
  boolean setResult(Client.ResultProto result) throws SQLException {
    // The id is recorded before any error is thrown, so a result that reports both an error and
    // pending rows can still be closed on the service later.
    hold(result, result.getStatementId());
    // Warnings are also added before the throw, so getWarnings still shows them after a failed
    // execution.
    addWarnings(result.getWarningsList());
    if (result.hasSqlException()) {
      throw Exceptions.newSqlException(result.getSqlException());
    }
    generatedKeys = result.getGeneratedKeysList();
    resultSet = result.hasRows() ? new ResultSet(this, result) : null;
    // An UPDATE that touches 5 rows gives updateCount 5 and returns false. A SELECT gives a
    // ResultSet, updateCount -1, and returns true.
    updateCount = resultSet == null ? (int) result.getRowsUpdated() : -1;
    return resultSet != null;
  }

  /** Fetches the next rows of the current result set from the service. */
  Client.ResultProto fetchRows(long statementId) throws SQLException {
    checkOpen();
    // The current options travel with the request, so fetch settings changed after execution apply
    // to the later fetches.
    Client.ResultProto result = connection.executeNext(options, statementId).getResult();
    hold(result, statementId);
    if (result.hasSqlException()) {
      throw Exceptions.newSqlException(result.getSqlException());
    }
    return result;
  }

  private void hold(Client.ResultProto result, long statementId) {
    // Keeps the id while the service reports more rows or more results. Otherwise it becomes null,
    // meaning there is nothing to close or continue.
    heldStatementId = result.getMoreRows() || result.getMoreResults() ? statementId : null;
  }

  private void addWarnings(List<Client.SqlException> list) {
    for (Client.SqlException e : list) {
      // A missing SQL state becomes null rather than whatever the proto returns for an unset
      // field.
      SQLWarning warning =
          new SQLWarning(e.getMessage(), e.hasSqlState() ? e.getSqlState() : null, e.getCode());
      if (warnings == null) {
        warnings = warning;
      } else {
        // setNextWarning appends at the end of the chain, so the warnings keep the service's
        // order.
        warnings.setNextWarning(warning);
      }
    }
  }

  ResultSet requireResultSet() throws SQLException {
    if (resultSet == null) {
      throw Exceptions.newSqlException("The statement did not return a result set.");
    }
    return resultSet;
  }

  private void closeResultSet() {
    if (resultSet != null) {
      resultSet.close();
      resultSet = null;
    }
  }

  /** Tells the service to drop the statement it still holds, if any. */
  private void closeHeldStatement() throws SQLException {
    if (heldStatementId != null) {
      // The field is cleared before the call, so if the close request fails the statement no
      // longer holds that id and a later close will not send it again.
      long id = heldStatementId;
      heldStatementId = null;
      connection.executeOp(options, ConnectionOperationHelper.closeStatement(id));
    }
  }

  private void closeLocalState() {
    open = false;
    closeResultSet();
  }

  /** Runs SQL, asking for generated keys as the arguments say. */
  private boolean execute(String sql, boolean keys, int[] columnIndexes, String[] columnNames)
      throws SQLException {
    startExecution();
    // All three generated-key settings are written on every execute, so none carries over from the
    // previous call.
    options.setIncludeGeneratedKeys(keys);
    options.setGeneratedColumnIndices(columnIndexes);
    options.setGeneratedColumnNames(columnNames);
    return setResult(connection.executeSql(options, sql).getResult());
  }

  @Override
  public boolean execute(String sql) throws SQLException {
    return execute(sql, NO_GENERATED_KEYS);
  }

  @Override
  public boolean execute(String sql, int autoGeneratedKeys) throws SQLException {
    // Any value other than RETURN_GENERATED_KEYS, including NO_GENERATED_KEYS, turns the flag off.
    return execute(sql, autoGeneratedKeys == RETURN_GENERATED_KEYS, null, null);
  }

  @Override
  public boolean execute(String sql, int[] columnIndexes) throws SQLException {
    // The flag stays false here, and the column indexes are sent in its place.
    return execute(sql, false, columnIndexes, null);
  }

  @Override
  public boolean execute(String sql, String[] columnNames) throws SQLException {
    return execute(sql, false, null, columnNames);
  }

  @Override
  public ResultSet executeQuery(String sql) throws SQLException {
    execute(sql);
    // If the SQL produced an update count instead, requireResultSet throws, but only after the
    // statement has already run.
    return requireResultSet();
  }

  @Override
  public int executeUpdate(String sql) throws SQLException {
    execute(sql);
    // Returns -1 when the SQL produced a result set instead of a count.
    return updateCount;
  }

  @Override
  public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException {
    execute(sql, autoGeneratedKeys);
    return updateCount;
  }

  @Override
  public int executeUpdate(String sql, int[] columnIndexes) throws SQLException {
    execute(sql, columnIndexes);
    return updateCount;
  }

  @Override
  public int executeUpdate(String sql, String[] columnNames) throws SQLException {
    execute(sql, columnNames);
    return updateCount;
  }

  @Override
  public ResultSet getResultSet() throws SQLException {
    checkOpen();
    return resultSet;
  }

  @Override
  public int getUpdateCount() throws SQLException {
    checkOpen();
    return updateCount;
  }

  @Override
  public boolean getMoreResults() throws SQLException {
    return getMoreResults(CLOSE_CURRENT_RESULT);
  }

  /**
   * The current result set is closed whatever {@code current} asks. The next result comes from the
   * service while it holds the statement; with no next result, the answer has no rows and an
   * update count of -1.
   */
  @Override
  public boolean getMoreResults(int current) throws SQLException {
    checkOpen();
    // The result set closes even for KEEP_CURRENT_RESULT, because the current argument is never
    // read.
    closeResultSet();
    // Without a held id the service has nothing more to send, so this reports the JDBC
    // end-of-results state: false, with update count -1.
    if (heldStatementId == null) {
      updateCount = -1;
      return false;
    }
    // setResult reads the held id again from this answer, so the id is dropped once the service
    // reports no further results.
    return setResult(connection.getMoreResults(options, heldStatementId).getResult());
  }

  @Override
  public ResultSet getGeneratedKeys() throws SQLException {
    checkOpen();
    List<List<ByteString>> rows = new ArrayList<List<ByteString>>();
    for (ByteString key : generatedKeys) {
      // Each key becomes a one-column row, so three keys give three rows under the column
      // GENERATED_KEY, typed BIGINT.
      rows.add(Collections.singletonList(key));
    }
    // Before any execution, or when the service sent no keys, the list is empty and so is the
    // returned result set.
    return ResultSet.of(this, Types.BIGINT, Collections.singletonList("GENERATED_KEY"), rows);
  }

  @Override
  public void addBatch(String sql) throws SQLException {
    checkOpen();
    batch.add(sql);
  }

  @Override
  public void clearBatch() throws SQLException {
    checkOpen();
    batch.clear();
  }

  @Override
  public int[] executeBatch() throws SQLException {
    startExecution();
    // The batch is copied and cleared before the call, so it is empty afterwards even if the
    // service call throws.
    List<String> statements = new ArrayList<String>(batch);
    batch.clear();
    return batchCounts(connection.executeBatchSql(options, statements).getResult());
  }

  /**
   * The update counts of a batch. A failed row raises BatchUpdateException holding the counts of
   * the rows before it.
   */
  int[] batchCounts(Client.ResultProto result) throws SQLException {
    List<Long> rows = result.getBatchRowsUpdatedList();
    int[] counts = new int[rows.size()];
    for (int i = 0; i < counts.length; i++) {
      // Each count from the service is a long and is narrowed with intValue.
      counts[i] = rows.get(i).intValue();
    }
    // The counts are built first so the BatchUpdateException carries those of the statements that
    // ran before the failure: with counts 1 and 2 and an error on the third, it holds [1, 2].
    if (result.hasSqlException()) {
      Client.SqlException e = result.getSqlException();
      throw new BatchUpdateException(
          e.getMessage(), e.hasSqlState() ? e.getSqlState() : null, e.getCode(), counts);
    }
    return counts;
  }

  @Override
  public void close() throws SQLException {
    // A second close returns at once, so the service is asked to drop the statement at most once.
    if (!open) {
      return;
    }
    closeLocalState();
    connection.removeObserver(connectionObserver);
    // Local state is closed first, so the statement already reports isClosed even if this service
    // call throws.
    closeHeldStatement();
  }

  @Override
  public boolean isClosed() {
    return !open;
  }

  @Override
  public Connection getConnection() throws SQLException {
    checkOpen();
    return connection;
  }

  @Override
  public SQLWarning getWarnings() throws SQLException {
    checkOpen();
    return warnings;
  }

  @Override
  public void clearWarnings() throws SQLException {
    checkOpen();
    warnings = null;
  }

  @Override
  public int getMaxFieldSize() throws SQLException {
    checkOpen();
    return options.getMaxFieldSize();
  }

  @Override
  public void setMaxFieldSize(int max) throws SQLException {
    checkOpen();
    Util.checkArgument(max >= 0, "max", max);
    options.setMaxFieldSize(max);
  }

  @Override
  public int getMaxRows() throws SQLException {
    checkOpen();
    return options.getMaxRows();
  }

  @Override
  public void setMaxRows(int max) throws SQLException {
    checkOpen();
    Util.checkArgument(max >= 0, "max", max);
    options.setMaxRows(max);
  }

  @Override
  public int getFetchSize() throws SQLException {
    checkOpen();
    return options.getFetchSize();
  }

  @Override
  public void setFetchSize(int rows) throws SQLException {
    checkOpen();
    Util.checkArgument(rows >= 0, "rows", rows);
    options.setFetchSize(rows);
  }

  @Override
  public int getFetchDirection() throws SQLException {
    checkOpen();
    return options.getFetchDirection();
  }

  @Override
  public void setFetchDirection(int direction) throws SQLException {
    checkOpen();
    options.setFetchDirection(direction);
  }

  @Override
  public int getQueryTimeout() throws SQLException {
    checkOpen();
    // Reports whole seconds, truncated: a timeout of 1500 ms reads back as 1.
    return (int) TimeUnit.MILLISECONDS.toSeconds(options.getQueryTimeOutMillis());
  }

  @Override
  public void setQueryTimeout(int seconds) throws SQLException {
    checkOpen();
    Util.checkArgument(seconds >= 0, "seconds", seconds);
    // Seconds become milliseconds, so 30 becomes 30000. Zero is allowed, and checkArgument rejects
    // negatives.
    options.setQueryTimeOutMillis(TimeUnit.SECONDS.toMillis(seconds));
  }

  @Override
  public void setEscapeProcessing(boolean enable) throws SQLException {
    checkOpen();
    options.setEscapeProcessing(enable);
  }

  @Override
  public void setCursorName(String name) throws SQLException {
    checkOpen();
    options.setCursorName(name);
  }

  @Override
  public boolean isPoolable() throws SQLException {
    checkOpen();
    return options.isPoolable();
  }

  @Override
  public void setPoolable(boolean poolable) throws SQLException {
    checkOpen();
    options.setPoolable(poolable);
  }

  @Override
  public int getResultSetType() throws SQLException {
    checkOpen();
    return options.getResultSetType();
  }

  @Override
  public int getResultSetConcurrency() throws SQLException {
    checkOpen();
    return options.getResultSetConcurrency();
  }

  @Override
  public int getResultSetHoldability() throws SQLException {
    checkOpen();
    return options.getResultSetHoldability();
  }

  @Override
  public void cancel() throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void closeOnCompletion() throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public boolean isCloseOnCompletion() throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }
}
