package com.google.cloud.sql.tool.connections;

import com.google.cloud.sql.tool.googleapi.OAuth2Connector;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Properties;

/**
 * Opens the connection the --url and --properties flags describe through the driver, signing in
 * with OAuth2 first when no tokens are cached.
 */
public class FlagsConnectionFactory implements ConnectionFactory {
  public FlagsConnectionFactory() {
  }

  @Override
  public Connection connect(String url, Map<String, String> properties)
      throws ConnectionException, SQLException {
    Properties info = new Properties();
    info.putAll(properties);
    return OAuth2Connector.connect(url, info);
  }
}
