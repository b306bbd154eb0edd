// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.api.client.auth.oauth2;

import java.util.Map;

/**
 * The tokens of a successful token request.
 */
public class TokenResponse {
  private final String accessToken;
  private final String refreshToken;

  TokenResponse(Map<String, String> json) {
    this.accessToken = json.get("access_token");
    this.refreshToken = json.get("refresh_token");
  }

  public String getAccessToken() {
    return accessToken;
  }

  /** Null when the server issued none (e.g. on a refresh). */
  public String getRefreshToken() {
    return refreshToken;
  }
}
