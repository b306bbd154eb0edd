/*
 * Runs a stored-procedure call through the service and reads back the values of its OUT and INOUT
 * parameters. Parameters registered by position live in the inherited parameters map, where put
 * and registerOutParameter merge their directions, while parameters registered by name sit in
 * namedParameters; bindVariables appends the named ones after the positional ones when a request
 * is built. Each execution begins with an empty output list: startExecution clears it and
 * setResult fills it from any result that carries output variables. The getters find an output by
 * position or by case-insensitive name, convert it with the shared converters and record in
 * wasNull whether it had no value, so wasNull speaks only for the latest getter that reached a
 * value.
 */
package com.google.cloud.sql.jdbc;

import com.google.appengine.repackaged.com.google.protobuf.ByteString;
import com.google.cloud.sql.jdbc.internal.BoundValue;
import com.google.cloud.sql.jdbc.internal.DataTypeConverters;
import com.google.cloud.sql.jdbc.internal.Exceptions;
import com.google.cloud.sql.jdbc.internal.JdbcType;
import com.google.cloud.sql.jdbc.internal.Url;
import com.google.protos.cloud.sql.Client;
import com.google.protos.cloud.sql.Client.BindVariableProto.Direction;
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
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A call of a stored procedure. OUT and INOUT parameters are registered with their type and sent
 * as bind variables of that direction; the service answers their values as the result's output
 * variables, read here by index or by name.
 */
public class CallableStatement extends PreparedStatement implements java.sql.CallableStatement {
  /** OUT parameters registered by name. */
  private final Map<String, BoundValue> namedParameters = new LinkedHashMap<String, BoundValue>();

  /**
   * Output variables of the latest result that carried any. The list is empty until then and
   * emptied again at each execution start, so any getter called before such a result arrives
   * throws for every index and name.
   */
  private List<Client.BindVariableProto> outputs = Collections.emptyList();

  /**
   * True when the last getter that reached value() found an output without a value. It stays false
   * until a getter runs, and it is left unchanged when the lookup or the open check throws first.
   */
  private boolean wasNull;

  CallableStatement(String sql, int resultSetType, int resultSetConcurrency,
      int resultSetHoldability, Connection connection, Url url) throws SQLException {
    super(sql, resultSetType, resultSetConcurrency, resultSetHoldability, connection, url);
    // Tags the inherited request options with the callable statement type before this object is
    // handed out.
    options.setStatementType(ExecRequest.StatementType.CALLABLE_STATEMENT);
  }

  /**
   * Builds the positional bind variables through the superclass, then adds one per name-registered
   * parameter in registration order, because the map is a LinkedHashMap. Each named variable is
   * sent with position 0 and its name instead of a position. Registering a name again replaces its
   * entry but keeps its first place in that order.
   */
  @Override
  List<Client.BindVariableProto> bindVariables() {
    List<Client.BindVariableProto> variables = super.bindVariables();
    for (Map.Entry<String, BoundValue> e : namedParameters.entrySet()) {
      variables.add(e.getValue().toProto(0, e.getKey()));
    }
    return variables;
  }

  /** A value set on a registered OUT parameter makes it INOUT. */
  @Override
  void put(int parameterIndex, JdbcType type, ByteString value) throws SQLException {
    checkOpen();
    BoundValue old = parameters.get(parameterIndex);
    // An index already registered as OUT or INOUT keeps its output side; an unregistered index or
    // a plain IN entry becomes IN. The type passed here replaces any registered type. Example:
    // registerOutParameter(2, INTEGER) followed by put(2, type, v) stores INOUT with v, while
    // put(3, type, v) alone stores IN.
    boolean out = old != null && old.getDirection() != Direction.IN;
    parameters.put(parameterIndex,
        new BoundValue(type, value, out ? Direction.INOUT : Direction.IN));
  }

  @Override
  void startExecution() throws SQLException {
    super.startExecution();
    // Runs after the superclass reset, so outputs left by an earlier run cannot be read after a
    // new execution starts; setResult refills the list.
    outputs = Collections.emptyList();
  }

  @Override
  boolean setResult(Client.ResultProto result) throws SQLException {
    // Only a result that carries output variables replaces the list, so a later result without any
    // leaves the earlier outputs readable.
    if (result.getOutputVariableCount() > 0) {
      outputs = result.getOutputVariableList();
    }
    return super.setResult(result);
  }

  /**
   * Linear search of outputs for the first entry whose position equals the index. When nothing
   * matches, including when no result with outputs has arrived yet, it throws SQLException naming
   * the index.
   */
  private Client.BindVariableProto output(int parameterIndex) throws SQLException {
    for (Client.BindVariableProto v : outputs) {
      if (v.getPosition() == parameterIndex) {
        return v;
      }
    }
    throw Exceptions.newSqlException("No output parameter " + parameterIndex);
  }

  /**
   * Returns the first named output equal to the argument ignoring case, so "Total" matches an
   * output named "TOTAL". Unnamed outputs are skipped, and a null name never matches, so it throws
   * "No output parameter null".
   */
  private Client.BindVariableProto output(String parameterName) throws SQLException {
    for (Client.BindVariableProto v : outputs) {
      if (v.hasName() && v.getName().equalsIgnoreCase(parameterName)) {
        return v;
      }
    }
    throw Exceptions.newSqlException("No output parameter " + parameterName);
  }

  /**
   * Converts one output to the requested Java class with the converter for that class. An output
   * without a value passes null to the conversion and sets wasNull; the open check runs first, so
   * a closed statement throws before wasNull changes.
   */
  private <T> T value(Client.BindVariableProto output, Class<T> type) throws SQLException {
    checkOpen();
    wasNull = !output.hasValue();
    return ResultSet.convert(
        DataTypeConverters.getConverter(type), wasNull ? null : output.getValue());
  }

  /**
   * Picks the Java class from the output's reported SQL type through ResultSet.objectClass, then
   * reads the output as that class.
   */
  private Object object(Client.BindVariableProto output) throws SQLException {
    return object(output, ResultSet.objectClass(output.getType()));
  }

  /** SQL NULL is null here, where the numeric converters give 0. */
  private <T> T object(Client.BindVariableProto output, Class<T> type) throws SQLException {
    T value = value(output, type);
    // wasNull was just set by value(), so it tells whether this particular output had no value.
    return wasNull ? null : value;
  }

  /**
   * Registers the index as an output of the given JDBC type. When a value was bound first (an IN
   * or INOUT entry), that value is kept and the direction becomes INOUT; otherwise the entry
   * becomes OUT with no value, which also replaces an earlier OUT registration. Example: put(1,
   * type, v) followed by registerOutParameter(1, Types.INTEGER) leaves INOUT holding v with the
   * INTEGER type.
   */
  @Override
  public void registerOutParameter(int parameterIndex, int sqlType) throws SQLException {
    checkOpen();
    BoundValue old = parameters.get(parameterIndex);
    boolean in = old != null && old.getDirection() != Direction.OUT;
    parameters.put(parameterIndex, new BoundValue(JdbcType.forCode(sqlType),
        in ? old.getValue() : null, in ? Direction.INOUT : Direction.OUT));
  }

  /**
   * The scale is not used; this behaves exactly as the two-argument form.
   */
  @Override
  public void registerOutParameter(int parameterIndex, int sqlType, int scale)
      throws SQLException {
    registerOutParameter(parameterIndex, sqlType);
  }

  /**
   * The type name is not used; only the JDBC type code is recorded.
   */
  @Override
  public void registerOutParameter(int parameterIndex, int sqlType, String typeName)
      throws SQLException {
    registerOutParameter(parameterIndex, sqlType);
  }

  /**
   * Name-registered parameters are kept apart from positional ones and are always stored as OUT
   * with no value. Registering the same name again replaces its type but keeps the entry's
   * original place in iteration order.
   */
  @Override
  public void registerOutParameter(String parameterName, int sqlType) throws SQLException {
    checkOpen();
    namedParameters.put(parameterName,
        new BoundValue(JdbcType.forCode(sqlType), null, Direction.OUT));
  }

  /**
   * The scale is not used; this behaves exactly as the two-argument form for names.
   */
  @Override
  public void registerOutParameter(String parameterName, int sqlType, int scale)
      throws SQLException {
    registerOutParameter(parameterName, sqlType);
  }

  /**
   * The type name is not used, as in the positional form.
   */
  @Override
  public void registerOutParameter(String parameterName, int sqlType, String typeName)
      throws SQLException {
    registerOutParameter(parameterName, sqlType);
  }

  /**
   * Clears the positional entries through the superclass and the name-registered outputs here, so
   * the next execution sends neither kind of parameter.
   */
  @Override
  public void clearParameters() throws SQLException {
    super.clearParameters();
    namedParameters.clear();
  }

  /**
   * Reports the state left by the latest getter that reached a value, after checking that the
   * statement is open.
   */
  @Override
  public boolean wasNull() throws SQLException {
    checkOpen();
    return wasNull;
  }

  /**
   * Each positional getter looks the output up by position and converts it; an output without a
   * value sets wasNull.
   */
  @Override
  public String getString(int parameterIndex) throws SQLException {
    return value(output(parameterIndex), String.class);
  }

  @Override
  public String getNString(int parameterIndex) throws SQLException {
    // Uses the same lookup and String conversion as getString, with no separate national-character
    // path.
    return value(output(parameterIndex), String.class);
  }

  @Override
  public boolean getBoolean(int parameterIndex) throws SQLException {
    // Reads the output as Boolean and hands the converted value to ResultSet.isTrue to get the
    // primitive result.
    return ResultSet.isTrue(value(output(parameterIndex), Boolean.class));
  }

  @Override
  public byte getByte(int parameterIndex) throws SQLException {
    // Unboxes the converted Byte. For an output without a value, a caller can tell a zero from SQL
    // NULL only through wasNull.
    return value(output(parameterIndex), Byte.class);
  }

  @Override
  public short getShort(int parameterIndex) throws SQLException {
    return value(output(parameterIndex), Short.class);
  }

  @Override
  public int getInt(int parameterIndex) throws SQLException {
    // Unboxed like the other primitive getters, so wasNull is the only signal that the output had
    // no value.
    return value(output(parameterIndex), Integer.class);
  }

  @Override
  public long getLong(int parameterIndex) throws SQLException {
    return value(output(parameterIndex), Long.class);
  }

  @Override
  public float getFloat(int parameterIndex) throws SQLException {
    return value(output(parameterIndex), Float.class);
  }

  @Override
  public double getDouble(int parameterIndex) throws SQLException {
    return value(output(parameterIndex), Double.class);
  }

  @Override
  public BigDecimal getBigDecimal(int parameterIndex) throws SQLException {
    // BigDecimal is a reference type, so the converter's result is returned as it is, without
    // unboxing.
    return value(output(parameterIndex), BigDecimal.class);
  }

  @Override
  public byte[] getBytes(int parameterIndex) throws SQLException {
    // The bytes come from the converter for byte[] applied to the output's value.
    return value(output(parameterIndex), byte[].class);
  }

  @Override
  public Date getDate(int parameterIndex) throws SQLException {
    return value(output(parameterIndex), Date.class);
  }

  @Override
  public Time getTime(int parameterIndex) throws SQLException {
    return value(output(parameterIndex), Time.class);
  }

  @Override
  public Timestamp getTimestamp(int parameterIndex) throws SQLException {
    return value(output(parameterIndex), Timestamp.class);
  }

  @Override
  public Blob getBlob(int parameterIndex) throws SQLException {
    // Blob, Clob and NClob values are all made by the converter registered for their class, from
    // the output's bytes.
    return value(output(parameterIndex), Blob.class);
  }

  @Override
  public Clob getClob(int parameterIndex) throws SQLException {
    return value(output(parameterIndex), Clob.class);
  }

  @Override
  public NClob getNClob(int parameterIndex) throws SQLException {
    return value(output(parameterIndex), NClob.class);
  }

  @Override
  public Object getObject(int parameterIndex) throws SQLException {
    // The class is chosen from the output's reported type, and the result is null rather than a
    // converter default when the output had no value.
    return object(output(parameterIndex));
  }

  @Override
  public <T> T getObject(int parameterIndex, Class<T> type) throws SQLException {
    // Converts the output to the caller's class and likewise returns null for an output without a
    // value.
    return object(output(parameterIndex), type);
  }

  @Override
  public String getString(String parameterName) throws SQLException {
    // Name getters search only the outputs of the latest result, never namedParameters, so a
    // registered name can be read only if the result carries an output variable with that name.
    return value(output(parameterName), String.class);
  }

  @Override
  public String getNString(String parameterName) throws SQLException {
    return value(output(parameterName), String.class);
  }

  @Override
  public boolean getBoolean(String parameterName) throws SQLException {
    // Same Boolean read and isTrue mapping as the positional form, after a case-insensitive name
    // lookup.
    return ResultSet.isTrue(value(output(parameterName), Boolean.class));
  }

  @Override
  public byte getByte(String parameterName) throws SQLException {
    return value(output(parameterName), Byte.class);
  }

  @Override
  public short getShort(String parameterName) throws SQLException {
    return value(output(parameterName), Short.class);
  }

  @Override
  public int getInt(String parameterName) throws SQLException {
    // Unboxes the converted Integer, so wasNull must be checked to tell a zero from SQL NULL.
    return value(output(parameterName), Integer.class);
  }

  @Override
  public long getLong(String parameterName) throws SQLException {
    return value(output(parameterName), Long.class);
  }

  @Override
  public float getFloat(String parameterName) throws SQLException {
    return value(output(parameterName), Float.class);
  }

  @Override
  public double getDouble(String parameterName) throws SQLException {
    return value(output(parameterName), Double.class);
  }

  @Override
  public BigDecimal getBigDecimal(String parameterName) throws SQLException {
    return value(output(parameterName), BigDecimal.class);
  }

  @Override
  public byte[] getBytes(String parameterName) throws SQLException {
    return value(output(parameterName), byte[].class);
  }

  @Override
  public Date getDate(String parameterName) throws SQLException {
    return value(output(parameterName), Date.class);
  }

  @Override
  public Time getTime(String parameterName) throws SQLException {
    return value(output(parameterName), Time.class);
  }

  @Override
  public Timestamp getTimestamp(String parameterName) throws SQLException {
    return value(output(parameterName), Timestamp.class);
  }

  @Override
  public Blob getBlob(String parameterName) throws SQLException {
    return value(output(parameterName), Blob.class);
  }

  @Override
  public Clob getClob(String parameterName) throws SQLException {
    return value(output(parameterName), Clob.class);
  }

  @Override
  public NClob getNClob(String parameterName) throws SQLException {
    return value(output(parameterName), NClob.class);
  }

  @Override
  public Object getObject(String parameterName) throws SQLException {
    // Chooses the class from the named output's reported type and returns null when the output had
    // no value.
    return object(output(parameterName));
  }

  @Override
  public <T> T getObject(String parameterName, Class<T> type) throws SQLException {
    // Converts the named output to the caller's class, returning null when the output had no
    // value.
    return object(output(parameterName), type);
  }

  @Override
  public Array getArray(String parameterName) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public Array getArray(int parameterIndex) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public BigDecimal getBigDecimal(int parameterIndex, int scale) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public Reader getCharacterStream(String parameterName) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public Reader getCharacterStream(int parameterIndex) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public Date getDate(String parameterName, Calendar cal) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public Date getDate(int parameterIndex, Calendar cal) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public Reader getNCharacterStream(String parameterName) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public Reader getNCharacterStream(int parameterIndex) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public Object getObject(String parameterName, Map<String, Class<?>> map) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public Object getObject(int parameterIndex, Map<String, Class<?>> map) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public Ref getRef(String parameterName) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public Ref getRef(int parameterIndex) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public RowId getRowId(String parameterName) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public RowId getRowId(int parameterIndex) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public SQLXML getSQLXML(String parameterName) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public SQLXML getSQLXML(int parameterIndex) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public Time getTime(String parameterName, Calendar cal) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public Time getTime(int parameterIndex, Calendar cal) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public Timestamp getTimestamp(String parameterName, Calendar cal) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public Timestamp getTimestamp(int parameterIndex, Calendar cal) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public URL getURL(String parameterName) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public URL getURL(int parameterIndex) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setAsciiStream(String parameterName, InputStream x, int length) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setAsciiStream(String parameterName, InputStream x, long length) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setAsciiStream(String parameterName, InputStream x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setBigDecimal(String parameterName, BigDecimal x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setBinaryStream(String parameterName, InputStream x, int length) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setBinaryStream(String parameterName, InputStream x, long length)
      throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setBinaryStream(String parameterName, InputStream x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setBlob(String parameterName, InputStream x, long length) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setBlob(String parameterName, InputStream x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setBlob(String parameterName, Blob x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setBoolean(String parameterName, boolean x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setByte(String parameterName, byte x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setBytes(String parameterName, byte[] x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setCharacterStream(String parameterName, Reader reader, int length)
      throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setCharacterStream(String parameterName, Reader reader, long length)
      throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setCharacterStream(String parameterName, Reader reader) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setClob(String parameterName, Reader reader, long length) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setClob(String parameterName, Reader reader) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setClob(String parameterName, Clob x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setDate(String parameterName, Date x, Calendar cal) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setDate(String parameterName, Date x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setDouble(String parameterName, double x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setFloat(String parameterName, float x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setInt(String parameterName, int x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setLong(String parameterName, long x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setNCharacterStream(String parameterName, Reader reader, long length)
      throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setNCharacterStream(String parameterName, Reader reader) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setNClob(String parameterName, Reader reader, long length) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setNClob(String parameterName, Reader reader) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setNClob(String parameterName, NClob x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setNString(String parameterName, String x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setNull(String parameterName, int sqlType, String typeName) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setNull(String parameterName, int sqlType) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setObject(String parameterName, Object x, int targetSqlType, int scaleOrLength)
      throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setObject(String parameterName, Object x, int targetSqlType) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setObject(String parameterName, Object x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setRowId(String parameterName, RowId x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setSQLXML(String parameterName, SQLXML x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setShort(String parameterName, short x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setString(String parameterName, String x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setTime(String parameterName, Time x, Calendar cal) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setTime(String parameterName, Time x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setTimestamp(String parameterName, Timestamp x, Calendar cal) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setTimestamp(String parameterName, Timestamp x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setURL(String parameterName, URL x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }
}
