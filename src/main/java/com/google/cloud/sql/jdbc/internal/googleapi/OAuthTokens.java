package com.google.cloud.sql.jdbc.internal.googleapi;

import com.google.api.client.auth.oauth2.TokenResponse;
import com.google.cloud.sql.jdbc.internal.Url;

import java.util.prefs.Preferences;

/**
 * The OAuth2 tokens and client credentials of a connection; immutable.
 */
public final class OAuthTokens {
  private final String accessToken;
  private final String refreshToken;
  private final String clientId;
  private final String clientSecret;

  private OAuthTokens(
      String accessToken, String refreshToken, String clientId, String clientSecret) {
    this.accessToken = accessToken;
    this.refreshToken = refreshToken;
    this.clientId = clientId;
    this.clientSecret = clientSecret;
  }

  /**
   * Takes the tokens from the Url's settings, else those cached under the Url's keys in
   * {@code Preferences.userNodeForPackage(OAuthTokens.class)}; either may be missing.
   */
  public static OAuthTokens fromUrl(Url url) {
    Preferences prefs = Preferences.userNodeForPackage(OAuthTokens.class);
    String accessToken = url.getOAuth2AccessToken();
    if (accessToken == null) {
      accessToken = prefs.get(url.getOAuth2AccessTokenKey(), null);
    }
    String refreshToken = url.getOAuth2RefreshToken();
    if (refreshToken == null) {
      refreshToken = prefs.get(url.getOAuth2RefreshTokenKey(), null);
    }
    return new OAuthTokens(
        accessToken, refreshToken, getOAuth2ClientId(url), url.getOAuth2ClientSecret());
  }

  public static String getOAuth2ClientId(Url url) {
    return url.getOAuth2ClientId();
  }

  /** The tokens of a token response; a response without a refresh token keeps this one's. */
  public OAuthTokens withResponse(TokenResponse response) {
    String refresh = response.getRefreshToken();
    return new OAuthTokens(response.getAccessToken(), refresh != null ? refresh : refreshToken,
        clientId, clientSecret);
  }

  public String getAccessToken() {
    return accessToken;
  }

  public String getRefreshToken() {
    return refreshToken;
  }

  public String getOAuth2ClientId() {
    return clientId;
  }

  public String getOAuth2ClientSecret() {
    return clientSecret;
  }
}
