/*
 * Carries the JDBC RPCs as HTTP POSTs whose bodies and responses are protocol buffers, sent to a
 * method path under a server URL taken from the Url. Each public RPC method hands its request and
 * response class to a GoogleApi and turns any IOException into a SQLException. The default
 * GoogleApi keeps the current OAuth tokens in an atomic holder seeded from the Url and copies the
 * access token into a credential that every request uses as its interceptor. It asks the
 * AccessTokenRefresher for new tokens when no access token is present or a call is rejected with
 * 401, then writes them to Preferences according to the TokenCachePolicy.
 */
package com.google.cloud.sql.jdbc.internal.googleapi;

import com.google.api.client.googleapis.auth.oauth2.GoogleCredential;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestFactory;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpResponseException;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.protobuf.ProtoHttpContent;
import com.google.appengine.repackaged.com.google.common.annotations.VisibleForTesting;
import com.google.appengine.repackaged.com.google.protobuf.Message;
import com.google.cloud.sql.jdbc.internal.SqlRpc;
import com.google.cloud.sql.jdbc.internal.SqlRpcOptions;
import com.google.cloud.sql.jdbc.internal.Url;
import com.google.cloud.sql.jdbc.internal.Util;
import com.google.protos.cloud.sql.CloseConnectionRequest;
import com.google.protos.cloud.sql.CloseConnectionResponse;
import com.google.protos.cloud.sql.ExecOpRequest;
import com.google.protos.cloud.sql.ExecOpResponse;
import com.google.protos.cloud.sql.ExecRequest;
import com.google.protos.cloud.sql.ExecResponse;
import com.google.protos.cloud.sql.MetadataRequest;
import com.google.protos.cloud.sql.MetadataResponse;
import com.google.protos.cloud.sql.OpenConnectionRequest;
import com.google.protos.cloud.sql.OpenConnectionResponse;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.HttpURLConnection;
import java.sql.SQLException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * The implementation SqlRpc using GoogleAPI HTTP API.
 */
public class RpcGoogleApi implements SqlRpc {

  /**
   * Executes RPCs against the Google API.
   */
  interface GoogleApi {

    /**
     * Executes the RPC.
     *
     * @param <T> The type of the response.
     * @param restOfUrl The method path appended to the server URL.
     * @param request The request object.
     * @param clazz the class of the response,
     * @return The response.
     */
    public <T> T exec(String restOfUrl, Message request, Class<T> clazz) throws IOException;

    /**
     * Sets the current access token on the credential used by subsequent RPC calls.
     */
    void setAccessTokenInHeader() throws IOException;

    /**
     * Each constant's path is inserted between the server prefix and the "?alt=proto" suffix built
     * in DefaultGoogleApi, so EXEC yields prefix + "jdbc/exec" + "?alt=proto".
     */
    public enum Method {
      OPEN_CONNECTION("jdbc/openConnection"),
      CLOSE_CONNECTION("jdbc/closeConnection"),
      EXEC("jdbc/exec"),
      EXEC_OP("jdbc/execOp"),
      GET_METADATA("jdbc/getMetadata");

    
      private final String methodName;

      private Method(String methodName) {
        this.methodName = methodName;
      }

      String getMethodName() {
        return methodName;
      }
    }
  }

  /**
   * A {@link TokenCachePolicy} defines how the OAuth tokens will be cached.
   */
  public enum TokenCachePolicy {
    /**
     * Do not cache the tokens.
     */
    CACHE_NONE,
    /**
     * Cache both the access and refresh tokens.
     */
    CACHE_ALL,

    /**
     * Cache just the access tokens, not the refresh tokens.
     */
    CACHE_ACCESS_TOKEN
  }

  /**
   * The default implementation of GoogleApi.
   */
  static class DefaultGoogleApi implements GoogleApi {
    /**
     * 60 * 1000 = 60,000 ms, one minute to establish a connection; the read timeout below allows
     * 400 seconds for a response.
     */
    private static final int CONNECT_TIMEOUT_MILLIS = 60 * 1000;

    private static final int READ_TIMEOUT_MILLIS = 400 * 1000;

    private static final String DEFAULT_GOOGLEAPI_SERVER = "https://www.googleapis.com/sql/v1/";

    private static final Logger logger =
        Logger.getLogger(DefaultGoogleApi.class.getCanonicalName());

    /*
     * This object is thread-safe
     */
    private final GoogleCredential accessProtectedResource;

    /*
     * The valid set of tokens to be used.
     */
    private final AtomicReference<OAuthTokens> tokens;

    /**
     * Built once in the constructor; every request it creates carries the user agent, the
     * provider's headers, both timeouts and the credential interceptor.
     */
    private final HttpRequestFactory requestFactory;
    private final AccessTokenRefresher accessTokenRefresher;
    private final Url url;
    private final String urlPrefix;
    private final String urlSuffix;
    private final HeaderProvider headerProvider;
    private final HttpTransport transport;
    private final TokenCachePolicy cachePolicy;
    private final Preferences prefs;

    /**
     * Becomes true the first time a non-empty access token is copied into the credential, and
     * nothing here sets it back to false.
     */
    private volatile boolean authenticated;

    DefaultGoogleApi(
        AccessTokenRefresher accessTokenRefresher,
        Url url,
        HttpTransport transport,
        TokenCachePolicy cachePolicy,
        Preferences prefs) {

      this.tokens = new AtomicReference<OAuthTokens>();
      this.accessProtectedResource = new GoogleCredential();
      this.accessTokenRefresher =
          Util.checkNotNull(accessTokenRefresher, "accessTokenRefresher can not be null");
      this.url = Util.checkNotNull(url, "url can not be null");
      this.headerProvider = HeaderProviderFactory.createHeaderProvider(url);
      this.transport = Util.checkNotNull(transport, "transport can not be null");
      this.cachePolicy = Util.checkNotNull(cachePolicy, "cachePolicy can not be null");
      this.prefs = prefs;

      // prefs may only be null when cachePolicy is CACHE_NONE.
      if (prefs == null && cachePolicy != TokenCachePolicy.CACHE_NONE) {
        // Only CACHE_NONE leaves prefs unread, so every other policy needs a store and the
        // combination is rejected at construction.
        throw new IllegalArgumentException(
            "prefs can only be null when cachePolicy is CACHE_NONE");
      }
      // Seeds the holder with whatever tokens the Url carries; this decides on the first exec
      // whether a refresh is needed.
      tokens.set(OAuthTokens.fromUrl(url));
      this.requestFactory =
          transport.createRequestFactory(new HttpRequestInitializer() {

            @Override
            public void initialize(HttpRequest request) {
              HttpHeaders headers = new HttpHeaders();
              headers.setUserAgent("Google SQL Service/1.0");
              headerProvider.apply(headers);
              // The credential acts as an interceptor that adds its current access token as an
              // Authorization header when each request runs, so changing the credential's token
              // affects every later request without rebuilding the factory.
              request.setHeaders(headers).setInterceptor(accessProtectedResource)
                  .setConnectTimeout(CONNECT_TIMEOUT_MILLIS).setReadTimeout(READ_TIMEOUT_MILLIS);
            }
          });

      // Request urls are urlPrefix + method + urlSuffix.

      String server = url.getServer();
      if (server == null) {
        server = DEFAULT_GOOGLEAPI_SERVER;
      }

      // Only http and https are accepted; a server value such as "host/sql" fails here instead of
      // producing a malformed request URL.
      if (!server.startsWith("http://") && !server.startsWith("https://")) {
        throw new IllegalArgumentException(
            "The server parameter of URL must start with http:// or https:// server = " + server);
      }

      StringBuilder urlPrefixBuilder = new StringBuilder(server);
      // Guarantees the prefix ends with '/', so "…/sql" and "…/sql/" both yield "…/sql/jdbc/exec"
      // once a method path is appended.
      if (!server.endsWith("/")) {
        urlPrefixBuilder.append('/');
      }

      this.urlPrefix = urlPrefixBuilder.toString();
      StringBuilder urlSuffixBuilder = new StringBuilder("?alt=proto");

      String googleApiParameters = url.getGoogleApiParameters();
      // Extra parameters are joined after alt=proto with '&', so a value "a=1" gives the suffix
      // "?alt=proto&a=1"; the value is appended as is, without encoding.
      if (googleApiParameters != null) {
        urlSuffixBuilder.append("&").append(googleApiParameters);
      }
      this.urlSuffix = urlSuffixBuilder.toString();
    }


    /**
     * Makes at most two attempts: any HttpResponseException from the first triggers exactly one
     * retry, and only a 401 refreshes the token before it. A failure of the retry propagates, and
     * other exceptions, including ones from the initial token check, are not retried.
     */
    @Override
    public <T> T exec(String restOfUrl, Message request, Class<T> clazz) throws IOException {
      try {
        refreshAccessTokenIfNeeded();
        return execImpl(restOfUrl, request, clazz);
      } catch (HttpResponseException e) {
        // 401 Unauthorized: the access token has to be refreshed before retrying.
        if (e.getStatusCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
          refreshAccessToken();
        }
        return execImpl(restOfUrl, request, clazz);
      }
    }


    /**
     * Replaces the stored tokens with the refresher's result, persists them per the cache policy,
     * then copies the new access token into the credential; a cache write failure is only logged,
     * so the refreshed tokens are still used.
     */
    @VisibleForTesting
    void refreshAccessToken() throws IOException {
      OAuthTokens tokens = accessTokenRefresher.refreshAccessToken(this.tokens.get(), transport, url);
      this.tokens.set(tokens);
      try {
        cacheTokens(tokens);
      } catch (BackingStoreException e) {
        logger.log(Level.WARNING, "Unable to cache tokens.", e);
      }
      setAccessTokenInHeader();
    }

    <T> T execImpl(String restOfUrl, Message request, Class<T> clazz) throws IOException {
      HttpResponse httpResponse = createRequest(restOfUrl, request).execute();
      InputStream is = httpResponse.getContent();
      try {
        // Calls the response class's static newBuilder reflectively (invoke ignores its target for
        // a static method) and parses the protobuf body into it; each reflection failure is
        // rethrown as an IOException, while parse errors from mergeFrom propagate unchanged.
        Message.Builder b = (Message.Builder) clazz.getMethod("newBuilder").invoke(clazz);
        return clazz.cast(b.mergeFrom(is).build());
      } catch (IllegalArgumentException e) {
        throw new IOException(e);
      } catch (SecurityException e) {
        throw new IOException(e);
      } catch (IllegalAccessException e) {
        throw new IOException(e);
      } catch (InvocationTargetException e) {
        throw new IOException(e);
      } catch (NoSuchMethodException e) {
        throw new IOException(e);
      } finally {
        // The body stream is closed whether parsing succeeds or not; an error while closing is
        // dropped so it cannot replace the result or the original exception.
        if (is != null) {
          try {
            is.close();
          } catch (IOException e) {
            // Ignored.
          }
        }
      }
    }

    /**
     * Creates an request to the target cloud-SQL service.
     *
     * @param restOfUrl The method path appended to the server URL.
     * @param request The actual request to embed inside.
     * @return The {@link HttpRequest} object.
     * @throws IOException If there is an exception.
     */
    private HttpRequest createRequest(String restOfUrl, Message request) throws IOException {
      String url = urlPrefix + restOfUrl + urlSuffix;

      logger.log(Level.FINE, "Sending request to {0}", url);

      return requestFactory.buildPostRequest(new GenericUrl(url), new ProtoHttpContent(request));
    }

    /**
     * Writes happen only when prefs is set: CACHE_ACCESS_TOKEN stores just a non-null access
     * token, CACHE_ALL stores each non-null token under its Url-derived key, and flush persists
     * the writes, throwing BackingStoreException if the store fails.
     */
    private void cacheTokens(OAuthTokens tokens) throws BackingStoreException {
      switch (cachePolicy) {
        case CACHE_ACCESS_TOKEN:
          logger.fine("Caching access token");
          if (prefs != null && tokens.getAccessToken() != null) {
            prefs.put(url.getOAuth2AccessTokenKey(), tokens.getAccessToken());
            prefs.flush();
          }
          break;
        case CACHE_ALL:
          logger.fine("Caching refresh and access tokens");
          if (prefs != null) {
            if (tokens.getRefreshToken() != null) {
              prefs.put(url.getOAuth2RefreshTokenKey(), tokens.getRefreshToken());
            }
            if (tokens.getAccessToken() != null) {
              prefs.put(url.getOAuth2AccessTokenKey(), tokens.getAccessToken());
            }
            prefs.flush();
          }
          break;
        case CACHE_NONE:
          logger.fine("Not caching any tokens per cache policy.");
          break;
        default:
          throw new IllegalStateException("Unknown Cache Policy.");
      }
    }

    /**
     * Accessors for the shared token holder; setTokens leaves the credential alone, so the next
     * exec copies the new access token in through refreshAccessTokenIfNeeded if it is non-empty.
     */
    OAuthTokens getTokens() {
      return tokens.get();
    }

    void setTokens(OAuthTokens tokens) {
      this.tokens.set(tokens);
    }
    
    /**
     * Synchronized with setAccessTokenInHeader, so calls through this method never refresh
     * concurrently. Example: tokens with no access token but a refresh token trigger a refresh;
     * with an access token present it is just copied into the credential; with neither, the
     * credential keeps whatever token it had.
     */
    private synchronized void refreshAccessTokenIfNeeded() throws IOException {
      OAuthTokens tokens = this.tokens.get();
      if (authenticated) {
        String tokenInHeader = accessProtectedResource.getAccessToken();
        if (tokenInHeader != null && !tokenInHeader.equals(tokens.getAccessToken())) {
          // The tokens changed since the header was last set.
          setAccessTokenInHeader();
        }
      }
      if (Util.isEmpty(tokens.getAccessToken()) && !Util.isEmpty(tokens.getRefreshToken())) {
        refreshAccessToken();
      } else {
        setAccessTokenInHeader();
      }
    }

    @Override
    public synchronized void setAccessTokenInHeader() throws IOException {
      String accessToken = this.tokens.get().getAccessToken();
      // A null or empty token leaves both the credential and the authenticated flag unchanged.
      if (!Util.isEmpty(accessToken)) {
        this.accessProtectedResource.setAccessToken(accessToken);
        this.authenticated = true;
      }
    }
  }

  private final GoogleApi api;

  public RpcGoogleApi(
      AccessTokenRefresher accessTokenRefresher,
      Url url,
      HttpTransport transport,
      TokenCachePolicy cachePolicy,
      Preferences prefs) {
    // Wires in the default HTTP implementation; the package-private constructor below accepts any
    // other GoogleApi.
    this(new DefaultGoogleApi(accessTokenRefresher, url, transport, cachePolicy, prefs));
  }

  RpcGoogleApi(GoogleApi api) {
    this.api = Util.checkNotNull(api, "api can not be null");
  }

  /**
   * Each RPC method posts the request to its Method path and returns the typed protobuf response;
   * any IOException, HTTP errors included, becomes a SQLException with the same message and the
   * original as cause.
   */
  @Override
  public OpenConnectionResponse openConnection(
      SqlRpcOptions options, OpenConnectionRequest request) throws SQLException {
    try {
      return api
          .exec(
              GoogleApi.Method.OPEN_CONNECTION.getMethodName(),
              request,
              OpenConnectionResponse.class);
    } catch (HttpResponseException e) {
      throw newOpenConnectionIOException(e);
    } catch (IOException e) {
      throw newOpenConnectionIOException(e);
    }
  }

  @Override
  public CloseConnectionResponse closeConnection(
      SqlRpcOptions options, CloseConnectionRequest request) throws SQLException {

    try {
      return api
          .exec(
              GoogleApi.Method.CLOSE_CONNECTION.getMethodName(),
              request,
              CloseConnectionResponse.class);
    } catch (HttpResponseException e) {
      throw newSqlException(e);
    } catch (IOException e) {
      throw newSqlException(e);
    }
  }

  @Override
  public ExecResponse exec(SqlRpcOptions options, ExecRequest request) throws SQLException {
    try {
      return api.exec(GoogleApi.Method.EXEC.getMethodName(), request, ExecResponse.class);
    } catch (HttpResponseException e) {
      throw newSqlException(e);
    } catch (IOException e) {
      throw newSqlException(e);
    }
  }

  @Override
  public ExecOpResponse execOp(SqlRpcOptions options, ExecOpRequest request) throws SQLException {
    try {
      return api.exec(GoogleApi.Method.EXEC_OP.getMethodName(), request, ExecOpResponse.class);
    } catch (HttpResponseException e) {
      throw newSqlException(e);
    } catch (IOException e) {
      throw newSqlException(e);
    }
  }

  @Override
  public MetadataResponse getMetadata(SqlRpcOptions options, MetadataRequest request)
      throws SQLException {
    try {
      return api.exec(
          GoogleApi.Method.GET_METADATA.getMethodName(), request, MetadataResponse.class);
    } catch (HttpResponseException e) {
      throw newSqlException(e);
    } catch (IOException e) {
      throw newSqlException(e);
    }
  }

  private SQLException newSqlException(IOException e) {
    return new SQLException(e.getMessage(), e);
  }

  /**
   * Differs from newSqlException only by attaching that SQLSTATE; openConnection is its only
   * caller.
   */
  private SQLException newOpenConnectionIOException(IOException e) {
    // SQLSTATE 08006: connection failure.
    return new SQLException(e.getMessage(), "08006", e);
  }

}
