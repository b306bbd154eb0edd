package com.google.cloud.sql.tool.googleapi;

import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.cloud.sql.jdbc.Driver;
import com.google.cloud.sql.jdbc.internal.Url;
import com.google.cloud.sql.jdbc.internal.Util;
import com.google.cloud.sql.jdbc.internal.googleapi.GoogleApiClientFactory;
import com.google.cloud.sql.jdbc.internal.googleapi.OAuthTokens;
import com.google.cloud.sql.jdbc.internal.googleapi.RefreshTokenAccessTokenRefresher;
import com.google.cloud.sql.jdbc.internal.googleapi.RpcGoogleApi;
import com.google.cloud.sql.tool.Log;
import com.google.cloud.sql.tool.connections.ConnectionException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * Opens a connection through the driver with tokens cached in Preferences; when none are cached
 * (nor given in the URL), it signs in with the OAuth2 authorization code flow first and caches the
 * tokens it gets.
 */
public class OAuth2Connector {
  private OAuth2Connector() {}

  public static Connection connect(String url, Properties properties)
      throws ConnectionException, SQLException {
    Url parsed = Url.parse(url, properties);
    Preferences prefs = Preferences.userNodeForPackage(OAuthTokens.class);
    OAuthTokens tokens = OAuthTokens.fromUrl(parsed);
    if (Util.isEmpty(tokens.getAccessToken()) && Util.isEmpty(tokens.getRefreshToken())) {
      cache(prefs, parsed, new OAuth2ConnectionHelper().createOAuth2TokenFlow(parsed));
    }
    // Url.parse has refused other URLs, so the driver does not answer null.
    return new Driver(new GoogleApiClientFactory(
        new RefreshTokenAccessTokenRefresher(), new NetHttpTransport(),
        RpcGoogleApi.TokenCachePolicy.CACHE_ALL, prefs)).connect(url, properties);
  }

  private static void cache(Preferences prefs, Url url, OAuthTokens tokens) {
    if (tokens.getAccessToken() != null) {
      prefs.put(url.getOAuth2AccessTokenKey(), tokens.getAccessToken());
    }
    if (tokens.getRefreshToken() != null) {
      prefs.put(url.getOAuth2RefreshTokenKey(), tokens.getRefreshToken());
    }
    try {
      prefs.flush();
    } catch (BackingStoreException e) {
      Log.logException(e);
    }
  }
}
