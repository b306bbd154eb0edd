package com.google.cloud.sql.jdbc;

import com.google.cloud.sql.jdbc.internal.ConnectionProperty;
import com.google.cloud.sql.jdbc.internal.Wrapper;

import java.io.PrintWriter;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 * JDBC DataSource for google cloud databases.
 */
public abstract class GoogleDataSource extends Wrapper implements DataSource {

  @Override
  public Logger getParentLogger() throws SQLFeatureNotSupportedException {
    // The nearest ancestor of this class's logger, not the class logger itself.
    return Logger.getLogger(GoogleDataSource.class.getCanonicalName()).getParent();
  }

  private final java.sql.Driver driver;

  private PrintWriter out;

  private int loginTimeoutSeconds;

  private int queryTimeoutSeconds;

  private String instance;

  private String database;

  protected GoogleDataSource(java.sql.Driver driver) {
    this.driver = driver;
  }

  @Override
  public PrintWriter getLogWriter() {
    return out;
  }

  @Override
  public void setLogWriter(PrintWriter out) {
    this.out = out;
  }

  @Override
  public void setLoginTimeout(int seconds) {
    this.loginTimeoutSeconds = seconds;
  }

  @Override
  public int getLoginTimeout() {
    return this.loginTimeoutSeconds;
  }
  
  public void setQueryTimeout(int seconds) {
    this.queryTimeoutSeconds = seconds;
  }

  public int getQueryTimeout() {
    return queryTimeoutSeconds;
  }

  /**
   * Returns the instance name of this datasource.
   * This specifies where to find the database.
   * The default value is null.
   */
  public String getInstance() {
    return instance;
  }

  /**
   * Sets the instance name of this datasource.
   * This specifies where to find the database.
   */
  public void setInstance(String instance) {
    this.instance = instance;
  }
  
  /**
   * Returns the database name of this datasource.
   */
  public String getDatabase() {
    return database;
  }
  
  /**
   * Sets the database name connected to by this datasource.
   */
  public void setDatabase(String database) {
    this.database = database;
  }

  @Override
  public java.sql.Connection getConnection() throws SQLException {
    // Connects with no user or password properties set.
    return getConnection(null, null); 
  }

  @Override
  public java.sql.Connection getConnection(String username, String password) throws SQLException {
    // Only non-null credentials and database, and only non-zero timeouts, are added. A zero
    // timeout leaves its property unset rather than sending 0.
    Properties props = new Properties();
    if (username != null) {
      props.setProperty(ConnectionProperty.USER.key(), username);
    }
    if (password != null) {
      props.setProperty(ConnectionProperty.PASSWORD.key(), password);
    }
    // The database travels as a connection property. The URL carries only the instance.
    if (database != null) {
      props.setProperty(ConnectionProperty.DATABASE.key(), database);
    }
    if (queryTimeoutSeconds != 0) {
      props.setProperty(
          ConnectionProperty.QUERY_TIMEOUT_SECONDS.key(),
          Integer.toString(queryTimeoutSeconds));
    }
    if (loginTimeoutSeconds != 0) {
      props.setProperty(
          ConnectionProperty.CONNECT_TIMEOUT_SECONDS.key(),
          Integer.toString(loginTimeoutSeconds));
    }
    return driver.connect(createUrl(), props);
  }

  /**
   * Creates the JDBC Url used to connect to the associated instance.
   */
  private String createUrl() {
    return String.format("jdbc:google:rdbms://%s", instance);
  }
}
