/*
 * Builds the SQLException types the driver throws, with SQL states for a closed connection and for
 * unsupported features. The method taking a service error proto picks the exception class from the
 * proto's application error code and copies its message, SQL state and vendor code. Callers can
 * therefore catch SQLUnknownConnectionIdException or SQLFeatureNotYetImplementedException apart
 * from other failures.
 */
package com.google.cloud.sql.jdbc.internal;

import com.google.protos.cloud.sql.Client;
import com.google.protos.cloud.sql.SqlServiceClientError.ClientErrorCode;

import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.util.Collections;

/**
 * Creates the driver's exceptions.
 */
public final class Exceptions {
  private static final String CONNECTION_CLOSED = "Connection is closed.";
  private static final String STATE_CONNECTION_CLOSED = "08003";
  private static final String STATE_NOT_SUPPORTED = "0A000";

  private Exceptions() {}

  public static SQLFeatureNotYetImplementedException newNotYetImplementedException() {
    // Vendor code 0, since no service error lies behind it.
    return new SQLFeatureNotYetImplementedException("Not yet implemented.", STATE_NOT_SUPPORTED, 0);
  }

  public static SQLClientInfoException newClientInfoConnectionClosedException() {
    return new SQLClientInfoException(
        CONNECTION_CLOSED, STATE_CONNECTION_CLOSED, Collections.emptyMap());
  }

  public static SQLClientInfoException newClientInfoNotSupportedException() {
    return new SQLClientInfoException(
        "Client info is not supported.", STATE_NOT_SUPPORTED, Collections.emptyMap());
  }

  /**
   * Turns an error the service reported into an exception, chosen by its application error code.
   */
  public static SQLException newSqlException(Client.SqlException e) {
    String state = e.hasSqlState() ? e.getSqlState() : null;
    // A number the enum does not know makes valueOf return null, which ends in a plain
    // SQLException below.
    ClientErrorCode code = ClientErrorCode.valueOf(e.getApplicationErrorCode());
    if (code == ClientErrorCode.ERROR_UNKNOWN_CONNECTION) {
      return new SQLUnknownConnectionIdException(e.getMessage(), state, e.getCode());
    }
    if (code == ClientErrorCode.ERROR_NOT_YET_IMPLEMENTED) {
      return new SQLFeatureNotYetImplementedException(e.getMessage(), state, e.getCode());
    }
    return new SQLException(e.getMessage(), state, e.getCode());
  }

  public static SQLException newSqlException(String message) {
    return new SQLException(message);
  }

  public static SQLException newSqlException(String message, Throwable cause) {
    return new SQLException(message, cause);
  }

  public static SQLException newConnectionClosedException() {
    // Unlike the string-only overloads above, this one carries a SQL state.
    return new SQLException(CONNECTION_CLOSED, STATE_CONNECTION_CLOSED);
  }
}
