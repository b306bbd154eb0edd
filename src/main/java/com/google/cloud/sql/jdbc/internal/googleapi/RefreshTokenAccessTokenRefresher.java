/*
 * Exchanges an OAuth2 refresh token for a new access token. It sends a refresh-token grant to the
 * token URL taken from the Url, authenticated with the client id and secret carried in the given
 * tokens, and returns tokens built from the Url plus the response. Token-endpoint errors become
 * IOExceptions whose message can advise deleting an invalid refresh token; any other failure is
 * wrapped in a plain IOException.
 */
package com.google.cloud.sql.jdbc.internal.googleapi;

import com.google.api.client.auth.oauth2.ClientParametersAuthentication;
import com.google.api.client.auth.oauth2.RefreshTokenRequest;
import com.google.api.client.auth.oauth2.TokenResponse;
import com.google.api.client.auth.oauth2.TokenResponseException;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson.JacksonFactory;
import com.google.appengine.repackaged.com.google.common.base.Preconditions;
import com.google.cloud.sql.jdbc.internal.Url;

import java.io.IOException;

/**
 * The implementation of {@link AccessTokenRefresher} using the OAuth2 Refresh token.
 */
public class RefreshTokenAccessTokenRefresher implements AccessTokenRefresher {

  private final JsonFactory jsonFactory = new JacksonFactory();

  @Override
  public OAuthTokens refreshAccessToken(OAuthTokens tokens, HttpTransport transport, Url url)
      throws IOException {
    // Runs outside the try block, so a missing refresh token surfaces as a NullPointerException
    // rather than being wrapped in an IOException.
    Preconditions.checkNotNull(tokens.getRefreshToken(), "No refresh token.");
    try {
      ClientParametersAuthentication authenticator =
          new ClientParametersAuthentication(tokens.getOAuth2ClientId(),
              tokens.getOAuth2ClientSecret());
      GenericUrl gUrl = new GenericUrl(url.getOAuth2TokenUrl());
      TokenResponse response =
          new RefreshTokenRequest(transport, jsonFactory, gUrl, tokens.getRefreshToken())
              .setClientAuthentication(authenticator).execute();
      return OAuthTokens.fromUrl(url).withResponse(response);
    } catch (TokenResponseException e) {
      // Must precede the general catch: TokenResponseException is itself an IOException and would
      // otherwise be wrapped without the more specific message.
      throw new OAuth2AuthorizationException(e);
    } catch (Exception e) {
      throw new IOException(e);
    }
  }

  private static class OAuth2AuthorizationException extends IOException {

    private static final String INVALID_GRANT_MESSAGE =
        "The OAuth2 refresh token is not valid."
            + " Please delete it and try again. See https://developers.google.com/cloud-sql/docs/commandline#authentication";

    private static final String INVALID_GRANT = "invalid_grant";

    private OAuth2AuthorizationException(TokenResponseException e) {
      super(createMessage(e));
    }

    /**
     * Only an "invalid_grant" code in the parsed error details swaps in the fixed advice; missing
     * details or any other code keep the exception's own message.
     */
    private static String createMessage(TokenResponseException e) {
      // We are expecting an error that looks like this.
      // Response:
      // {
      // "error" : "invalid_grant"
      // }

      if (e.getDetails() != null && INVALID_GRANT.equals(e.getDetails().getError())) {
        return INVALID_GRANT_MESSAGE;
      } else {
        return e.getMessage();
      }
    }
  }
}
