/*
 * Starts one SQL service per class over a local MariaDB and drives the driver's Connection through
 * DriverManager, SqlDataSource and a Connection built by hand. The static service is shared by
 * every test and by the url helper, so startService must run before any test and stopService after
 * all of them. url builds each connection string from the running service's server and OAuth
 * endpoints, and connect adds the root user on top. The last test also signs in at those OAuth
 * endpoints and checks which tokens land in the user Preferences under each cache policy.
 */
package com.google.cloud.sql.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.appengine.repackaged.com.google.protobuf.ByteString;
import com.google.cloud.sql.jdbc.internal.SQLUnknownConnectionIdException;
import com.google.cloud.sql.jdbc.internal.SqlClient;
import com.google.cloud.sql.jdbc.internal.SqlRpcOptions;
import com.google.cloud.sql.jdbc.internal.Url;
import com.google.cloud.sql.jdbc.internal.googleapi.GoogleApiClientFactory;
import com.google.cloud.sql.jdbc.internal.googleapi.OAuthTokens;
import com.google.cloud.sql.jdbc.internal.googleapi.RefreshTokenAccessTokenRefresher;
import com.google.cloud.sql.jdbc.internal.googleapi.RpcGoogleApi.TokenCachePolicy;
import com.google.cloud.sql.service.SqlServiceStandIn;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.prefs.Preferences;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Connecting, connection operations and service errors of the driver against the SQL service
 * stand-in on MariaDB.
 */
public class ConnectionTest {
  /**
   * Set once by startService and read by url and refreshTokenFromService; the helpers fail until
   * class setup has run.
   */
  private static SqlServiceStandIn service;

  @BeforeClass
  public static void startService() throws Exception {
    // The server and OAuth endpoints are read back from the running service, so no test fixes them
    // itself.
    service = SqlServiceStandIn.start(0, "jdbc:mariadb://127.0.0.1:3306/", "root", "");
  }

  @AfterClass
  public static void stopService() {
    service.stop();
  }

  private static String url(String instance, String extra) {
    return "jdbc:google:rdbms://" + instance + "/test?server=" + service.getServerUrl()
        + "&oauth2TokenUrl=" + service.getOAuthUrl() + "token"
        + "&oauth2AuthUrl=" + service.getOAuthUrl() + "auth" + extra;
  }

  /**
   * The same user and empty password the service was given for the database.
   */
  private static Properties rootUser() {
    Properties props = new Properties();
    props.setProperty("user", "root");
    props.setProperty("password", "");
    return props;
  }

  private static Connection connect() throws SQLException {
    // The cast exposes the driver's own members such as addObserver, and fails with
    // ClassCastException if DriverManager hands back another driver's connection.
    return (Connection) DriverManager.getConnection(url("test:instance", ""), rootUser());
  }

  @Test
  public void connectsThroughDriverManagerAndDataSource() throws Exception {
    try (java.sql.Connection c = connect()) {
      // The catalog is the database named in the URL path.
      assertEquals("test", c.getCatalog());
      assertTrue(c.isValid(5));
    }
    SqlDataSource ds = new SqlDataSource();
    // The data source's URL holds only the instance, so the driver settings ride along with it.
    ds.setInstance("test:instance?server=" + service.getServerUrl());
    ds.setDatabase("test");
    ds.setLoginTimeout(10);
    ds.setQueryTimeout(30);
    try (java.sql.Connection c = ds.getConnection("root", "")) {
      assertEquals("test", c.getCatalog());
      // A timeout of 0 is accepted on an open connection.
      assertTrue(c.isValid(0));
    }
  }

  @Test
  public void connectionOperationsReachTheDatabase() throws Exception {
    Connection c = connect();
    c.setAutoCommit(false);
    assertFalse(c.getAutoCommit());
    // An unnamed savepoint carries only an id, so asking for its name throws; the named one below
    // is the reverse.
    java.sql.Savepoint unnamed = c.setSavepoint();
    assertThrows(SQLException.class, unnamed::getSavepointName);
    java.sql.Savepoint named = c.setSavepoint("sp1");
    assertEquals("sp1", named.getSavepointName());
    assertThrows(SQLException.class, named::getSavepointId);
    // named was set after unnamed, so rolling back to it first leaves unnamed in place; the
    // reverse order would remove named before its own rollback.
    c.rollback(named);
    c.rollback(unnamed);
    c.rollback();
    c.commit();
    c.setAutoCommit(true);
    c.setReadOnly(true);
    assertTrue(c.isReadOnly());
    c.setReadOnly(false);
    c.setTransactionIsolation(java.sql.Connection.TRANSACTION_SERIALIZABLE);
    assertEquals(java.sql.Connection.TRANSACTION_SERIALIZABLE, c.getTransactionIsolation());
    // 3 matches none of the JDBC isolation constants (1, 2, 4, 8), so the call is refused.
    assertThrows(SQLException.class, () -> c.setTransactionIsolation(3));
    c.setCatalog("mysql");
    assertEquals("mysql", c.getCatalog());
    // {fn NOW()} is the JDBC escape for a scalar function, and nativeSQL unwraps it to the
    // database's own form.
    assertEquals("SELECT NOW()", c.nativeSQL("SELECT {fn NOW()}"));
    assertTrue(c.isValid(5));

    AtomicInteger told = new AtomicInteger();
    // The observer counts close notifications; the second close must not notify again, so the
    // count stays at 1.
    c.addObserver(subject -> told.incrementAndGet());
    c.close();
    c.close();
    assertTrue(c.isClosed());
    assertEquals(1, told.get());
    // On a closed connection isValid answers false for a valid timeout, but a negative timeout
    // still throws.
    assertFalse(c.isValid(0));
    assertThrows(SQLException.class, () -> c.isValid(-1));
    assertThrows(SQLException.class, c::commit);

    Connection aborted = connect();
    aborted.addObserver(subject -> told.incrementAndGet());
    // Runnable::run makes abort do its closing work on the calling thread; a repeated abort and a
    // later close add no further notification, so the shared count ends at 2.
    aborted.abort(Runnable::run);
    aborted.abort(Runnable::run);
    aborted.close();
    assertTrue(aborted.isClosed());
    assertEquals(2, told.get());
  }

  @Test
  public void serviceErrorsAndUnknownConnectionId() throws Exception {
    try (Connection c = connect()) {
      SQLException e = assertThrows(SQLException.class, () -> c.setCatalog("no_such_db"));
      // 1049 with state 42000 is what the database reports for an unknown database; the failed
      // switch leaves the catalog at test.
      assertEquals(1049, e.getErrorCode());
      assertEquals("42000", e.getSQLState());
      assertEquals("test", c.getCatalog());
    }
    // Builds a Connection around a raw client and connection id, bypassing the Driver, so the id
    // can be closed on the service behind the Connection's back.
    Url url = Url.parse(url("test:instance", ""), rootUser());
    SqlClient client = new GoogleApiClientFactory().create(url);
    ByteString id = client.openConnection(SqlRpcOptions.defaultOptions(), url).getConnectionId();
    Connection c = new Connection(url, client, id);
    client.closeConnection(SqlRpcOptions.defaultOptions(), id);
    // The next call with the stale id surfaces as SQLUnknownConnectionIdException, after which the
    // Connection reports itself closed.
    assertThrows(SQLUnknownConnectionIdException.class, () -> c.setAutoCommit(false));
    assertTrue(c.isClosed());
  }

  @Test
  public void refusedTokenIsRefreshedAndCachedPerPolicy() throws Exception {
    // Obtained once and sent with the refused access token in every policy's iteration.
    String refreshToken = refreshTokenFromService();
    // Keys are cleared before each connect so tokens left by an earlier run can't satisfy it, and
    // cleared again after reading so none outlive the test.
    Preferences prefs = Preferences.userNodeForPackage(OAuthTokens.class);
    for (TokenCachePolicy policy : TokenCachePolicy.values()) {
      // A distinct instance per policy gives each policy its own cache keys, since the key names
      // carry the instance.
      String instance = "test:refresh-" + policy;
      // Starting from an access token of refused, the connection can only succeed through the
      // refresh token.
      String u = url(instance, "&oauth2AccessToken=refused&oauth2RefreshToken=" + refreshToken);
      Url url = Url.parse(u, rootUser());
      prefs.remove(url.getOAuth2AccessTokenKey());
      prefs.remove(url.getOAuth2RefreshTokenKey());
      // The factory is built by hand so the cache policy and the Preferences node are injected
      // instead of the defaults.
      Driver driver = new Driver(new GoogleApiClientFactory(new RefreshTokenAccessTokenRefresher(),
          new NetHttpTransport(), policy, prefs));
      try (java.sql.Connection c = driver.connect(u, rootUser())) {
        assertTrue(c.isValid(5));
      }
      // Tokens cached under the instance's keys are read back when the URL has none.
      OAuthTokens cached = OAuthTokens.fromUrl(Url.parse(url(instance, ""), rootUser()));
      prefs.remove(url.getOAuth2AccessTokenKey());
      prefs.remove(url.getOAuth2RefreshTokenKey());
      // CACHE_NONE stores nothing, the other policies store the new access token, and only
      // CACHE_ALL also stores the refresh token; the refused token is kept under none of them.
      boolean cachesAccess = policy != TokenCachePolicy.CACHE_NONE;
      assertEquals(cachesAccess, cached.getAccessToken() != null);
      assertNotEquals("refused", cached.getAccessToken());
      assertEquals(policy == TokenCachePolicy.CACHE_ALL ? refreshToken : null,
          cached.getRefreshToken());
    }
  }

  /** Signs in at the stand-in's OAuth endpoints and returns the refresh token it issued. */
  private static String refreshTokenFromService() throws Exception {
    HttpClient http = HttpClient.newHttpClient();
    // The auth endpoint's body, trimmed, serves directly as the authorization code.
    String code = http.send(HttpRequest.newBuilder(URI.create(service.getOAuthUrl() + "auth"))
        .build(), HttpResponse.BodyHandlers.ofString()).body().trim();
    // Trades the code in a form-encoded POST, as the OAuth 2.0 authorization code grant defines.
    String json = http.send(HttpRequest.newBuilder(URI.create(service.getOAuthUrl() + "token"))
        .header("Content-Type", "application/x-www-form-urlencoded")
        .POST(HttpRequest.BodyPublishers.ofString("grant_type=authorization_code&code=" + code))
        .build(), HttpResponse.BodyHandlers.ofString()).body();
    // The JSON is matched with a regular expression rather than parsed; the first refresh_token
    // string value is taken, and a failed match shows the whole body in the assertion message.
    Matcher m = Pattern.compile("\"refresh_token\"\\s*:\\s*\"([^\"]+)\"").matcher(json);
    assertTrue(json, m.find());
    return m.group(1);
  }
}
