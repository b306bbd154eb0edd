// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.api.client.http;

import java.io.IOException;

/**
 * Sends HTTP requests.
 */
public abstract class HttpTransport {
  /** Returns a factory whose requests are first set up by {@code initializer} (may be null). */
  public final HttpRequestFactory createRequestFactory(HttpRequestInitializer initializer) {
    return new HttpRequestFactory(this, initializer);
  }

  /** Sends {@code request} and returns the response, whatever its status. */
  protected abstract HttpResponse execute(HttpRequest request) throws IOException;
}
