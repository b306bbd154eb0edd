// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.api.client.auth.oauth2;

import com.google.api.client.http.HttpExecuteInterceptor;
import com.google.api.client.http.HttpRequest;

/**
 * Authenticates the client by adding client_id and client_secret to a token request's form.
 */
public class ClientParametersAuthentication implements HttpExecuteInterceptor {
  private final String clientId;
  private final String clientSecret;

  public ClientParametersAuthentication(String clientId, String clientSecret) {
    this.clientId = clientId;
    this.clientSecret = clientSecret;
  }

  @Override
  public void intercept(HttpRequest request) {
    TokenRequest.Form form = (TokenRequest.Form) request.getContent();
    form.parameters.put("client_id", clientId);
    form.parameters.put("client_secret", clientSecret);
  }
}
