// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.api.client.http;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * An HTTP request, sent by {@link #execute()}.
 */
public final class HttpRequest {
  private final HttpTransport transport;
  private final String requestMethod;
  private final GenericUrl url;
  private final HttpContent content;
  private HttpHeaders headers = new HttpHeaders();
  private HttpExecuteInterceptor interceptor;
  private int connectTimeout = 20000;
  private int readTimeout = 20000;

  HttpRequest(HttpTransport transport, String requestMethod, GenericUrl url, HttpContent content) {
    this.transport = transport;
    this.requestMethod = requestMethod;
    this.url = url;
    this.content = content;
  }

  public HttpRequest setHeaders(HttpHeaders headers) {
    this.headers = headers;
    return this;
  }

  /** Sets what is called on this request just before each send (may be null). */
  public HttpRequest setInterceptor(HttpExecuteInterceptor interceptor) {
    this.interceptor = interceptor;
    return this;
  }

  public HttpRequest setConnectTimeout(int millis) {
    this.connectTimeout = millis;
    return this;
  }

  public HttpRequest setReadTimeout(int millis) {
    this.readTimeout = millis;
    return this;
  }

  public String getRequestMethod() {
    return requestMethod;
  }

  public GenericUrl getUrl() {
    return url;
  }

  public HttpContent getContent() {
    return content;
  }

  public HttpHeaders getHeaders() {
    return headers;
  }

  public int getConnectTimeout() {
    return connectTimeout;
  }

  public int getReadTimeout() {
    return readTimeout;
  }

  /**
   * Runs the interceptor, sends the request and returns a 2xx response; any other status is
   * thrown as an {@link HttpResponseException} holding the body.
   */
  public HttpResponse execute() throws IOException {
    if (interceptor != null) {
      interceptor.intercept(this);
    }
    HttpResponse response = transport.execute(this);
    if (response.statusCode / 100 == 2) {
      return response;
    }
    String body = "";
    try (InputStream in = response.getContent()) {
      if (in != null) {
        body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      }
    }
    throw new HttpResponseException(response.statusCode, response.statusMessage, body);
  }
}
