package com.google.cloud.sql.jdbc.internal;

import java.sql.SQLFeatureNotSupportedException;

/**
 * A feature the driver or the service does not implement yet.
 */
public class SQLFeatureNotYetImplementedException extends SQLFeatureNotSupportedException {
  public SQLFeatureNotYetImplementedException(String reason, String sqlState, int vendorCode) {
    super(reason, sqlState, vendorCode);
  }
}
