// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.api.client.http;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The body of a request.
 */
public interface HttpContent {
  /** The content type, e.g. application/x-protobuf. */
  String getType();

  void writeTo(OutputStream out) throws IOException;
}
