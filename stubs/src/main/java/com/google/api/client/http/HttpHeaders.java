// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.api.client.http;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The headers of a request, in the order they were first set.
 */
public class HttpHeaders {
  private final Map<String, String> headers = new LinkedHashMap<String, String>();

  /** Sets header {@code name} to {@code value}, replacing an earlier value. */
  private HttpHeaders set(String name, String value) {
    headers.put(name, value);
    return this;
  }

  public HttpHeaders setUserAgent(String userAgent) {
    return set("User-Agent", userAgent);
  }

  public HttpHeaders setAuthorization(String authorization) {
    return set("Authorization", authorization);
  }

  /** The headers as name/value entries (read-only). */
  public Set<Map.Entry<String, String>> entrySet() {
    return Collections.unmodifiableMap(headers).entrySet();
  }
}
