// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.api.client.googleapis.auth.oauth2;

import com.google.api.client.http.HttpExecuteInterceptor;
import com.google.api.client.http.HttpRequest;

/**
 * Holds an OAuth2 access token and puts "Authorization: Bearer &lt;token&gt;" on each request it
 * intercepts while it has one. Thread-safe.
 */
public class GoogleCredential implements HttpExecuteInterceptor {
  private volatile String accessToken;

  public String getAccessToken() {
    return accessToken;
  }

  public GoogleCredential setAccessToken(String accessToken) {
    this.accessToken = accessToken;
    return this;
  }

  @Override
  public void intercept(HttpRequest request) {
    String token = accessToken;
    if (token != null) {
      request.getHeaders().setAuthorization("Bearer " + token);
    }
  }
}
