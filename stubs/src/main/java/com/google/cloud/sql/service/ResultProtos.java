// A small working stand-in for the SQL service, written for this project.
package com.google.cloud.sql.service;

import com.google.appengine.repackaged.com.google.protobuf.ByteString;
import com.google.appengine.repackaged.com.google.protobuf.Descriptors;
import com.google.protos.cloud.sql.Client;
import com.google.protos.cloud.sql.SqlServiceClientError.ClientErrorCode;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Types;
import java.util.List;
import java.util.Objects;

/**
 * Converts between MariaDB's JDBC values and the protocol messages of the SQL service.
 */
final class ResultProtos {

  /**
   * An error of the service itself (not of MariaDB), answered with its client error code.
   */
  static final class ServiceError extends SQLException {
    final ClientErrorCode code;

    ServiceError(String message, ClientErrorCode code) {
      super(message);
      this.code = code;
    }
  }

  private ResultProtos() {
  }

  /**
   * The sql_exception answer for an error: ERROR_RDBMS unless it is a {@link ServiceError}.
   */
  static Client.SqlException error(SQLException e) {
    ClientErrorCode code =
        e instanceof ServiceError ? ((ServiceError) e).code : ClientErrorCode.ERROR_RDBMS;
    return exception(e).setApplicationErrorCode(code.getNumber()).build();
  }

  /**
   * Adds each warning of the chain to the result's warnings.
   */
  static void addWarnings(Client.ResultProto.Builder result, SQLWarning warning) {
    for (; warning != null; warning = warning.getNextWarning()) {
      result.addWarnings(exception(warning).build());
    }
  }

  private static Client.SqlException.Builder exception(SQLException e) {
    Client.SqlException.Builder b = Client.SqlException.newBuilder()
        .setMessage(String.valueOf(e.getMessage()))
        .setCode(e.getErrorCode());
    if (e.getSQLState() != null) {
      b.setSqlState(e.getSQLState());
    }
    return b;
  }

  /**
   * Sets the result's rows to the columns and up to limit rows (all when limit is 0) of rs.
   *
   * @return whether rows remain after those sent
   */
  static boolean addRows(Client.ResultProto.Builder result, ResultSet rs, int limit)
      throws SQLException {
    ResultSetMetaData md = rs.getMetaData();
    Client.RowSetProto.Builder rows = Client.RowSetProto.newBuilder();
    for (int i = 1; i <= md.getColumnCount(); i++) {
      rows.addColumns(column(md, i));
    }
    int n = 0;
    while ((limit <= 0 || n < limit) && rs.next()) {
      rows.addTuples(tuple(rs, md));
      n++;
    }
    result.setRows(rows.build());
    return limit > 0 && n == limit && !rs.isLast();
  }

  /**
   * ColumnProto's fields 1..19 in number order take these values (null ones stay unset).
   */
  private static Client.ColumnProto column(ResultSetMetaData md, int i) throws SQLException {
    Object[] values = {md.getColumnName(i), md.getColumnLabel(i), md.getColumnType(i),
        md.getTableName(i), md.getSchemaName(i), md.getCatalogName(i), md.getPrecision(i),
        md.getScale(i), md.isNullable(i) == ResultSetMetaData.columnNullable, md.isSearchable(i),
        md.getColumnDisplaySize(i), md.isAutoIncrement(i), md.isCaseSensitive(i),
        md.isCurrency(i), md.isDefinitelyWritable(i), md.isReadOnly(i), md.isSigned(i),
        md.isWritable(i), md.getColumnTypeName(i)};
    List<Descriptors.FieldDescriptor> fields = Client.ColumnProto.getDescriptor().getFields();
    Client.ColumnProto.Builder c = Client.ColumnProto.newBuilder();
    for (int f = 0; f < values.length; f++) {
      if (values[f] != null) {
        c.setField(fields.get(f), values[f]);
      }
    }
    return c.build();
  }

  /**
   * One row: binary columns as raw bytes, BIT/BOOLEAN as "1"/"0", DATE and TIME as java.sql.Date
   * and Time print them (so a YEAR, typed DATE, and a TIME with fractions keep the wire forms),
   * others as text in UTF-8.
   */
  private static Client.TupleProto tuple(ResultSet rs, ResultSetMetaData md) throws SQLException {
    Client.TupleProto.Builder t = Client.TupleProto.newBuilder();
    for (int i = 1; i <= md.getColumnCount(); i++) {
      int type = md.getColumnType(i);
      Object text = type == Types.DATE ? rs.getDate(i)
          : type == Types.TIME ? rs.getTime(i) : rs.getString(i);
      byte[] value = isBinary(type) ? rs.getBytes(i) : utf8(Objects.toString(text, null));
      if (value != null && (type == Types.BIT || type == Types.BOOLEAN)) {
        value = utf8(rs.getBoolean(i) ? "1" : "0");
      }
      if (value == null) {
        t.addNulls(i - 1);
        value = new byte[0];
      }
      t.addValues(ByteString.copyFrom(value));
    }
    return t.build();
  }

  static boolean isBinary(int type) {
    return type == Types.BINARY || type == Types.VARBINARY || type == Types.LONGVARBINARY
        || type == Types.BLOB;
  }

  static byte[] utf8(String s) {
    return s == null ? null : s.getBytes(StandardCharsets.UTF_8);
  }

  /**
   * The Java value of a bind variable's value, by its java.sql.Types code (null for no value).
   */
  static Object value(Client.BindVariableProto v) {
    if (!v.hasValue()) {
      return null;
    }
    byte[] bytes = v.getValue().toByteArray();
    String s = new String(bytes, StandardCharsets.UTF_8);
    switch (v.getType()) {
      case Types.BINARY: case Types.VARBINARY: case Types.LONGVARBINARY: case Types.BLOB:
        return bytes;
      case Types.BIT: case Types.BOOLEAN:
        return s.equals("1") || s.equalsIgnoreCase("true");
      case Types.TINYINT: case Types.SMALLINT: case Types.INTEGER: case Types.BIGINT:
        return Long.valueOf(s);
      case Types.REAL: case Types.FLOAT: case Types.DOUBLE:
        return Double.valueOf(s);
      case Types.DECIMAL: case Types.NUMERIC:
        return new BigDecimal(s);
      default:
        return s;
    }
  }
}
