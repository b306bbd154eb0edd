// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.api.client.http;

import java.io.IOException;

/**
 * Changes a request just before it is sent.
 */
public interface HttpExecuteInterceptor {
  void intercept(HttpRequest request) throws IOException;
}
