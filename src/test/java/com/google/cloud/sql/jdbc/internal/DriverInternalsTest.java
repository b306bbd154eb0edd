/*
 * Exercises driver internals directly, without a service: Url.parse, the savepoint conversions of
 * ConnectionOperationHelper and Exceptions.newSqlException. The tests share no state and build
 * their inputs by hand; error makes a Client.SqlException with a fixed message, code and state so
 * that only the application error code varies.
 */
package com.google.cloud.sql.jdbc.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.protos.cloud.sql.Client;
import com.google.protos.cloud.sql.SqlServiceClientError.ClientErrorCode;

import java.sql.SQLException;
import java.util.Map;
import java.util.Properties;

import org.junit.Test;

/**
 * The driver core: URL parsing, savepoints and the mapping of service errors.
 */
public class DriverInternalsTest {

  @Test
  public void urlKeepsInstanceDatabasePropertiesAndSettingsApart() throws Exception {
    Properties info = new Properties();
    info.setProperty("user", "root");
    info.setProperty("oauth2ClientId", "client");
    Url url = Url.parse("jdbc:google:rdbms://project:inst/db?server=http%3A%2F%2Fh%2F"
        + "&queryTimeoutSeconds=5&user=nobody", info);
    assertEquals("project:inst", url.getInstance());
    assertEquals("db", url.getDatabase());
    assertEquals("http://h/", url.getServer());
    assertEquals("client", url.getOAuth2ClientId());
    assertEquals(Map.of("database", "db", "queryTimeoutSeconds", "5", "user", "root"),
        url.getProperties());
    // Token keys carry the instance, and the access and refresh keys differ so the two tokens
    // never overwrite each other.
    assertTrue(url.getOAuth2AccessTokenKey().contains("project:inst"));
    assertFalse(url.getOAuth2AccessTokenKey().equals(url.getOAuth2RefreshTokenKey()));
    // Parsing the original URL again with the same info gives an equal Url.
    assertEquals(url, Url.parse(url.getOriginalUrl(), info));
  }

  @Test
  public void urlDefaults() throws Exception {
    // With only an instance, database, server and API parameters stay null and both OAuth URLs
    // fall back to https defaults.
    Url url = Url.parse("jdbc:google:rdbms://inst", new Properties());
    assertEquals("inst", url.getInstance());
    assertNull(url.getDatabase());
    assertNull(url.getServer());
    assertNull(url.getGoogleApiParameters());
    assertTrue(url.getOAuth2TokenUrl().startsWith("https://"));
    assertTrue(url.getOAuth2AuthUrl().startsWith("https://"));
    assertTrue(url.getProperties().isEmpty());
    // An empty instance in front of the database is rejected.
    assertThrows(SQLException.class, () -> Url.parse("jdbc:google:rdbms:///db", new Properties()));
  }

  @Test
  public void savepointWithAndWithoutName() throws Exception {
    // A null name yields a request with no savepoint at all.
    assertFalse(ConnectionOperationHelper.savePoint(null).hasSavepoint());
    assertEquals("a", ConnectionOperationHelper.savePoint("a").getSavepoint().getName());

    // A savepoint with an id counts as unnamed even though it carries a name, and rolling back to
    // it still sends that name to the service.
    java.sql.Savepoint unnamed = ConnectionOperationHelper.asJdbcSavePoint(
        Client.SavePoint.newBuilder().setId(7).setName("savepoint_7").build());
    assertEquals(7, unnamed.getSavepointId());
    assertThrows(SQLException.class, unnamed::getSavepointName);
    // Without an id the savepoint is named, so only its name can be read.
    java.sql.Savepoint named = ConnectionOperationHelper.asJdbcSavePoint(
        Client.SavePoint.newBuilder().setName("a").build());
    assertEquals("a", named.getSavepointName());
    assertThrows(SQLException.class, named::getSavepointId);
    assertEquals("savepoint_7",
        ConnectionOperationHelper.rollback(unnamed).getSavepoint().getName());
  }

  @Test
  public void serviceErrorsMapByApplicationErrorCode() {
    // Only the application error code picks the exception class; for ERROR_RDBMS the message, SQL
    // state and vendor code pass through as given.
    assertTrue(Exceptions.newSqlException(error(ClientErrorCode.ERROR_UNKNOWN_CONNECTION))
        instanceof SQLUnknownConnectionIdException);
    assertTrue(Exceptions.newSqlException(error(ClientErrorCode.ERROR_NOT_YET_IMPLEMENTED))
        instanceof SQLFeatureNotYetImplementedException);
    SQLException e = Exceptions.newSqlException(error(ClientErrorCode.ERROR_RDBMS));
    assertEquals("boom", e.getMessage());
    assertEquals("HY000", e.getSQLState());
    assertEquals(1234, e.getErrorCode());
  }

  /**
   * Only the application error code varies between calls; message, code and state are fixed.
   */
  private static Client.SqlException error(ClientErrorCode code) {
    return Client.SqlException.newBuilder().setMessage("boom").setCode(1234).setSqlState("HY000")
        .setApplicationErrorCode(code.getNumber()).build();
  }
}
