/*
 * Registers itself with DriverManager when the class loads, then turns each accepted URL into a
 * Connection: it parses the URL with the caller's properties, asks the factory for a SqlClient and
 * opens a connection over RPC, whose id the Connection keeps.
 */
package com.google.cloud.sql.jdbc;

import com.google.cloud.sql.jdbc.internal.SqlClient;
import com.google.cloud.sql.jdbc.internal.SqlClientFactory;
import com.google.cloud.sql.jdbc.internal.SqlRpcOptions;
import com.google.cloud.sql.jdbc.internal.Url;
import com.google.cloud.sql.jdbc.internal.googleapi.GoogleApiClientFactory;

import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * The JDBC driver for {@code jdbc:google:rdbms://} URLs. It opens a connection on the SQL service
 * through the client its {@link SqlClientFactory} makes for the URL.
 */
public class Driver implements java.sql.Driver {
  static {
    try {
      DriverManager.registerDriver(new Driver());
    } catch (SQLException e) {
      // A registration failure fails class initialization, so loading the class fails rather than
      // leaving the driver unregistered.
      throw new ExceptionInInitializerError(e);
    }
  }

  private final SqlClientFactory clientFactory;

  public Driver() {
    // The static block uses this form, which reaches the service through GoogleApiClientFactory;
    // the other constructor lets another factory be supplied.
    this(new GoogleApiClientFactory());
  }

  public Driver(SqlClientFactory clientFactory) {
    this.clientFactory = clientFactory;
  }

  /** Returns null for a URL of another driver, as JDBC asks. */
  @Override
  public Connection connect(String url, Properties info) throws SQLException {
    if (!acceptsURL(url)) {
      return null;
    }
    Url parsed = Url.parse(url, info);
    SqlClient client = clientFactory.create(parsed);
    // The connection is opened before the Connection object is built, so if openConnection throws,
    // no Connection is made.
    return new Connection(parsed, client,
        client.openConnection(SqlRpcOptions.defaultOptions(), parsed).getConnectionId());
  }

  @Override
  public boolean acceptsURL(String url) {
    // A null URL is refused rather than dereferenced, so connect returns null for it.
    return url != null && url.startsWith(Url.PREFIX);
  }

  @Override
  public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
    // No properties are described, and callers get an empty array rather than null.
    return new DriverPropertyInfo[0];
  }

  @Override
  public int getMajorVersion() {
    return 1;
  }

  @Override
  public int getMinorVersion() {
    return 0;
  }

  @Override
  public boolean jdbcCompliant() {
    return false;
  }

  @Override
  public Logger getParentLogger() {
    return Logger.getLogger(Driver.class.getPackage().getName());
  }
}
