package com.google.cloud.sql.jdbc.internal.googleapi;

import com.google.api.client.http.HttpHeaders;

/**
 * Adds headers to every request sent to the service.
 */
public interface HeaderProvider {
  void apply(HttpHeaders headers);
}
