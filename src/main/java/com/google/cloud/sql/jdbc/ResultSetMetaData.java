/*
 * Answers JDBC column metadata from the service's column protos, in the order the service listed
 * them. Each per-column getter goes through column(), which turns the 1-based JDBC index into a
 * list position, rejects an index outside the list, and then reads one field of that proto. Labels
 * fall back to names, nullability becomes a JDBC constant, and the Java class name comes from the
 * column's type code.
 */
package com.google.cloud.sql.jdbc;

import com.google.cloud.sql.jdbc.internal.Exceptions;
import com.google.cloud.sql.jdbc.internal.Wrapper;
import com.google.protos.cloud.sql.Client;

import java.sql.SQLException;
import java.util.List;

/**
 * The columns of a {@link ResultSet}, as the service described them in {@link Client.ColumnProto}.
 */
public class ResultSetMetaData extends Wrapper implements java.sql.ResultSetMetaData {
  /**
   * Kept as the constructor received it, not copied; JDBC index i maps to element i - 1.
   */
  private final List<Client.ColumnProto> columns;

  ResultSetMetaData(List<Client.ColumnProto> columns) {
    this.columns = columns;
  }

  /** The label of a column, or its name when it has no label. */
  static String label(Client.ColumnProto column) {
    // An empty label falls back to the name, so a column named "id" with no alias gives "id";
    // getColumnLabel relies on this.
    return column.getLabel().isEmpty() ? column.getName() : column.getLabel();
  }

  /** The column at a 1-based index; an index out of range is an SQLException. */
  Client.ColumnProto column(int column) throws SQLException {
    // With three columns, indexes 1 to 3 pass and index 3 reads get(2); 0 or 4 raise the
    // SQLException before the list is touched.
    if (column < 1 || column > columns.size()) {
      throw Exceptions.newSqlException("Column index out of range: " + column);
    }
    return columns.get(column - 1);
  }

  @Override
  public int getColumnCount() {
    // Takes no index and needs no check; an empty list gives 0.
    return columns.size();
  }

  @Override
  public boolean isAutoIncrement(int column) throws SQLException {
    return column(column).getAutoIncrement();
  }

  @Override
  public boolean isCaseSensitive(int column) throws SQLException {
    return column(column).getCaseSensitive();
  }

  @Override
  public boolean isSearchable(int column) throws SQLException {
    return column(column).getSearchable();
  }

  @Override
  public boolean isCurrency(int column) throws SQLException {
    return column(column).getCurrency();
  }

  @Override
  public int isNullable(int column) throws SQLException {
    // The proto holds only a boolean, so the answer is columnNullable or columnNoNulls and never
    // columnNullableUnknown.
    return column(column).getNullable() ? columnNullable : columnNoNulls;
  }

  @Override
  public boolean isSigned(int column) throws SQLException {
    return column(column).getSigned();
  }

  @Override
  public int getColumnDisplaySize(int column) throws SQLException {
    return column(column).getDisplaySize();
  }

  @Override
  public String getColumnLabel(int column) throws SQLException {
    return label(column(column));
  }

  @Override
  public String getColumnName(int column) throws SQLException {
    return column(column).getName();
  }

  @Override
  public String getSchemaName(int column) throws SQLException {
    return column(column).getSchemaName();
  }

  @Override
  public int getPrecision(int column) throws SQLException {
    return column(column).getPrecision();
  }

  @Override
  public int getScale(int column) throws SQLException {
    return column(column).getScale();
  }

  @Override
  public String getTableName(int column) throws SQLException {
    return column(column).getTableName();
  }

  @Override
  public String getCatalogName(int column) throws SQLException {
    return column(column).getCatalogName();
  }

  @Override
  public int getColumnType(int column) throws SQLException {
    return column(column).getType();
  }

  @Override
  public String getColumnTypeName(int column) throws SQLException {
    return column(column).getColumnTypeName();
  }

  @Override
  public boolean isReadOnly(int column) throws SQLException {
    return column(column).getReadOnly();
  }

  @Override
  public boolean isWritable(int column) throws SQLException {
    return column(column).getWritable();
  }

  @Override
  public boolean isDefinitelyWritable(int column) throws SQLException {
    return column(column).getDefinitelyWritable();
  }

  @Override
  public String getColumnClassName(int column) throws SQLException {
    // ResultSet.objectClass maps the JDBC type code to a Java class, and that class's fully
    // qualified name is returned.
    return ResultSet.objectClass(column(column).getType()).getName();
  }
}
