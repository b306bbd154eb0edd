// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.api.client.http.javanet;

import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpTransport;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.Map;

/**
 * Sends requests with {@link HttpURLConnection}.
 */
public class NetHttpTransport extends HttpTransport {
  @Override
  protected HttpResponse execute(HttpRequest request) throws IOException {
    HttpURLConnection connection =
        (HttpURLConnection) URI.create(request.getUrl().toString()).toURL().openConnection();
    connection.setRequestMethod(request.getRequestMethod());
    connection.setConnectTimeout(request.getConnectTimeout());
    connection.setReadTimeout(request.getReadTimeout());
    for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
      connection.setRequestProperty(header.getKey(), header.getValue());
    }
    HttpContent content = request.getContent();
    if (content != null) {
      connection.setDoOutput(true);
      // Only the body's type is set here; the library's own transport also sends any
      // Content-Encoding, and either a Content-Length or chunked streaming.
      connection.setRequestProperty("Content-Type", content.getType());
      try (OutputStream out = connection.getOutputStream()) {
        content.writeTo(out);
      }
    }
    int status = connection.getResponseCode();
    return new HttpResponse(status, connection.getResponseMessage(),
        status < 400 ? connection.getInputStream() : connection.getErrorStream());
  }
}
