package com.google.cloud.sql.jdbc.internal;

import com.google.protos.cloud.sql.ExecRequest;

import java.sql.ResultSet;

/**
 * The options of one call to the SQL service; statements fill them from their settings.
 */
public class SqlRpcOptions {
  private ExecRequest.StatementType statementType = ExecRequest.StatementType.STATEMENT;
  private boolean includeGeneratedKeys;
  private int[] generatedColumnIndices;
  private String[] generatedColumnNames;
  private int fetchSize;
  private int maxRows;
  private int maxFieldSize;
  private boolean poolable;
  private int fetchDirection = ResultSet.FETCH_FORWARD;
  private String cursorName;
  private boolean escapeProcessing;
  private int resultSetType = ResultSet.TYPE_FORWARD_ONLY;
  private int resultSetConcurrency = ResultSet.CONCUR_READ_ONLY;
  private int resultSetHoldability = ResultSet.CLOSE_CURSORS_AT_COMMIT;
  /** Zero means no limit. */
  private long queryTimeOutMillis;

  /** Returns fresh options holding the defaults. */
  public static SqlRpcOptions defaultOptions() {
    return new SqlRpcOptions();
  }

  public ExecRequest.StatementType getStatementType() {
    return statementType;
  }

  public void setStatementType(ExecRequest.StatementType statementType) {
    this.statementType = statementType;
  }

  public boolean getIncludeGeneratedKeys() {
    return includeGeneratedKeys;
  }

  public void setIncludeGeneratedKeys(boolean includeGeneratedKeys) {
    this.includeGeneratedKeys = includeGeneratedKeys;
  }

  public int[] getGeneratedColumnIndices() {
    return generatedColumnIndices;
  }

  public void setGeneratedColumnIndices(int[] generatedColumnIndices) {
    this.generatedColumnIndices = generatedColumnIndices;
  }

  public String[] getGeneratedColumnNames() {
    return generatedColumnNames;
  }

  public void setGeneratedColumnNames(String[] generatedColumnNames) {
    this.generatedColumnNames = generatedColumnNames;
  }

  public int getFetchSize() {
    return fetchSize;
  }

  public void setFetchSize(int fetchSize) {
    this.fetchSize = fetchSize;
  }

  public int getMaxRows() {
    return maxRows;
  }

  public void setMaxRows(int maxRows) {
    this.maxRows = maxRows;
  }

  public int getMaxFieldSize() {
    return maxFieldSize;
  }

  public void setMaxFieldSize(int maxFieldSize) {
    this.maxFieldSize = maxFieldSize;
  }

  public boolean isPoolable() {
    return poolable;
  }

  public void setPoolable(boolean poolable) {
    this.poolable = poolable;
  }

  public int getFetchDirection() {
    return fetchDirection;
  }

  public void setFetchDirection(int fetchDirection) {
    this.fetchDirection = fetchDirection;
  }

  public String getCursorName() {
    return cursorName;
  }

  public void setCursorName(String cursorName) {
    this.cursorName = cursorName;
  }

  public boolean getEscapeProcessing() {
    return escapeProcessing;
  }

  public void setEscapeProcessing(boolean escapeProcessing) {
    this.escapeProcessing = escapeProcessing;
  }

  public int getResultSetType() {
    return resultSetType;
  }

  public void setResultSetType(int resultSetType) {
    this.resultSetType = resultSetType;
  }

  public int getResultSetConcurrency() {
    return resultSetConcurrency;
  }

  public void setResultSetConcurrency(int resultSetConcurrency) {
    this.resultSetConcurrency = resultSetConcurrency;
  }

  public int getResultSetHoldability() {
    return resultSetHoldability;
  }

  public void setResultSetHoldability(int resultSetHoldability) {
    this.resultSetHoldability = resultSetHoldability;
  }

  public long getQueryTimeOutMillis() {
    return queryTimeOutMillis;
  }

  public void setQueryTimeOutMillis(long queryTimeOutMillis) {
    this.queryTimeOutMillis = queryTimeOutMillis;
  }

  public void clearQueryTimeOutMillis() {
    this.queryTimeOutMillis = 0;
  }
}
