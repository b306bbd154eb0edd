/*
 * Runs one SQL text with bound parameters. Each typed setter converts its value to wire bytes
 * through bind and put, which store it in a map sorted by parameter index. execute sends the text,
 * the shared statement options and the bind variables built from that map, while executeBatch
 * sends the rows that addBatch captured. Bound parameters outlive both execute and addBatch and
 * are dropped only by clearParameters, so each later run resends them unless they are overwritten.
 * The options object, set here to the prepared-statement type and given any generated-key
 * settings, goes with every execute and batch.
 */
package com.google.cloud.sql.jdbc;

import com.google.appengine.repackaged.com.google.protobuf.ByteString;
import com.google.cloud.sql.jdbc.internal.BoundValue;
import com.google.cloud.sql.jdbc.internal.DataTypeConverters;
import com.google.cloud.sql.jdbc.internal.Exceptions;
import com.google.cloud.sql.jdbc.internal.JdbcType;
import com.google.cloud.sql.jdbc.internal.Url;
import com.google.protos.cloud.sql.Client;
import com.google.protos.cloud.sql.ExecRequest;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A statement with parameters, prepared and run by the service. Parameter values are kept in wire
 * form, made by {@link DataTypeConverters}, and sent as bind variables.
 */
public class PreparedStatement extends Statement implements java.sql.PreparedStatement {
  private final String sql;

  /** The parameters bound so far, by 1-based index. */
  final Map<Integer, BoundValue> parameters = new TreeMap<Integer, BoundValue>();

  /**
   * Holds one list of bind variables per addBatch call, in the order the rows were added; each row
   * is its own list, so later binds do not alter earlier rows.
   */
  private final List<List<Client.BindVariableProto>> batchRows =
      new ArrayList<List<Client.BindVariableProto>>();

  PreparedStatement(String sql, int resultSetType, int resultSetConcurrency,
      int resultSetHoldability, Connection connection, Url url) throws SQLException {
    super(resultSetType, resultSetConcurrency, resultSetHoldability, connection, url);
    this.sql = sql;
    // Every request sent with these options is tagged as a prepared statement.
    options.setStatementType(ExecRequest.StatementType.PREPARED_STATEMENT);
  }

  void setIncludeGeneratedKeys(boolean include) {
    // These setters only record settings in options, which take effect on the next execute or
    // executeBatch because both send options.
    options.setIncludeGeneratedKeys(include);
  }

  void setGeneratedColumnIndices(int[] columnIndexes) {
    options.setGeneratedColumnIndices(columnIndexes);
  }

  void setGeneratedColumnNames(String[] columnNames) {
    options.setGeneratedColumnNames(columnNames);
  }

  /** The bind variables of the bound parameters, in index order. */
  List<Client.BindVariableProto> bindVariables() {
    // The TreeMap iterates in ascending key order, so indices bound as 3, 1, 2 come out as 1, 2,
    // 3. A gap, such as 1 and 3 bound with no 2, yields two variables, each tagged with its own
    // index.
    List<Client.BindVariableProto> variables = new ArrayList<Client.BindVariableProto>();
    for (Map.Entry<Integer, BoundValue> e : parameters.entrySet()) {
      variables.add(e.getValue().toProto(e.getKey(), null));
    }
    return variables;
  }

  /** Binds a value in wire form (null for SQL NULL). */
  void put(int parameterIndex, JdbcType type, ByteString value) throws SQLException {
    // A closed statement rejects new values here; a second bind at the same index replaces the
    // first, as Map.put does.
    checkOpen();
    parameters.put(parameterIndex,
        new BoundValue(type, value, Client.BindVariableProto.Direction.IN));
  }

  /** Binds a value through the converter of its class, or of the type where one overrides it. */
  private void bind(int parameterIndex, JdbcType type, Object value, Class<?> valueClass)
      throws SQLException {
    try {
      // The converter runs before put, so a value that cannot be converted fails without touching
      // the map, and any earlier value at that index stays bound.
      put(parameterIndex, type,
          DataTypeConverters.getConverter(type, valueClass).toByteString(value));
    } catch (UnsupportedOperationException e) {
      // Converters report an unsupported type or class with UnsupportedOperationException;
      // rewrapping keeps its message but gives callers the SQLException that JDBC methods declare.
      throw Exceptions.newSqlException(e.getMessage(), e);
    }
  }

  @Override
  public boolean execute() throws SQLException {
    startExecution();
    // Parameters are read when the request is built, so whatever is bound at this moment is sent,
    // and the boolean from setResult becomes execute's return value.
    return setResult(connection.executeSql(options, sql, bindVariables()).getResult());
  }

  @Override
  public ResultSet executeQuery() throws SQLException {
    execute();
    // Runs the same request as execute; requireResultSet then supplies the result set from that
    // run.
    return requireResultSet();
  }

  @Override
  public int executeUpdate() throws SQLException {
    execute();
    // The count returned is the one getUpdateCount reports for the run just made.
    return getUpdateCount();
  }

  @Override
  public void addBatch() throws SQLException {
    checkOpen();
    // bindVariables builds a new list, so this row is a snapshot: binding new values afterwards
    // changes the next row, not this one. Parameters stay bound, so a row that differs only at
    // index 2 needs just a setter for index 2 before the next addBatch.
    batchRows.add(bindVariables());
  }

  @Override
  public void clearBatch() throws SQLException {
    // The rows kept here are separate from whatever Statement clears, so they need their own
    // clear.
    super.clearBatch();
    batchRows.clear();
  }

  @Override
  public int[] executeBatch() throws SQLException {
    startExecution();
    // The copy is needed because batchRows is cleared before the call, and passing batchRows
    // itself would send an empty list. Clearing first also means the queued rows are gone even if
    // the call throws.
    List<List<Client.BindVariableProto>> rows =
        new ArrayList<List<Client.BindVariableProto>>(batchRows);
    batchRows.clear();
    // batchCounts turns the service's batch result into the per-row count array that JDBC returns.
    return batchCounts(connection.executeBatchSql(options, sql, rows).getResult());
  }

  @Override
  public void clearParameters() throws SQLException {
    checkOpen();
    // Only the parameter map is emptied; rows already queued by addBatch are kept.
    parameters.clear();
  }

  @Override
  public ParameterMetaData getParameterMetaData() throws SQLException {
    checkOpen();
    // The metadata is built from the parameters bound so far.
    return new ParameterMetadata(parameters);
  }

  @Override
  public void setNull(int parameterIndex, int sqlType) throws SQLException {
    // A null ByteString is the SQL NULL marker that put stores, and the JDBC type code decides the
    // declared type; for example, Types.INTEGER binds a NULL typed INTEGER.
    put(parameterIndex, JdbcType.forCode(sqlType), null);
  }

  @Override
  public void setNull(int parameterIndex, int sqlType, String typeName) throws SQLException {
    // The type name is ignored; only sqlType decides the bound type.
    setNull(parameterIndex, sqlType);
  }

  @Override
  public void setBoolean(int parameterIndex, boolean x) throws SQLException {
    // The boxed class picks the converter, and the JdbcType tells the service the value's SQL
    // type; bind needs both.
    bind(parameterIndex, JdbcType.JDBC_TYPE_BOOLEAN, x, Boolean.class);
  }

  @Override
  public void setByte(int parameterIndex, byte x) throws SQLException {
    bind(parameterIndex, JdbcType.JDBC_TYPE_TINYINT, x, Byte.class);
  }

  @Override
  public void setShort(int parameterIndex, short x) throws SQLException {
    bind(parameterIndex, JdbcType.JDBC_TYPE_SMALLINT, x, Short.class);
  }

  @Override
  public void setInt(int parameterIndex, int x) throws SQLException {
    bind(parameterIndex, JdbcType.JDBC_TYPE_INTEGER, x, Integer.class);
  }

  @Override
  public void setLong(int parameterIndex, long x) throws SQLException {
    bind(parameterIndex, JdbcType.JDBC_TYPE_BIGINT, x, Long.class);
  }

  @Override
  public void setFloat(int parameterIndex, float x) throws SQLException {
    bind(parameterIndex, JdbcType.JDBC_TYPE_REAL, x, Float.class);
  }

  @Override
  public void setDouble(int parameterIndex, double x) throws SQLException {
    bind(parameterIndex, JdbcType.JDBC_TYPE_DOUBLE, x, Double.class);
  }

  @Override
  public void setBigDecimal(int parameterIndex, BigDecimal x) throws SQLException {
    bind(parameterIndex, JdbcType.JDBC_TYPE_DECIMAL, x, BigDecimal.class);
  }

  @Override
  public void setString(int parameterIndex, String x) throws SQLException {
    bind(parameterIndex, JdbcType.JDBC_TYPE_VARCHAR, x, String.class);
  }

  @Override
  public void setNString(int parameterIndex, String x) throws SQLException {
    // This differs from setString only in the JdbcType passed to bind.
    bind(parameterIndex, JdbcType.JDBC_TYPE_NVARCHAR, x, String.class);
  }

  @Override
  public void setBytes(int parameterIndex, byte[] x) throws SQLException {
    bind(parameterIndex, JdbcType.JDBC_TYPE_VARBINARY, x, byte[].class);
  }

  @Override
  public void setDate(int parameterIndex, Date x) throws SQLException {
    bind(parameterIndex, JdbcType.JDBC_TYPE_DATE, x, Date.class);
  }

  @Override
  public void setTime(int parameterIndex, Time x) throws SQLException {
    bind(parameterIndex, JdbcType.JDBC_TYPE_TIME, x, Time.class);
  }

  @Override
  public void setTimestamp(int parameterIndex, Timestamp x) throws SQLException {
    bind(parameterIndex, JdbcType.JDBC_TYPE_TIMESTAMP, x, Timestamp.class);
  }

  @Override
  public void setBlob(int parameterIndex, Blob x) throws SQLException {
    bind(parameterIndex, JdbcType.JDBC_TYPE_BLOB, x, Blob.class);
  }

  @Override
  public void setClob(int parameterIndex, Clob x) throws SQLException {
    bind(parameterIndex, JdbcType.JDBC_TYPE_CLOB, x, Clob.class);
  }

  @Override
  public void setNClob(int parameterIndex, NClob x) throws SQLException {
    bind(parameterIndex, JdbcType.JDBC_TYPE_NCLOB, x, NClob.class);
  }

  /** The SQL type comes from the value's class; null is sent as SQL NULL of type NULL. */
  @Override
  public void setObject(int parameterIndex, Object x) throws SQLException {
    if (x == null) {
      setNull(parameterIndex, Types.NULL);
    } else {
      // The runtime class is used, so a subclass value picks its own converter, and
      // JdbcType.forValue derives the SQL type from the value itself.
      bind(parameterIndex, JdbcType.forValue(x), x, x.getClass());
    }
  }

  /** Sent as the target type; JDBC_TYPE_BIT picks the BIT converter whatever the value's class. */
  @Override
  public void setObject(int parameterIndex, Object x, int targetSqlType) throws SQLException {
    JdbcType type = JdbcType.forCode(targetSqlType);
    if (x == null) {
      // A null with a target type is bound as NULL of that type, unlike the two-argument form,
      // which uses Types.NULL.
      put(parameterIndex, type, null);
    } else {
      bind(parameterIndex, type, x, x.getClass());
    }
  }

  @Override
  public void setObject(int parameterIndex, Object x, int targetSqlType, int scaleOrLength)
      throws SQLException {
    // scaleOrLength is dropped, and the value is converted exactly as in the three-argument form.
    setObject(parameterIndex, x, targetSqlType);
  }

  @Override
  public ResultSetMetaData getMetaData() throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setArray(int parameterIndex, Array x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setAsciiStream(int parameterIndex, InputStream x, int length) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setAsciiStream(int parameterIndex, InputStream x, long length) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setAsciiStream(int parameterIndex, InputStream x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setBinaryStream(int parameterIndex, InputStream x, int length) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setBinaryStream(int parameterIndex, InputStream x, long length) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setBinaryStream(int parameterIndex, InputStream x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setBlob(int parameterIndex, InputStream x, long length) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setBlob(int parameterIndex, InputStream x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setCharacterStream(int parameterIndex, Reader reader, int length)
      throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setCharacterStream(int parameterIndex, Reader reader, long length)
      throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setCharacterStream(int parameterIndex, Reader reader) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setClob(int parameterIndex, Reader reader, long length) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setClob(int parameterIndex, Reader reader) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setDate(int parameterIndex, Date x, Calendar cal) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setNCharacterStream(int parameterIndex, Reader reader, long length)
      throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setNCharacterStream(int parameterIndex, Reader reader) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setNClob(int parameterIndex, Reader reader, long length) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setNClob(int parameterIndex, Reader reader) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setRef(int parameterIndex, Ref x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setRowId(int parameterIndex, RowId x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setSQLXML(int parameterIndex, SQLXML x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setTime(int parameterIndex, Time x, Calendar cal) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setURL(int parameterIndex, URL x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setUnicodeStream(int parameterIndex, InputStream x, int length) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }
}
