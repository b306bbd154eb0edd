package com.google.cloud.sql.jdbc;

/**
 * A DataSource that connects through this package's {@link Driver}.
 */
public class SqlDataSource extends GoogleDataSource {
  public SqlDataSource() {
    super(new Driver());
  }
}
