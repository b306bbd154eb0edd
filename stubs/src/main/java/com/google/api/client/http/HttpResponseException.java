// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.api.client.http;

import java.io.IOException;

/**
 * A response whose status is not 2xx. The message is the status line, then the body if any.
 */
public class HttpResponseException extends IOException {
  private final int statusCode;
  private final String statusMessage;
  private final String content;

  public HttpResponseException(int statusCode, String statusMessage, String content) {
    super(statusCode + (statusMessage == null ? "" : " " + statusMessage)
        + (content.isEmpty() ? "" : "\n" + content));
    this.statusCode = statusCode;
    this.statusMessage = statusMessage;
    this.content = content;
  }

  /** Copies {@code e} with another message. */
  protected HttpResponseException(HttpResponseException e, String message) {
    super(message);
    this.statusCode = e.statusCode;
    this.statusMessage = e.statusMessage;
    this.content = e.content;
  }

  public int getStatusCode() {
    return statusCode;
  }

  public String getStatusMessage() {
    return statusMessage;
  }

  /** The response body as text, empty when there was none. */
  public String getContent() {
    return content;
  }
}
