package com.google.cloud.sql.jdbc.internal;

import java.sql.SQLException;

/**
 * The service no longer knows the connection id it was sent.
 */
public class SQLUnknownConnectionIdException extends SQLException {
  public SQLUnknownConnectionIdException(String reason, String sqlState, int vendorCode) {
    super(reason, sqlState, vendorCode);
  }
}
