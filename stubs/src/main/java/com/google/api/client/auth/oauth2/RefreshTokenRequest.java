// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.api.client.auth.oauth2;

import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpExecuteInterceptor;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;

/**
 * Gets a new access token for a refresh token (grant_type=refresh_token).
 */
public class RefreshTokenRequest extends TokenRequest {
  public RefreshTokenRequest(HttpTransport transport, JsonFactory jsonFactory,
      GenericUrl tokenUrl, String refreshToken) {
    super(transport, jsonFactory, tokenUrl, "refresh_token");
    form.put("refresh_token", refreshToken);
  }

  /** Sets how the client proves itself, e.g. a {@link ClientParametersAuthentication}. */
  public RefreshTokenRequest setClientAuthentication(HttpExecuteInterceptor auth) {
    clientAuthentication = auth;
    return this;
  }
}
