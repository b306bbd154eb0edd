// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.api.client.auth.oauth2;

import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpExecuteInterceptor;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;

/**
 * Exchanges an authorization code for tokens (grant_type=authorization_code).
 */
public class AuthorizationCodeTokenRequest extends TokenRequest {
  public AuthorizationCodeTokenRequest(HttpTransport transport, JsonFactory jsonFactory,
      GenericUrl tokenUrl, String code) {
    super(transport, jsonFactory, tokenUrl, "authorization_code");
    form.put("code", code);
  }

  /** Sets how the client proves itself, e.g. a {@link ClientParametersAuthentication}. */
  public AuthorizationCodeTokenRequest setClientAuthentication(HttpExecuteInterceptor auth) {
    clientAuthentication = auth;
    return this;
  }

  public AuthorizationCodeTokenRequest setRedirectUri(String redirectUri) {
    form.put("redirect_uri", redirectUri);
    return this;
  }
}
