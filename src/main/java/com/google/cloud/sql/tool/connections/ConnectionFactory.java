package com.google.cloud.sql.tool.connections;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/**
 * Opens the program's connection; the --connection_factory flag names the class, which needs a
 * public no-argument constructor.
 */
public interface ConnectionFactory {
  Connection connect(String url, Map<String, String> properties)
      throws ConnectionException, SQLException;
}
