// A small working stand-in for the SQL service, written for this project.
package com.google.cloud.sql.service;

import com.google.appengine.repackaged.com.google.protobuf.ByteString;
import com.google.appengine.repackaged.com.google.protobuf.MessageLite;
import com.google.cloud.sql.service.ResultProtos.ServiceError;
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
import com.google.protos.cloud.sql.SqlServiceClientError.ClientErrorCode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small working stand-in for the SQL service: it answers the driver's protocol-buffer calls
 * under /sql/v1/jdbc/ on 127.0.0.1 by carrying them out on MariaDB, and hands out OAuth codes and
 * tokens under /o/oauth2/. Requests without an Authorization header are served; a bearer token it
 * did not issue gets HTTP 401.
 */
public final class SqlServiceStandIn {

  private static final String SQL_PATH = "/sql/v1/jdbc/";
  private static final String OAUTH_PATH = "/o/oauth2/";

  private final HttpServer server;
  private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
    Thread t = new Thread(r, "sql-service-stand-in");
    t.setDaemon(true);
    return t;
  });
  private final String mariadbUrl;
  private final Properties defaults = new Properties();
  private final SecureRandom random = new SecureRandom();
  private final Map<String, ServiceConnection> connections = new ConcurrentHashMap<>();
  private final Set<String> codes = Collections.synchronizedSet(new HashSet<>());
  private final Set<String> refreshTokens = Collections.synchronizedSet(new HashSet<>());
  private final Set<String> accessTokens = Collections.synchronizedSet(new HashSet<>());

  private SqlServiceStandIn(int port, String mariadbUrl, String user, String password)
      throws IOException {
    this.mariadbUrl = mariadbUrl;
    defaults.setProperty("user", user);
    defaults.setProperty("password", password);
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext(SQL_PATH, this::serveSql);
    server.createContext(OAUTH_PATH, this::serveOAuth);
    server.setExecutor(executor);
  }

  /**
   * Starts the service on the port (0 = a free one), working on the MariaDB at mariadbUrl (like
   * jdbc:mariadb://127.0.0.1:3306/) as user/password unless a connection asks otherwise.
   */
  public static SqlServiceStandIn start(int port, String mariadbUrl, String user,
      String password) throws IOException {
    SqlServiceStandIn service = new SqlServiceStandIn(port, mariadbUrl, user, password);
    service.server.start();
    return service;
  }

  public int getPort() {
    return server.getAddress().getPort();
  }

  /** The driver's server property. */
  public String getServerUrl() {
    return "http://127.0.0.1:" + getPort() + "/sql/v1/";
  }

  /** The OAuth base URL; auth and token URLs are this plus "auth" and "token". */
  public String getOAuthUrl() {
    return "http://127.0.0.1:" + getPort() + OAUTH_PATH;
  }

  /** Stops serving and closes the MariaDB connections still open. */
  public void stop() {
    server.stop(0);
    executor.shutdown();
    for (ServiceConnection c : connections.values()) {
      try {
        c.close();
      } catch (SQLException e) {
        // Closing anyway.
      }
    }
    connections.clear();
  }

  /**
   * Flags --port (default 8095), --mariadb_url, --user, --password; as --flag=value or
   * --flag value. The default MariaDB URL lets one statement string hold several statements.
   */
  public static void main(String[] args) throws IOException {
    Map<String, String> flags = new HashMap<>(Map.of("port", "8095",
        "mariadb_url", "jdbc:mariadb://127.0.0.1:3306/?allowMultiQueries=true",
        "user", "root", "password", ""));
    for (int i = 0; i < args.length; i++) {
      String arg = args[i].replaceFirst("^--", "");
      int eq = arg.indexOf('=');
      if (eq >= 0) {
        flags.put(arg.substring(0, eq), arg.substring(eq + 1));
      } else {
        flags.put(arg, args[++i]);
      }
    }
    SqlServiceStandIn service = start(Integer.parseInt(flags.get("port")),
        flags.get("mariadb_url"), flags.get("user"), flags.get("password"));
    System.out.println("SQL service stand-in at " + service.getServerUrl());
  }

  private void serveSql(HttpExchange exchange) throws IOException {
    try (exchange) {
      String auth = exchange.getRequestHeaders().getFirst("Authorization");
      if (auth != null && !accessTokens.contains(auth.replaceFirst("^Bearer ", ""))) {
        send(exchange, HttpURLConnection.HTTP_UNAUTHORIZED, "text/plain",
            ResultProtos.utf8("Unknown access token"));
        return;
      }
      String method = exchange.getRequestURI().getPath().substring(SQL_PATH.length());
      MessageLite response = call(method, exchange.getRequestBody());
      if (response == null) {
        send(exchange, HttpURLConnection.HTTP_NOT_FOUND, "text/plain",
            ResultProtos.utf8("No method " + method));
      } else {
        send(exchange, HttpURLConnection.HTTP_OK, "application/x-protobuf", response.toByteArray());
      }
    } catch (RuntimeException e) {
      e.printStackTrace();
      throw e;
    }
  }

  /**
   * Answers one call; an SQLException becomes the response's sql_exception.
   */
  private MessageLite call(String method, InputStream body) throws IOException {
    switch (method) {
      case "openConnection": {
        OpenConnectionRequest r = OpenConnectionRequest.PARSER.parseFrom(body);
        OpenConnectionResponse.Builder b = OpenConnectionResponse.newBuilder();
        try {
          b.setConnectionId(open(r));
        } catch (SQLException e) {
          b.setSqlException(ResultProtos.error(e));
        }
        return b.build();
      }
      case "closeConnection": {
        CloseConnectionRequest r = CloseConnectionRequest.PARSER.parseFrom(body);
        CloseConnectionResponse.Builder b = CloseConnectionResponse.newBuilder();
        try {
          connection(r.getConnectionId()).close();
          connections.remove(key(r.getConnectionId()));
        } catch (SQLException e) {
          b.setSqlException(ResultProtos.error(e));
        }
        return b.build();
      }
      case "exec": {
        ExecRequest r = ExecRequest.PARSER.parseFrom(body);
        ExecResponse.Builder b = ExecResponse.newBuilder();
        try {
          b.setResult(connection(r.getConnectionId()).exec(r));
        } catch (SQLException e) {
          b.setSqlException(ResultProtos.error(e));
        }
        return b.build();
      }
      case "execOp": {
        ExecOpRequest r = ExecOpRequest.PARSER.parseFrom(body);
        try {
          return connection(r.getConnectionId()).op(r.getOp());
        } catch (SQLException e) {
          return ExecOpResponse.newBuilder().setSqlException(ResultProtos.error(e)).build();
        }
      }
      case "getMetadata": {
        MetadataRequest r = MetadataRequest.PARSER.parseFrom(body);
        try {
          return connection(r.getConnectionId()).metadata(r);
        } catch (SQLException e) {
          return MetadataResponse.newBuilder().setSqlException(ResultProtos.error(e)).build();
        }
      }
      default:
        return null;
    }
  }

  private ByteString open(OpenConnectionRequest r) throws SQLException {
    ServiceConnection c = new ServiceConnection(mariadbUrl, defaults, r.getPropertyList());
    byte[] id = new byte[16];
    random.nextBytes(id);
    connections.put(HexFormat.of().formatHex(id), c);
    return ByteString.copyFrom(id);
  }

  private ServiceConnection connection(ByteString id) throws SQLException {
    ServiceConnection c = connections.get(key(id));
    if (c == null) {
      throw new ServiceError("Unknown connection id", ClientErrorCode.ERROR_UNKNOWN_CONNECTION);
    }
    return c;
  }

  private static String key(ByteString id) {
    return HexFormat.of().formatHex(id.toByteArray());
  }

  /**
   * GET auth answers a fresh code; POST token exchanges a code (once) or a refresh token.
   */
  private void serveOAuth(HttpExchange exchange) throws IOException {
    try (exchange) {
      String path = exchange.getRequestURI().getPath();
      if (path.equals(OAUTH_PATH + "auth")) {
        // Answers the code directly as text, with no sign-in, consent or redirect, and ignores the
        // request's method and query parameters. Google's authorization endpoint instead shows a
        // consent page and sends the code to the redirect URI.
        String code = newToken(codes);
        send(exchange, HttpURLConnection.HTTP_OK, "text/plain; charset=UTF-8",
            ResultProtos.utf8(code + "\n"));
      } else if (path.equals(OAUTH_PATH + "token")) {
        Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(),
            StandardCharsets.UTF_8));
        String json = grant(form.get("grant_type"), form);
        int status = json.contains("\"error\"")
            ? HttpURLConnection.HTTP_BAD_REQUEST : HttpURLConnection.HTTP_OK;
        send(exchange, status, "application/json; charset=UTF-8", ResultProtos.utf8(json));
      } else {
        send(exchange, HttpURLConnection.HTTP_NOT_FOUND, "text/plain",
            ResultProtos.utf8("Not found"));
      }
    }
  }

  private String grant(String grantType, Map<String, String> form) {
    String refresh = null;
    // Checks only the code or refresh token and ignores client_id, client_secret and redirect_uri,
    // whereas Google's token endpoint rejects a request without valid client credentials.
    if ("authorization_code".equals(grantType) && codes.remove(form.get("code"))) {
      refresh = newToken(refreshTokens);
    } else if (!"refresh_token".equals(grantType)
        || !refreshTokens.contains(form.get("refresh_token"))) {
      return "{\"error\":\"invalid_grant\",\"error_description\":"
          + "\"Unknown or already used code or refresh token.\"}";
    }
    return "{\"access_token\":\"" + newToken(accessTokens) + "\","
        + (refresh == null ? "" : "\"refresh_token\":\"" + refresh + "\",")
        + "\"token_type\":\"Bearer\",\"expires_in\":3600}";
  }

  private String newToken(Set<String> issued) {
    byte[] bytes = new byte[16];
    random.nextBytes(bytes);
    String token = HexFormat.of().formatHex(bytes);
    issued.add(token);
    return token;
  }

  private static Map<String, String> form(String body) {
    Map<String, String> form = new HashMap<>();
    for (String pair : body.split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
    return form;
  }

  private static void send(HttpExchange exchange, int status, String type, byte[] body)
      throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    exchange.getResponseBody().write(body);
  }
}
