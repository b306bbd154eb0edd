// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.api.client.http;

import java.io.InputStream;

/**
 * The status and body of an HTTP response.
 */
public final class HttpResponse {
  final int statusCode;
  final String statusMessage;
  private final InputStream content;

  /** {@code content} may be null when the response has no body. */
  public HttpResponse(int statusCode, String statusMessage, InputStream content) {
    this.statusCode = statusCode;
    this.statusMessage = statusMessage;
    this.content = content;
  }

  /** The body; the caller closes it. */
  public InputStream getContent() {
    return content;
  }
}
