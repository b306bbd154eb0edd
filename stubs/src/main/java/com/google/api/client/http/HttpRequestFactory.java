// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.api.client.http;

import java.io.IOException;

/**
 * Builds requests sent by one transport.
 */
public final class HttpRequestFactory {
  private final HttpTransport transport;
  private final HttpRequestInitializer initializer;

  HttpRequestFactory(HttpTransport transport, HttpRequestInitializer initializer) {
    this.transport = transport;
    this.initializer = initializer;
  }

  public HttpRequest buildPostRequest(GenericUrl url, HttpContent content) throws IOException {
    HttpRequest request = new HttpRequest(transport, "POST", url, content);
    if (initializer != null) {
      initializer.initialize(request);
    }
    return request;
  }
}
