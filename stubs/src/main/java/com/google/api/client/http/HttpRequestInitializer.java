// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.api.client.http;

import java.io.IOException;

/**
 * Sets up each request a {@link HttpRequestFactory} builds.
 */
public interface HttpRequestInitializer {
  void initialize(HttpRequest request) throws IOException;
}
