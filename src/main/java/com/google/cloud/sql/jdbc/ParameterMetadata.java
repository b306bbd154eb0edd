/*
 * Answers ParameterMetaData queries from a read-only view of a bound-parameter map keyed by
 * parameter index. Only the parameter count and the SQL type code are available; every other query
 * throws a not-yet-implemented exception.
 */
package com.google.cloud.sql.jdbc;

import com.google.cloud.sql.jdbc.internal.BoundValue;
import com.google.cloud.sql.jdbc.internal.Exceptions;
import com.google.cloud.sql.jdbc.internal.Wrapper;

import java.sql.ParameterMetaData;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Map;

public final class ParameterMetadata extends Wrapper implements ParameterMetaData {

  private final Map<Integer, BoundValue> bindParametersMap;

  ParameterMetadata(final Map<Integer, BoundValue> bindParametersMap) {
    // The view is not a copy, so parameters later bound into the backing map change the count and
    // types reported here.
    this.bindParametersMap = Collections.unmodifiableMap(bindParametersMap);
  }

  @Override
  public String getParameterClassName(int param) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public int getParameterCount() {
    // Counts the entries bound so far; a map with keys 1 and 3 gives 2.
    return this.bindParametersMap.size();
  }

  @Override
  public int getParameterMode(int param) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public int getParameterType(int param) throws SQLException {
    // The int is boxed for the lookup; an index with no bound value throws an SQLException naming
    // it, otherwise the bound value's data type code is returned.
    final BoundValue value = this.bindParametersMap.get(param);
    if (value == null) {
      throw new SQLException("Unknown Parameter: " + param);
    }
    return value.getDataType().getCode();
  }

  @Override
  public String getParameterTypeName(int param) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public int getPrecision(int param) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public int getScale(int param) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public int isNullable(int param) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  @Override
  public boolean isSigned(int param) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }
}
