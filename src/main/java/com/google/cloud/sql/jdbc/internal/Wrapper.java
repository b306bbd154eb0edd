package com.google.cloud.sql.jdbc.internal;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Base of the driver's JDBC objects: unwraps to the object itself and holds the result-set
 * constants that subclasses use unqualified.
 */
public abstract class Wrapper implements java.sql.Wrapper {
  public static final int TYPE_FORWARD_ONLY = ResultSet.TYPE_FORWARD_ONLY;
  public static final int TYPE_SCROLL_INSENSITIVE = ResultSet.TYPE_SCROLL_INSENSITIVE;
  public static final int TYPE_SCROLL_SENSITIVE = ResultSet.TYPE_SCROLL_SENSITIVE;
  public static final int CONCUR_READ_ONLY = ResultSet.CONCUR_READ_ONLY;
  public static final int CONCUR_UPDATABLE = ResultSet.CONCUR_UPDATABLE;
  public static final int HOLD_CURSORS_OVER_COMMIT = ResultSet.HOLD_CURSORS_OVER_COMMIT;
  public static final int CLOSE_CURSORS_AT_COMMIT = ResultSet.CLOSE_CURSORS_AT_COMMIT;

  @Override
  public <T> T unwrap(Class<T> iface) throws SQLException {
    if (!iface.isInstance(this)) {
      throw new SQLException(getClass().getName() + " does not wrap " + iface.getName());
    }
    return iface.cast(this);
  }

  @Override
  public boolean isWrapperFor(Class<?> iface) {
    return iface.isInstance(this);
  }
}
