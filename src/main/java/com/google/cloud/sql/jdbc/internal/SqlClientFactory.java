package com.google.cloud.sql.jdbc.internal;

/**
 * Creates the client that talks to the SQL service named by a Url.
 */
public interface SqlClientFactory {
  SqlClient create(Url url);
}
