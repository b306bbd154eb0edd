package com.google.cloud.sql.jdbc.internal;

/**
 * Connection properties the driver passes on to the SQL service.
 */
public enum ConnectionProperty {
  USER("user"),
  PASSWORD("password"),
  DATABASE("database"),
  QUERY_TIMEOUT_SECONDS("queryTimeoutSeconds"),
  CONNECT_TIMEOUT_SECONDS("connectTimeoutSeconds");

  private final String key;

  private ConnectionProperty(String key) {
    this.key = key;
  }

  /** The name of the property in {@code java.util.Properties} and in the URL. */
  public String key() {
    return key;
  }
}
