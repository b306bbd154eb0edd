package com.google.cloud.sql.jdbc.internal.googleapi;

import com.google.api.client.http.HttpTransport;
import com.google.cloud.sql.jdbc.internal.Url;

import java.io.IOException;

/**
 * Gets a new access token when the service refuses the current one.
 */
public interface AccessTokenRefresher {
  OAuthTokens refreshAccessToken(OAuthTokens tokens, HttpTransport transport, Url url)
      throws IOException;
}
