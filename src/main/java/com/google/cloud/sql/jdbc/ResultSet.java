/*
 * Presents a protobuf query result as a JDBC cursor that only moves forward and only reads. The
 * constructor indexes column labels case-insensitively and loads the first batch of tuples. next
 * walks that batch, and when the batch runs out while the result says more rows remain, it asks
 * the owning statement for the next batch by statement id. Every typed getter goes through value,
 * which checks that the cursor is open and on a row, records the null flag that wasNull reports,
 * and hands the raw bytes to a DataTypeConverter chosen by the target class. Label-based getters
 * resolve the label with findColumn and then call the index-based ones.
 */
package com.google.cloud.sql.jdbc;

import com.google.appengine.repackaged.com.google.protobuf.ByteString;
import com.google.cloud.sql.jdbc.internal.DataTypeConverter;
import com.google.cloud.sql.jdbc.internal.DataTypeConverters;
import com.google.cloud.sql.jdbc.internal.Exceptions;
import com.google.cloud.sql.jdbc.internal.Util;
import com.google.protos.cloud.sql.Client;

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
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A forward-only, read-only result set over the rows of a {@link Client.ResultProto}. Values are
 * read through {@link DataTypeConverters}. When the service sent only part of the rows, the rest
 * are fetched through the statement, a batch at a time.
 *
 * <p>It does not extend {@code internal.Wrapper}: the result-set constants there would clash with
 * those of {@link java.sql.ResultSet}.
 */
public class ResultSet implements java.sql.ResultSet {
  /** The statement that made this result; null for database metadata results. */
  private final Statement statement;

  /**
   * Built once from the column list of the first result and never replaced when later batches
   * load, so every batch is read against these columns.
   */
  private final ResultSetMetaData metaData;

  /** Lower-case column labels to 1-based column indexes; the first of equal labels wins. */
  private final Map<String, Integer> columnIndexes = Util.newHashMap();

  /** The rows of the current batch. */
  private List<Client.TupleProto> tuples;

  /** Index of the current row in {@link #tuples}; -1 before it, tuples.size() after the end. */
  private int tupleIndex;

  /** 1-based number of the current row over all batches. */
  private int row;

  /**
   * Copied from each loaded result; while true, next fetches another batch when the current one is
   * used up.
   */
  private boolean moreRows;

  /**
   * Id sent back to the statement's fetchRows to get the next batch; refreshed from each loaded
   * result.
   */
  private long statementId;

  /**
   * Null flag of the last value read through value(); next does not clear it, so it keeps
   * describing the previous read until another getter runs.
   */
  private boolean wasNull;

  /**
   * Set only by close; checkOpen turns every later call that checks it into an SQLException.
   */
  private boolean closed;

  /**
   * Only stored and returned by getFetchSize and setFetchSize; next never reads it.
   */
  private int fetchSize;

  /**
   * Package-private, so results come only from this package's statements or from the of factory.
   */
  ResultSet(Statement statement, Client.ResultProto result) {
    this.statement = statement;
    List<Client.ColumnProto> columns = result.getRows().getColumnsList();
    this.metaData = new ResultSetMetaData(columns);
    // Walks the columns from last to first so that, for equal labels, the lowest index is written
    // last and wins. Example: labels "ID" at 1 and "id" at 2 put id→2 and then id→1, so
    // findColumn("Id") returns 1.
    for (int i = columns.size(); i > 0; i--) {
      columnIndexes.put(ResultSetMetaData.label(columns.get(i - 1)).toLowerCase(Locale.ROOT), i);
    }
    // Loads the first batch after the label index is built; tupleIndex starts at -1, so the cursor
    // begins before the first row.
    load(result);
  }

  /**
   * Makes a result over values made on the client (generated keys, lists of the database
   * metadata): one column per label, all of one SQL type; a null value is SQL NULL.
   */
  static ResultSet of(Statement statement, int sqlType, List<String> labels,
      List<List<ByteString>> rows) {
    // Each label becomes both the name and the label of a column, so findColumn matches these
    // labels directly.
    Client.RowSetProto.Builder rowSet = Client.RowSetProto.newBuilder();
    for (String label : labels) {
      rowSet.addColumns(
          Client.ColumnProto.newBuilder().setName(label).setLabel(label).setType(sqlType).build());
    }
    for (List<ByteString> values : rows) {
      Client.TupleProto.Builder tuple = Client.TupleProto.newBuilder();
      for (int i = 0; i < values.size(); i++) {
        // A null value is stored as an empty placeholder so that later values keep their
        // positions, and its 0-based position goes into the nulls list that value() checks.
        // Example: values ["a", null] become values ["a", EMPTY] with nulls [1].
        tuple.addValues(values.get(i) == null ? ByteString.EMPTY : values.get(i));
        if (values.get(i) == null) {
          tuple.addNulls(i);
        }
      }
      rowSet.addTuples(tuple.build());
    }
    // More-rows is never set here, so it stays at the protobuf default of false, and next serves
    // only these rows without calling fetchRows.
    return new ResultSet(
        statement, Client.ResultProto.newBuilder().setRows(rowSet.build()).build());
  }

  /**
   * Replaces the current batch and resets tupleIndex to -1, so the next call to next lands on
   * index 0 of the new batch. row is left alone, so it keeps counting across batches.
   */
  private void load(Client.ResultProto result) {
    tuples = result.getRows().getTuplesList();
    tupleIndex = -1;
    moreRows = result.getMoreRows();
    statementId = result.getStatementId();
  }

  /**
   * Reads a wire value with a converter; text that does not parse, or a class with no converter,
   * is an SQLException.
   */
  static <T> T convert(DataTypeConverter<T> converter, ByteString value) throws SQLException {
    // value is null for SQL NULL, so what a null converts to depends on the converter for the
    // target class.
    try {
      return converter.toObject(value);
    } catch (IllegalArgumentException | UnsupportedOperationException e) {
      // Only these two runtime exceptions are wrapped; any other exception from the converter
      // passes through unchanged.
      throw Exceptions.newSqlException("Cannot convert value: " + e.getMessage(), e);
    }
  }

  /** The class getObject returns for a {@link Types} code. */
  static Class<?> objectClass(int sqlType) {
    // Codes not listed, such as VARCHAR or CHAR, fall to the default and read as String. The
    // smaller integer codes widen, so TINYINT and SMALLINT give Integer, and REAL gives Float
    // while FLOAT gives Double.
    switch (sqlType) {
      case Types.BIT: case Types.BOOLEAN: return Boolean.class;
      case Types.TINYINT: case Types.SMALLINT: case Types.INTEGER: return Integer.class;
      case Types.BIGINT: return Long.class;
      case Types.REAL: return Float.class;
      case Types.FLOAT: case Types.DOUBLE: return Double.class;
      case Types.DECIMAL: case Types.NUMERIC: return BigDecimal.class;
      case Types.DATE: return Date.class;
      case Types.TIME: return Time.class;
      case Types.TIMESTAMP: return Timestamp.class;
      case Types.BINARY: case Types.VARBINARY: case Types.LONGVARBINARY: return byte[].class;
      case Types.BLOB: return Blob.class;
      case Types.CLOB: return Clob.class;
      case Types.NCLOB: return NClob.class;
      default: return String.class;
    }
  }

  /**
   * Turns a possibly null Boolean into a primitive, treating null as false, so getBoolean returns
   * false for SQL NULL whenever the converter yields null.
   */
  static boolean isTrue(Boolean b) {
    return b != null && b;
  }

  /**
   * Called first by nearly every public method. close, isClosed and the wrapper methods skip it,
   * so they still work after closing.
   */
  private void checkOpen() throws SQLException {
    if (closed) {
      throw Exceptions.newSqlException("The result set is closed.");
    }
  }

  /** The wire value of a column of the current row; null for SQL NULL. */
  private ByteString value(int columnIndex) throws SQLException {
    checkOpen();
    // tupleIndex is -1 before the first next and tuples.size() after next returns false; both
    // positions are refused here before any tuple is touched.
    if (tupleIndex < 0 || tupleIndex >= tuples.size()) {
      throw Exceptions.newSqlException("No current row: before the first or after the last row.");
    }
    // The returned column is discarded; the call puts columnIndex through metaData.column before
    // the tuple's values list is indexed with it.
    metaData.column(columnIndex);
    Client.TupleProto tuple = tuples.get(tupleIndex);
    // The nulls list holds 0-based positions, so the 1-based columnIndex is shifted down. Example:
    // columnIndex 3 checks the nulls list for 2 and otherwise reads getValues(2). wasNull is set
    // on every read, whether or not the value is null.
    wasNull = tuple.getNullsList().contains(columnIndex - 1);
    return wasNull ? null : tuple.getValues(columnIndex - 1);
  }

  /**
   * Shared path of every typed getter: the open and row checks plus the null flag come from value,
   * and the conversion and its error wrapping come from convert.
   */
  private <T> T get(int columnIndex, Class<T> type) throws SQLException {
    return convert(DataTypeConverters.getConverter(type), value(columnIndex));
  }

  @Override
  public boolean next() throws SQLException {
    checkOpen();
    // Keeps fetching while the current batch has no row after tupleIndex and the service reports
    // more rows. It loops because a fetched batch may be empty yet still report more rows.
    // Example: a 2-row batch at tupleIndex 1 with moreRows true fetches a new batch, load resets
    // tupleIndex to -1, and the step below moves to index 0 with row 3.
    while (tupleIndex + 1 >= tuples.size() && moreRows) {
      load(statement.fetchRows(statementId));
    }
    if (tupleIndex + 1 < tuples.size()) {
      tupleIndex++;
      row++;
      return true;
    }
    // Parks the cursor after the end without counting a row, which is the state getRow,
    // isAfterLast and value() recognise. Calling next again keeps returning false.
    tupleIndex = tuples.size();
    return false;
  }

  @Override
  public void close() {
    // Only sets the flag; the loaded rows and the statement reference are kept as they are.
    closed = true;
  }

  @Override
  public boolean isClosed() {
    return closed;
  }

  @Override
  public boolean wasNull() throws SQLException {
    // Reports the null flag of whichever getter ran last, index-based or label-based, because both
    // set it through value().
    checkOpen();
    return wasNull;
  }

  @Override
  public int findColumn(String columnLabel) throws SQLException {
    checkOpen();
    // Lower-cases with Locale.ROOT, as the constructor does, so lookups match the stored keys
    // whatever the default locale is. Example: "Name" finds a column labelled "NAME".
    Integer index = columnIndexes.get(columnLabel.toLowerCase(Locale.ROOT));
    if (index == null) {
      throw Exceptions.newSqlException("Column not found: " + columnLabel);
    }
    return index;
  }

  @Override
  public ResultSetMetaData getMetaData() throws SQLException {
    checkOpen();
    return metaData;
  }

  @Override
  public Statement getStatement() throws SQLException {
    checkOpen();
    return statement;
  }

  @Override
  public String getString(int columnIndex) throws SQLException {
    // getString and getNString share the String converter, so national and plain text read alike.
    return get(columnIndex, String.class);
  }

  @Override
  public String getNString(int columnIndex) throws SQLException {
    return get(columnIndex, String.class);
  }

  @Override
  public boolean getBoolean(int columnIndex) throws SQLException {
    // A null Boolean from the converter becomes false through isTrue.
    return isTrue(get(columnIndex, Boolean.class));
  }

  @Override
  public byte getByte(int columnIndex) throws SQLException {
    // The converter's Byte is unboxed, so the value returned for SQL NULL depends on the Byte
    // converter; call wasNull to tell NULL apart from a real value.
    return get(columnIndex, Byte.class);
  }

  @Override
  public short getShort(int columnIndex) throws SQLException {
    return get(columnIndex, Short.class);
  }

  @Override
  public int getInt(int columnIndex) throws SQLException {
    return get(columnIndex, Integer.class);
  }

  @Override
  public long getLong(int columnIndex) throws SQLException {
    return get(columnIndex, Long.class);
  }

  @Override
  public float getFloat(int columnIndex) throws SQLException {
    return get(columnIndex, Float.class);
  }

  @Override
  public double getDouble(int columnIndex) throws SQLException {
    return get(columnIndex, Double.class);
  }

  @Override
  public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
    // Reads with the converter's own scale; the overloads that take a scale argument are not
    // routed here.
    return get(columnIndex, BigDecimal.class);
  }

  @Override
  public byte[] getBytes(int columnIndex) throws SQLException {
    // Binary columns come back as byte[] through the converter registered for that class.
    return get(columnIndex, byte[].class);
  }

  @Override
  public Date getDate(int columnIndex) throws SQLException {
    return get(columnIndex, Date.class);
  }

  @Override
  public Time getTime(int columnIndex) throws SQLException {
    return get(columnIndex, Time.class);
  }

  @Override
  public Timestamp getTimestamp(int columnIndex) throws SQLException {
    // Uses no Calendar; the overloads that take one throw instead of calling here.
    return get(columnIndex, Timestamp.class);
  }

  @Override
  public Blob getBlob(int columnIndex) throws SQLException {
    // Blob, Clob and NClob go through the same converter lookup as scalar types, so a class with
    // no converter surfaces as the SQLException from convert.
    return get(columnIndex, Blob.class);
  }

  @Override
  public Clob getClob(int columnIndex) throws SQLException {
    return get(columnIndex, Clob.class);
  }

  @Override
  public NClob getNClob(int columnIndex) throws SQLException {
    return get(columnIndex, NClob.class);
  }

  @Override
  public Object getObject(int columnIndex) throws SQLException {
    // The column's declared SQL type picks the class through objectClass. Example: a DECIMAL
    // column returns a BigDecimal, and a VARCHAR column returns a String through the default
    // branch. The metaData.column call runs before value's open and row checks.
    return getObject(columnIndex, objectClass(metaData.column(columnIndex).getType()));
  }

  /** SQL NULL is null here, where the numeric converters give 0. */
  @Override
  public <T> T getObject(int columnIndex, Class<T> type) throws SQLException {
    // get has already set wasNull by the time it returns, so checking the flag right after the
    // call reflects this column.
    T value = get(columnIndex, type);
    return wasNull ? null : value;
  }

  @Override
  public String getString(String columnLabel) throws SQLException {
    // findColumn runs first, so an unknown label or a closed result throws before any row check.
    return getString(findColumn(columnLabel));
  }

  @Override
  public String getNString(String columnLabel) throws SQLException {
    return getNString(findColumn(columnLabel));
  }

  @Override
  public boolean getBoolean(String columnLabel) throws SQLException {
    return getBoolean(findColumn(columnLabel));
  }

  @Override
  public byte getByte(String columnLabel) throws SQLException {
    return getByte(findColumn(columnLabel));
  }

  @Override
  public short getShort(String columnLabel) throws SQLException {
    return getShort(findColumn(columnLabel));
  }

  @Override
  public int getInt(String columnLabel) throws SQLException {
    return getInt(findColumn(columnLabel));
  }

  @Override
  public long getLong(String columnLabel) throws SQLException {
    return getLong(findColumn(columnLabel));
  }

  @Override
  public float getFloat(String columnLabel) throws SQLException {
    return getFloat(findColumn(columnLabel));
  }

  @Override
  public double getDouble(String columnLabel) throws SQLException {
    return getDouble(findColumn(columnLabel));
  }

  @Override
  public BigDecimal getBigDecimal(String columnLabel) throws SQLException {
    return getBigDecimal(findColumn(columnLabel));
  }

  @Override
  public byte[] getBytes(String columnLabel) throws SQLException {
    return getBytes(findColumn(columnLabel));
  }

  @Override
  public Date getDate(String columnLabel) throws SQLException {
    return getDate(findColumn(columnLabel));
  }

  @Override
  public Time getTime(String columnLabel) throws SQLException {
    return getTime(findColumn(columnLabel));
  }

  @Override
  public Timestamp getTimestamp(String columnLabel) throws SQLException {
    return getTimestamp(findColumn(columnLabel));
  }

  @Override
  public Blob getBlob(String columnLabel) throws SQLException {
    return getBlob(findColumn(columnLabel));
  }

  @Override
  public Clob getClob(String columnLabel) throws SQLException {
    return getClob(findColumn(columnLabel));
  }

  @Override
  public NClob getNClob(String columnLabel) throws SQLException {
    return getNClob(findColumn(columnLabel));
  }

  @Override
  public Object getObject(String columnLabel) throws SQLException {
    // Resolves the label, then takes the class from the column's SQL type, as the index-based
    // getObject does.
    return getObject(findColumn(columnLabel));
  }

  @Override
  public <T> T getObject(String columnLabel, Class<T> type) throws SQLException {
    return getObject(findColumn(columnLabel), type);
  }

  @Override
  public int getRow() throws SQLException {
    checkOpen();
    // Returns the 1-based row while the cursor is on a row, and 0 both before the first next (row
    // is 0) and after the end (tupleIndex equals tuples.size()). Example: with three rows, after
    // next returns false, getRow gives 0, not 3.
    return tupleIndex < tuples.size() ? row : 0;
  }

  @Override
  public boolean isBeforeFirst() throws SQLException {
    checkOpen();
    // Looks only at the current batch, so an empty first batch reports false even when more rows
    // would still be fetched.
    return row == 0 && !tuples.isEmpty();
  }

  @Override
  public boolean isAfterLast() throws SQLException {
    checkOpen();
    // Needs at least one row to have been read, so an empty result never reports after-last.
    return row > 0 && tupleIndex >= tuples.size();
  }

  @Override
  public boolean isFirst() throws SQLException {
    checkOpen();
    // row counts across batches, so only the very first row overall matches, whichever batch holds
    // it.
    return row == 1 && tupleIndex < tuples.size();
  }

  @Override
  public boolean isLast() throws SQLException {
    checkOpen();
    // True only on the last tuple of a batch that reports no more rows. If the service reports
    // more rows and then sends an empty batch, the real last row reads false here.
    return row > 0 && tupleIndex == tuples.size() - 1 && !moreRows;
  }

  @Override
  public int getFetchSize() throws SQLException {
    checkOpen();
    return fetchSize;
  }

  /** Kept only as a hint: the statement's fetch size decides how many rows come at a time. */
  @Override
  public void setFetchSize(int rows) throws SQLException {
    checkOpen();
    // Zero is accepted; a negative count goes to Util.checkArgument with the argument name and
    // value.
    Util.checkArgument(rows >= 0, "rows", rows);
    fetchSize = rows;
  }

  @Override
  public int getFetchDirection() throws SQLException {
    checkOpen();
    // Fixed to match next being the only move; setFetchDirection throws rather than changing it.
    return FETCH_FORWARD;
  }

  @Override
  public int getType() throws SQLException {
    checkOpen();
    // Declares the only cursor type next supports, which is why the scroll methods below throw.
    return TYPE_FORWARD_ONLY;
  }

  @Override
  public int getConcurrency() throws SQLException {
    checkOpen();
    return CONCUR_READ_ONLY;
  }

  @Override
  public int getHoldability() throws SQLException {
    checkOpen();
    // Returns a fixed constant; nothing in this class acts on commits.
    return CLOSE_CURSORS_AT_COMMIT;
  }

  @Override
  public SQLWarning getWarnings() throws SQLException {
    checkOpen();
    // No warnings are ever collected, so this is null for every open result.
    return null;
  }

  @Override
  public void clearWarnings() throws SQLException {
    // Nothing to clear; it only checks that the result is open.
    checkOpen();
  }

  @Override
  public <T> T unwrap(Class<T> iface) throws SQLException {
    // Only this object itself can be unwrapped. Example: unwrap(java.sql.ResultSet.class) returns
    // this, while an interface this class does not implement throws.
    if (!iface.isInstance(this)) {
      throw Exceptions.newSqlException(getClass().getName() + " does not wrap " + iface.getName());
    }
    return iface.cast(this);
  }

  @Override
  public boolean isWrapperFor(Class<?> iface) {
    // Skips checkOpen, so it answers the same after close.
    return iface.isInstance(this);
  }

  @Override
  public boolean absolute(int row) throws SQLException {
    // Positioned moves other than next throw the exception from
    // Exceptions.newNotYetImplementedException, in line with the TYPE_FORWARD_ONLY that getType
    // reports.
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void afterLast() throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void beforeFirst() throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void cancelRowUpdates() throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void deleteRow() throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public boolean first() throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public Array getArray(String columnLabel) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public Array getArray(int columnIndex) throws SQLException {
    // Array values have no entry in objectClass and no getter path here, so both overloads throw.
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public InputStream getAsciiStream(String columnLabel) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public InputStream getAsciiStream(int columnIndex) throws SQLException {
    // The stream getters throw for every column type; getBytes and getString read the same values
    // whole.
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public BigDecimal getBigDecimal(String columnLabel, int scale) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
    // Scale-taking overloads throw; getBigDecimal without a scale returns the converter's value.
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public InputStream getBinaryStream(String columnLabel) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public InputStream getBinaryStream(int columnIndex) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public Reader getCharacterStream(String columnLabel) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public Reader getCharacterStream(int columnIndex) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public String getCursorName() throws SQLException {
    // Named cursors are not offered, so this throws even on an open result.
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public Date getDate(String columnLabel, Calendar cal) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public Date getDate(int columnIndex, Calendar cal) throws SQLException {
    // The Calendar overloads of getDate, getTime and getTimestamp all throw; the plain overloads
    // convert without a calendar.
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public Reader getNCharacterStream(String columnLabel) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public Reader getNCharacterStream(int columnIndex) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public Object getObject(String columnLabel, Map<String, Class<?>> map) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public Object getObject(int columnIndex, Map<String, Class<?>> map) throws SQLException {
    // Type maps are not consulted; getObject(int, Class) is the typed read this class supports.
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public Ref getRef(String columnLabel) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public Ref getRef(int columnIndex) throws SQLException {
    // Ref, RowId, SQLXML and URL values all throw in both their label and index forms.
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public RowId getRowId(String columnLabel) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public RowId getRowId(int columnIndex) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public SQLXML getSQLXML(String columnLabel) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public SQLXML getSQLXML(int columnIndex) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public Time getTime(String columnLabel, Calendar cal) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public Time getTime(int columnIndex, Calendar cal) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public Timestamp getTimestamp(String columnLabel, Calendar cal) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public URL getURL(String columnLabel) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public URL getURL(int columnIndex) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public InputStream getUnicodeStream(String columnLabel) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public InputStream getUnicodeStream(int columnIndex) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void insertRow() throws SQLException {
    // Insert-row operations throw, matching the CONCUR_READ_ONLY that getConcurrency reports.
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public boolean last() throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void moveToCurrentRow() throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void moveToInsertRow() throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public boolean previous() throws SQLException {
    // Backward and relative moves throw like the other positioned moves; only next changes the
    // cursor.
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void refreshRow() throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public boolean relative(int rows) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public boolean rowDeleted() throws SQLException {
    // Row state checks throw rather than answer, since this result never changes its rows.
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public boolean rowInserted() throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public boolean rowUpdated() throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void setFetchDirection(int direction) throws SQLException {
    // Changing the direction throws; getFetchDirection always reports FETCH_FORWARD.
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateArray(String columnLabel, Array x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateArray(int columnIndex, Array x) throws SQLException {
    // Every update method throws, in both label and index forms, because the result is read-only.
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateAsciiStream(String columnLabel, InputStream x, int length) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateAsciiStream(String columnLabel, InputStream x, long length)
      throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateAsciiStream(String columnLabel, InputStream x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateAsciiStream(int columnIndex, InputStream x, long length) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateAsciiStream(int columnIndex, InputStream x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateBigDecimal(String columnLabel, BigDecimal x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateBinaryStream(String columnLabel, InputStream x, int length)
      throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateBinaryStream(String columnLabel, InputStream x, long length)
      throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateBinaryStream(String columnLabel, InputStream x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateBinaryStream(int columnIndex, InputStream x, long length) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateBinaryStream(int columnIndex, InputStream x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateBlob(String columnLabel, InputStream x, long length) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateBlob(String columnLabel, InputStream x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateBlob(String columnLabel, Blob x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateBlob(int columnIndex, InputStream x, long length) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateBlob(int columnIndex, InputStream x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateBlob(int columnIndex, Blob x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateBoolean(String columnLabel, boolean x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateBoolean(int columnIndex, boolean x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateByte(String columnLabel, byte x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateByte(int columnIndex, byte x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateBytes(String columnLabel, byte[] x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateBytes(int columnIndex, byte[] x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateCharacterStream(String columnLabel, Reader reader, int length)
      throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateCharacterStream(String columnLabel, Reader reader, long length)
      throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateCharacterStream(String columnLabel, Reader reader) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateCharacterStream(int columnIndex, Reader reader, int length)
      throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateCharacterStream(int columnIndex, Reader reader, long length)
      throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateCharacterStream(int columnIndex, Reader reader) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateClob(String columnLabel, Reader reader, long length) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateClob(String columnLabel, Reader reader) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateClob(String columnLabel, Clob x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateClob(int columnIndex, Reader reader, long length) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateClob(int columnIndex, Reader reader) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateClob(int columnIndex, Clob x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateDate(String columnLabel, Date x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateDate(int columnIndex, Date x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateDouble(String columnLabel, double x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateDouble(int columnIndex, double x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateFloat(String columnLabel, float x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateFloat(int columnIndex, float x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateInt(String columnLabel, int x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateInt(int columnIndex, int x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateLong(String columnLabel, long x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateLong(int columnIndex, long x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateNCharacterStream(String columnLabel, Reader reader, long length)
      throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateNCharacterStream(String columnLabel, Reader reader) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateNCharacterStream(int columnIndex, Reader reader, long length)
      throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateNCharacterStream(int columnIndex, Reader reader) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateNClob(String columnLabel, Reader reader, long length) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateNClob(String columnLabel, Reader reader) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateNClob(String columnLabel, NClob x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateNClob(int columnIndex, Reader reader, long length) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateNClob(int columnIndex, Reader reader) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateNClob(int columnIndex, NClob x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateNString(String columnLabel, String x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateNString(int columnIndex, String x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateNull(String columnLabel) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateNull(int columnIndex) throws SQLException {
    // updateNull throws like the other updates; SQL NULL can only be read, through the nulls list
    // that value() checks.
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateObject(String columnLabel, Object x, int scaleOrLength) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateObject(String columnLabel, Object x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateObject(int columnIndex, Object x, int scaleOrLength) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateObject(int columnIndex, Object x) throws SQLException {
    // Object updates throw in every overload, with or without scaleOrLength.
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateRef(String columnLabel, Ref x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateRef(int columnIndex, Ref x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateRowId(String columnLabel, RowId x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateRowId(int columnIndex, RowId x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateRow() throws SQLException {
    // updateRow throws, so nothing is ever written back through the statement.
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateSQLXML(String columnLabel, SQLXML x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateSQLXML(int columnIndex, SQLXML x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateShort(String columnLabel, short x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateShort(int columnIndex, short x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateString(String columnLabel, String x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateString(int columnIndex, String x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateTime(String columnLabel, Time x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateTime(int columnIndex, Time x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateTimestamp(String columnLabel, Timestamp x) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException {
    // The last update overload throws like the rest; no column value is ever changed after
    // loading.
    throw Exceptions.newNotYetImplementedException();
  }
}
