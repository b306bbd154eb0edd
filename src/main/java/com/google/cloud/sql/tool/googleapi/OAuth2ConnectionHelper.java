/*
 * Gets OAuth2 tokens for a SQL connection through the out-of-band authorization-code flow.
 * createOAuth2TokenFlow first asks getAuthorizationCode for a code, which either comes from a flag
 * or is read from the console after an authorize link is printed. It then posts that code, with
 * the client id and secret taken from the connection URL, to the URL's token endpoint. The server
 * response is merged into the URL's tokens. Token errors become ConnectionException messages built
 * from the server text or a fixed description table. Both flags are static, so every instance
 * shares them.
 */
package com.google.cloud.sql.tool.googleapi;

import com.google.api.client.auth.oauth2.AuthorizationCodeTokenRequest;
import com.google.api.client.auth.oauth2.ClientParametersAuthentication;
import com.google.api.client.auth.oauth2.TokenErrorResponse;
import com.google.api.client.auth.oauth2.TokenResponseException;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson.JacksonFactory;
import com.google.appengine.repackaged.com.google.common.base.Strings;
import com.google.appengine.repackaged.com.google.common.base.Supplier;
import com.google.appengine.repackaged.com.google.common.base.Suppliers;
import com.google.appengine.repackaged.com.google.common.flags.Flag;
import com.google.appengine.repackaged.com.google.common.flags.FlagSpec;
import com.google.cloud.sql.jdbc.internal.Url;
import com.google.cloud.sql.jdbc.internal.Util;
import com.google.cloud.sql.jdbc.internal.googleapi.OAuthTokens;
import com.google.cloud.sql.tool.connections.ConnectionException;
import com.google.cloud.sql.tool.connections.ConsoleSupplier;

import java.io.PrintWriter;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class OAuth2ConnectionHelper {
  /**
   * A nonempty value is returned by getAuthorizationCode as the code itself, so no link is printed
   * and no prompt is shown. The empty default selects the interactive path.
   */
  @FlagSpec(help = "Google username (i.e. jdoe@mail.example) to use to authenticate to the SQL instance.",
    altName = "oauth2_authorization_code") private static final Flag<String>
      oauth2AuthorizationCode = Flag.value("");
  /**
   * Read in createAuthorizeUrl. False gives the fixed short link, and true builds the full URL
   * from the connection settings.
   */
  @FlagSpec(help = "Show full OAuth2 authorize URL.",
    altName = "oauth2_full_auth_url") private static final Flag<Boolean> oauth2FullAuthUrl = Flag.value(false);

  private static final String[] AUTHORIZE_MESSAGE = {"Please authorize Google SQL Service for your Google Account at:"};


  /**
   * Fallback texts keyed by OAuth2 error code. createErrorDescription uses them only when the
   * server sends no description. The map is unmodifiable, so this shared static state can't be
   * changed.
   */
  private static final Map<String, String> DEFAULT_ERROR_DESCRIPTIONS = createDefaultErrorDescriptions();
  private static final String SHORT_OAUTH2_AUTHORIZE_URL = "http://goo.gl/Ov319";

  /**
   * Created once per helper and reused by every token request it makes.
   */
  private final HttpTransport transport = new NetHttpTransport();
  private final JsonFactory jsonFactory = new JacksonFactory();

  private static Map<String,String> createDefaultErrorDescriptions() {
    Map<String,String> map = Util.newHashMap();
    map.put("invalid_request", "The request is missing a required parameter.");
    map.put("invalid_client",
        "Client authentication failed (e.g. unknown client, no client authentication included, or"
            +" unsupported authentication method).");
    map.put("invalid_grant",
        " The provided authorization grant (e.g. authorization code, resource owner credentials) is"
            + " invalid, expired, revoked, does not match the redirection URI used in the"
            + " authorization request, or was issued to another client.");
    map.put("unauthorized_client",
        "The authenticated client is not authorized to use this authorization grant type.");
    map.put("unsupported_grant_type",
        "The authorization grant type is not supported by the authorization server.");
    map.put("invalid_scope",
        "The requested scope is invalid, unknown, malformed,  or exceeds the scope granted by the"
            + " resource owner.");
    return Collections.unmodifiableMap(map);
  }

  /**
   * Returns a supplier, so the console read is deferred until createOAuth2TokenFlow calls get().
   */
  Supplier<String> getAuthorizationCode(Url url) {
    final String authorizationCode = oauth2AuthorizationCode.get();
    if (Strings.isNullOrEmpty(authorizationCode)) {
      // Without a console, for example when input is redirected, an auto-flushing writer on stdout
      // still shows the link before the prompt.
      PrintWriter out = (System.console() != null) ? System.console().writer() : new PrintWriter(System.out, true);
      for (String line : createAuthorizationMessage(url)) {
        out.println(line);
      }
      return new ConsoleSupplier("Enter Authorization Code");
    }
    return Suppliers.ofInstance(authorizationCode);
  }

  /**
   * Exchanges the OAuth2 authorization code for the JDBC OAuth2 tokens.
   * @param url The connection URL holding the OAuth2 settings.
   * @return The OAuth2 authorization tokens for JDBC API.
   */
  OAuthTokens createOAuth2TokenFlow(Url url) throws ConnectionException {
    String code = getAuthorizationCode(url).get();
    // A null or empty code stops the flow before any network call is made.
    if (Strings.isNullOrEmpty(code)) {
      throw new ConnectionException("No access code entered.");
    }
    OAuthTokens tokens = OAuthTokens.fromUrl(url);
    ClientParametersAuthentication authenticator = new ClientParametersAuthentication(
        tokens.getOAuth2ClientId(), tokens.getOAuth2ClientSecret());

    GenericUrl tokenUrl = new GenericUrl(url.getOAuth2TokenUrl());
    AuthorizationCodeTokenRequest request = new AuthorizationCodeTokenRequest(
        transport, jsonFactory, tokenUrl, code)
        .setClientAuthentication(authenticator)
        .setRedirectUri("oob");
    try {
      return tokens.withResponse(request.execute());
    } catch (TokenResponseException e) {
      throw new ConnectionException("Unable to fetch OAuth2 tokens: "
          +createErrorDescription(e.getDetails()), e);
    } catch (Exception e) {
      throw new ConnectionException("Unable to fetch OAuth2 tokens.", e);
    }
  }

  /**
   * Heading lines first, with the authorize URL as the last line printed.
   */
  private static Iterable<String> createAuthorizationMessage(Url url) {
    List<String> message = Util.newArrayList(AUTHORIZE_MESSAGE);
    message.add(createAuthorizeUrl(url));
    return message;
  }

  /**
   * Example: error "invalid_scope" with no server description gives "invalid_scope: The requested
   * scope is invalid, ...". An unknown code with no description gives the bare code.
   */
  static String createErrorDescription(TokenErrorResponse response) {
    StringBuilder s = new StringBuilder(response.getError());
    String description = response.getErrorDescription();
    if (description != null) {
      s.append(": ").append(description);
    } else {
      String defaultDescription = DEFAULT_ERROR_DESCRIPTIONS.get(response.getError());
      if (defaultDescription != null) {
        s.append(": ").append(defaultDescription);
      }
    }
    return s.toString();
  }

  private static String createAuthorizeUrl(Url url) {
    // The short link is the default when the flag is unset.
    if (!oauth2FullAuthUrl.get()) {
      return SHORT_OAUTH2_AUTHORIZE_URL;
    }
    // Requests a code response with the fixed SQL service scope and the same "oob" redirect used
    // in the token request, plus the client id read from the URL.
    return String.format("%s?response_type=code&scope=%s&redirect_uri=%s&client_id=%s",
        url.getOAuth2AuthUrl(), "https://www.googleapis.com/auth/sqlservice", "oob",
        OAuthTokens.getOAuth2ClientId(url));
  }
}
