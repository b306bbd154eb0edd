/*
 * Runs the driver's statements end to end against one SQL service started per class over a MariaDB
 * connection that allows several queries in one string. Each test opens its own Connection through
 * connect, and tests that need tables or a procedure create them under a k_ prefix and drop them
 * in a finally block, so a failed assertion leaves nothing behind for later tests. column drains a
 * result set into strings by label and generatedKey reads the first key of the last execution;
 * both move the cursor forward, so rows they read can't be read again. The tests cover plain,
 * prepared and callable statements, batches, transactions, metadata, value conversion and cursor
 * errors.
 */
package com.google.cloud.sql.jdbc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.cloud.sql.service.SqlServiceStandIn;

import java.math.BigDecimal;
import java.sql.BatchUpdateException;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Statements, prepared and callable statements, transactions and database metadata of the driver
 * against the SQL service stand-in on MariaDB.
 */
public class StatementTest {
  /**
   * Set once by startService and shared by every test through connect.
   */
  private static SqlServiceStandIn service;

  @BeforeClass
  public static void startService() throws Exception {
    // Several statements in one string give several results.
    service = SqlServiceStandIn.start(0,
        "jdbc:mariadb://127.0.0.1:3306/?allowMultiQueries=true", "root", "");
  }

  @AfterClass
  public static void stopService() {
    service.stop();
  }

  private static Connection connect() throws SQLException {
    Properties props = new Properties();
    props.setProperty("user", "root");
    props.setProperty("password", "");
    // The cast exposes the driver's own Statement, ResultSet and metadata types the tests use, and
    // fails if another registered driver answers the URL.
    return (Connection) DriverManager.getConnection("jdbc:google:rdbms://test:instance/test?server="
        + service.getServerUrl() + "&oauth2TokenUrl=" + service.getOAuthUrl() + "token"
        + "&oauth2AuthUrl=" + service.getOAuthUrl() + "auth", props);
  }

  /**
   * Reads from the current cursor position to the end, so rows already passed are left out; an SQL
   * NULL is added as null.
   */
  private static List<String> column(java.sql.ResultSet rs, String label) throws SQLException {
    List<String> values = new ArrayList<String>();
    while (rs.next()) {
      values.add(rs.getString(label));
    }
    return values;
  }

  private static long generatedKey(java.sql.Statement st) throws SQLException {
    // Only the first key row is read, under the label GENERATED_KEY, which is how the key comes
    // back whether it was asked for by flag, column index or column name.
    java.sql.ResultSet keys = st.getGeneratedKeys();
    assertTrue(keys.next());
    return keys.getLong("GENERATED_KEY");
  }

  @Test
  public void statementRunsSqlAndReadsResults() throws Exception {
    try (Connection c = connect(); Statement st = c.createStatement()) {
      // One column per value kind that the result set conversions below read back.
      st.executeUpdate("CREATE TABLE k_rows (id INT AUTO_INCREMENT PRIMARY KEY, n BIGINT,"
          + " s VARCHAR(20), d DECIMAL(6,2), day DATE, ts DATETIME, b VARBINARY(4))");
      try {
        // RETURN_GENERATED_KEYS asks for the AUTO_INCREMENT value; on the fresh table the first
        // row gets id 1.
        assertEquals(1, st.executeUpdate("INSERT INTO k_rows (n, s, d, day, ts, b) VALUES"
            + " (7, 'x', 1.50, '2020-01-02', '2020-01-02 03:04:05', 0x0102)",
            java.sql.Statement.RETURN_GENERATED_KEYS));
        assertEquals(1, generatedKey(st));
        // Asking by column index 1 or by column name id yields the same kind of key, here 2 and
        // then 3.
        st.executeUpdate("INSERT INTO k_rows (n) VALUES (8)", new int[] {1});
        assertEquals(2, generatedKey(st));
        st.executeUpdate("INSERT INTO k_rows (n) VALUES (9)", new String[] {"id"});
        assertEquals(3, generatedKey(st));

        // s is aliased so the metadata can tell label from name, and getString finds LABEL
        // regardless of case.
        ResultSet rs = st.executeQuery("SELECT id, n, s AS label, d, day, ts, b FROM k_rows");
        assertTrue(rs.next());
        assertEquals(1, rs.getInt(1));
        assertEquals(7L, rs.getLong("n"));
        // A BIGINT comes back from getObject as Long, matching the column class name checked
        // below.
        assertEquals(Long.valueOf(7), rs.getObject(2));
        assertEquals("x", rs.getString("LABEL"));
        assertEquals(new BigDecimal("1.50"), rs.getBigDecimal("d"));
        assertEquals(Date.valueOf("2020-01-02"), rs.getDate("day"));
        assertEquals(Timestamp.valueOf("2020-01-02 03:04:05"), rs.getTimestamp("ts"));
        // 0x0102 in a VARBINARY(4) reads back as two bytes, not padded to four.
        assertArrayEquals(new byte[] {1, 2}, rs.getBytes("b"));
        ResultSetMetaData md = rs.getMetaData();
        assertEquals(7, md.getColumnCount());
        assertEquals("label", md.getColumnLabel(3));
        assertEquals("s", md.getColumnName(3));
        assertEquals(Types.BIGINT, md.getColumnType(2));
        assertEquals(Long.class.getName(), md.getColumnClassName(2));

        st.addBatch("INSERT INTO k_rows (n) VALUES (10)");
        st.addBatch("UPDATE k_rows SET n = n + 1");
        // The insert adds a fourth row (count 1), then the update touches all four rows (count 4).
        assertArrayEquals(new int[] {1, 4}, st.executeBatch());

        // Caps the rows returned at 2 of the 4 in the table; 0 removes the limit again for the
        // queries that follow.
        st.setMaxRows(2);
        assertEquals(2, column(st.executeQuery("SELECT id FROM k_rows"), "id").size());
        st.setMaxRows(0);

        // The one string yields a result set, an update count of 1 and a second result set;
        // getMoreResults answers false for an update count, and false with a count of -1 once
        // nothing is left.
        assertTrue(
            st.execute("SELECT 1 AS one; UPDATE k_rows SET n = 0 WHERE id = 1; SELECT 2 AS two"));
        assertEquals(Arrays.asList("1"), column(st.getResultSet(), "one"));
        assertFalse(st.getMoreResults());
        assertEquals(1, st.getUpdateCount());
        assertTrue(st.getMoreResults());
        assertEquals(Arrays.asList("2"), column(st.getResultSet(), "two"));
        assertFalse(st.getMoreResults());
        assertEquals(-1, st.getUpdateCount());

        // Adding a non-numeric string to 0 makes the database raise a conversion warning, which
        // getWarnings then exposes.
        st.executeQuery("SELECT 'abc' + 0");
        assertNotNull(st.getWarnings());
      } finally {
        // Runs in finally so the table is gone even when an assertion above fails.
        st.execute("DROP TABLE k_rows");
      }
      // The resource block closes the statement again at its end, which JDBC defines to have no
      // effect on a closed statement.
      st.close();
      assertTrue(st.isClosed());
      assertThrows(SQLException.class, () -> st.executeQuery("SELECT 1"));
    }
  }

  @Test
  public void preparedStatementBindsEveryConvertedType() throws Exception {
    try (Connection c = connect(); Statement st = c.createStatement()) {
      // Nineteen columns, one for each setter used below, in the same order as the placeholders.
      st.executeUpdate("CREATE TABLE k_types (i INT, l BIGINT, sh SMALLINT, t1 TINYINT, bo BOOLEAN,"
          + " f FLOAT, db DOUBLE, de DECIMAL(8,3), s VARCHAR(20), ns VARCHAR(20), bs VARBINARY(8),"
          + " d DATE, t TIME, ts DATETIME, bl BLOB, cl TEXT, ncl TEXT, o INT, bit BIT(1))");
      try {
        PreparedStatement ps = c.prepareStatement(
            "INSERT INTO k_types VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
        // LOBs come from the connection and are filled at position 1, since JDBC LOB positions
        // start at 1.
        Blob blob = c.createBlob();
        blob.setBytes(1, new byte[] {9});
        Clob clob = c.createClob();
        clob.setString(1, "clob");
        NClob nclob = c.createNClob();
        nclob.setString(1, "nclob");
        ps.setInt(1, 1);
        ps.setLong(2, 2L);
        ps.setShort(3, (short) 3);
        ps.setByte(4, (byte) 4);
        ps.setBoolean(5, true);
        ps.setFloat(6, 1.5f);
        ps.setDouble(7, 2.5);
        ps.setBigDecimal(8, new BigDecimal("3.125"));
        ps.setString(9, "s");
        ps.setNString(10, "ns");
        ps.setBytes(11, new byte[] {1, 2});
        ps.setDate(12, Date.valueOf("2021-02-03"));
        ps.setTime(13, Time.valueOf("04:05:06"));
        ps.setTimestamp(14, Timestamp.valueOf("2021-02-03 04:05:06"));
        ps.setBlob(15, blob);
        ps.setClob(16, clob);
        ps.setNClob(17, nclob);
        // An Integer without a type is taken as INTEGER, while the last parameter names BIT; the
        // parameter metadata reports exactly these types.
        ps.setObject(18, 42);
        ps.setObject(19, true, Types.BIT);
        ParameterMetaData pmd = ps.getParameterMetaData();
        assertEquals(19, pmd.getParameterCount());
        assertEquals(Types.INTEGER, pmd.getParameterType(18));
        assertEquals(Types.BIT, pmd.getParameterType(19));
        // addBatch keeps the bound row before clearParameters empties the bindings, so the second
        // row starts with none and each parameter must be set again.
        ps.addBatch();
        ps.clearParameters();
        ps.setInt(1, 2);
        for (int i = 2; i <= 19; i++) {
          // setNull with VARCHAR is used for every remaining column, numeric and date ones
          // included.
          ps.setNull(i, Types.VARCHAR);
        }
        ps.addBatch();
        assertArrayEquals(new int[] {1, 1}, ps.executeBatch());

        PreparedStatement query = c.prepareStatement("SELECT * FROM k_types WHERE i = ?");
        // Selects the fully bound first row.
        query.setObject(1, 1);
        ResultSet rs = query.executeQuery();
        assertTrue(rs.next());
        assertEquals(2L, rs.getLong("l"));
        assertEquals(3, rs.getShort("sh"));
        assertEquals(4, rs.getByte("t1"));
        assertTrue(rs.getBoolean("bo"));
        assertEquals(1.5f, rs.getFloat("f"), 0);
        assertEquals(2.5, rs.getDouble("db"), 0);
        assertEquals(new BigDecimal("3.125"), rs.getBigDecimal("de"));
        assertEquals("s", rs.getString("s"));
        assertEquals("ns", rs.getNString("ns"));
        assertArrayEquals(new byte[] {1, 2}, rs.getBytes("bs"));
        assertEquals(Date.valueOf("2021-02-03"), rs.getDate("d"));
        assertEquals(Time.valueOf("04:05:06"), rs.getTime("t"));
        assertEquals(Timestamp.valueOf("2021-02-03 04:05:06"), rs.getTimestamp("ts"));
        assertArrayEquals(new byte[] {9}, rs.getBlob("bl").getBytes(1, 1));
        assertEquals("clob", rs.getClob("cl").getSubString(1, 4));
        assertEquals("nclob", rs.getString("ncl"));
        assertEquals(42, rs.getInt("o"));
        assertTrue(rs.getBoolean("bit"));

        // Row 2 holds only NULLs besides i: getLong gives 0 and wasNull tells it from a real zero,
        // getTimestamp gives null and getBoolean gives false.
        query.setInt(1, 2);
        rs = query.executeQuery();
        assertTrue(rs.next());
        assertEquals(0L, rs.getLong("l"));
        assertTrue(rs.wasNull());
        assertNull(rs.getTimestamp("ts"));
        assertFalse(rs.getBoolean("bo"));
      } finally {
        st.execute("DROP TABLE k_types");
      }
    }
  }

  @Test
  public void callableStatementReadsOutParameters() throws Exception {
    try (Connection c = connect(); Statement st = c.createStatement()) {
      // OUT b receives a * 2 and INOUT c becomes c + a; with a = 5 and c = 10 the outputs are 10
      // and 15.
      st.execute("CREATE PROCEDURE k_callable (IN a INT, OUT b INT, INOUT c INT)"
          + " BEGIN SET b = a * 2; SET c = c + a; END");
      try {
        CallableStatement cs = c.prepareCall("{call k_callable(?, ?, ?)}");
        cs.setInt(1, 5);
        cs.registerOutParameter(2, Types.INTEGER);
        cs.setInt(3, 10);
        // Parameter 3 is INOUT, so it needs both a value and an output registration.
        cs.registerOutParameter(3, Types.INTEGER);
        cs.execute();
        assertEquals(10, cs.getInt(2));
        // The INTEGER output is converted to Long on request, and a non-null value leaves wasNull
        // false.
        assertEquals(Long.valueOf(15), cs.getObject(3, Long.class));
        assertFalse(cs.wasNull());

        // This call registers index 3 before its value is set and registers b by the procedure's
        // parameter name; with a = 3 and c = 1 it gives b = 6 and c = 4.
        CallableStatement named = c.prepareCall("{call k_callable(?, ?, ?)}");
        named.registerOutParameter(3, Types.INTEGER);
        named.setInt(3, 1);
        named.setInt(1, 3);
        named.registerOutParameter("b", Types.INTEGER);
        named.execute();
        assertEquals(6, named.getInt("b"));
        assertEquals(4, named.getInt(3));
        // Parameter 1 is IN only and was never registered, so reading it as an output throws.
        assertThrows(SQLException.class, () -> named.getInt(1));
      } finally {
        st.execute("DROP PROCEDURE k_callable");
      }
    }
  }

  @Test
  public void transactionsCommitAndRollBack() throws Exception {
    try (Connection c = connect(); Statement st = c.createStatement()) {
      // InnoDB is named because rollback and savepoints need a transactional engine.
      st.execute("CREATE TABLE k_transaction (n INT) ENGINE=InnoDB");
      try {
        c.setAutoCommit(false);
        st.executeUpdate("INSERT INTO k_transaction VALUES (1)");
        // 1 is rolled back, 2 committed, 3 committed by the later commit, and 4 undone by rolling
        // back to the savepoint set after 3, so only 2 and 3 remain.
        c.rollback();
        st.executeUpdate("INSERT INTO k_transaction VALUES (2)");
        c.commit();
        st.executeUpdate("INSERT INTO k_transaction VALUES (3)");
        java.sql.Savepoint savepoint = c.setSavepoint("k_sp");
        st.executeUpdate("INSERT INTO k_transaction VALUES (4)");
        c.rollback(savepoint);
        c.commit();
        // Back to autocommit so the select and the drop in finally run on their own.
        c.setAutoCommit(true);
        assertEquals(Arrays.asList("2", "3"),
            column(st.executeQuery("SELECT n FROM k_transaction ORDER BY n"), "n"));
      } finally {
        st.execute("DROP TABLE k_transaction");
      }
    }
  }

  @Test
  public void databaseMetaDataAnswersPropertiesAndCatalogQueries() throws Exception {
    try (Connection c = connect(); Statement st = c.createStatement()) {
      DatabaseMetaData md = c.getMetaData();
      // The product details come from the MariaDB server the service connects to.
      assertEquals("MariaDB", md.getDatabaseProductName());
      // Checks only a lower bound for the major version rather than an exact version.
      assertTrue(md.getDatabaseMajorVersion() >= 10);
      assertEquals("`", md.getIdentifierQuoteString());
      assertTrue(md.supportsTransactions());
      assertTrue(md.supportsResultSetType(java.sql.ResultSet.TYPE_FORWARD_ONLY));
      assertTrue(md.supportsTransactionIsolationLevel(
          java.sql.Connection.TRANSACTION_SERIALIZABLE));
      // The URL reported is the driver's own, not the one the service uses to reach MariaDB.
      assertTrue(md.getURL().startsWith("jdbc:google:rdbms://test:instance"));
      assertTrue(column(md.getCatalogs(), "TABLE_CAT").contains("test"));
      assertTrue(column(md.getTableTypes(), "TABLE_TYPE").size() > 0);
      assertTrue(column(md.getTypeInfo(), "TYPE_NAME").contains("INT"));

      // InnoDB so the foreign key is kept and shows up in the key queries below.
      st.execute("CREATE TABLE k_meta_parent (id INT PRIMARY KEY) ENGINE=InnoDB");
      st.execute("CREATE TABLE k_meta_child (id INT PRIMARY KEY, p INT,"
          + " FOREIGN KEY (p) REFERENCES k_meta_parent (id)) ENGINE=InnoDB");
      try {
        // The pattern k_meta% matches both tables, listed in name order.
        assertEquals(Arrays.asList("k_meta_child", "k_meta_parent"), column(
            md.getTables("test", null, "k_meta%", new String[] {"TABLE"}), "TABLE_NAME"));
        // Columns come back in table order, not sorted by name.
        assertEquals(Arrays.asList("id", "p"),
            column(md.getColumns("test", null, "k_meta_child", "%"), "COLUMN_NAME"));
        assertEquals(Arrays.asList("id"),
            column(md.getPrimaryKeys("test", null, "k_meta_parent"), "COLUMN_NAME"));
        // The child imports the parent's key, the parent exports it to the child, and the cross
        // reference names the foreign key column p.
        assertEquals(Arrays.asList("k_meta_parent"),
            column(md.getImportedKeys("test", null, "k_meta_child"), "PKTABLE_NAME"));
        assertEquals(Arrays.asList("k_meta_child"),
            column(md.getExportedKeys("test", null, "k_meta_parent"), "FKTABLE_NAME"));
        assertEquals(Arrays.asList("p"), column(md.getCrossReference(
            "test", null, "k_meta_parent", "test", null, "k_meta_child"), "FKCOLUMN_NAME"));
        // unique = true limits the list to unique indexes, so the primary key index PRIMARY
        // appears.
        assertTrue(column(md.getIndexInfo("test", null, "k_meta_child", true, false), "INDEX_NAME")
            .contains("PRIMARY"));
        // The primary key is the best row identifier for the session scope.
        assertEquals(Arrays.asList("id"), column(md.getBestRowIdentifier(
            "test", null, "k_meta_parent", java.sql.DatabaseMetaData.bestRowSession, false),
            "COLUMN_NAME"));
        // No STRUCT types exist, so the result has no first row.
        assertFalse(md.getUDTs("test", null, "%", new int[] {Types.STRUCT}).next());
      } finally {
        // The child, which references the parent, is named first.
        st.execute("DROP TABLE k_meta_child, k_meta_parent");
      }
    }
  }

  @Test
  public void nullAndEmptyValuesGoThroughTheConverters() throws Exception {
    try (Connection c = connect(); Statement st = c.createStatement()) {
      // Each column tests one conversion edge: a typed NULL, an empty string, an untyped NULL and
      // text that is no timestamp.
      ResultSet rs = st.executeQuery(
          "SELECT CAST(NULL AS SIGNED) AS i, '' AS e, NULL AS s, 'not a time' AS ts");
      assertTrue(rs.next());
      // getInt of NULL gives 0 and sets wasNull, while object and BigDecimal reads give null.
      assertEquals(0, rs.getInt("i"));
      assertTrue(rs.wasNull());
      assertNull(rs.getObject("i"));
      assertNull(rs.getBigDecimal("i"));
      // An empty string is not NULL, so wasNull is false, yet it can't be read as an int and
      // throws.
      assertEquals("", rs.getString("e"));
      assertFalse(rs.wasNull());
      assertThrows(SQLException.class, () -> rs.getInt("e"));
      assertNull(rs.getString("s"));
      assertNull(rs.getObject("s"));
      assertTrue(rs.wasNull());
      // Text that can't be parsed as a timestamp throws rather than reading as null.
      assertThrows(SQLException.class, () -> rs.getTimestamp("ts"));
    }
  }

  @Test
  public void missingLabelsAndRowsOutsideTheResultAreErrors() throws Exception {
    try (Connection c = connect(); Statement st = c.createStatement()) {
      ResultSet rs = st.executeQuery("SELECT 1 AS a");
      // Before the first next the cursor is on no row, so any read throws.
      assertThrows(SQLException.class, () -> rs.getInt("a"));
      // findColumn checks labels even before a row is current.
      assertThrows(SQLException.class, () -> rs.findColumn("b"));
      assertTrue(rs.next());
      assertThrows(SQLException.class, () -> rs.getInt("b"));
      // There is only one column, so index 2 is out of range.
      assertThrows(SQLException.class, () -> rs.getInt(2));
      // Labels match regardless of case.
      assertEquals(1, rs.getInt("A"));
      assertFalse(rs.next());
      // After the last row the cursor is past the end, so reads throw and isAfterLast is true.
      assertThrows(SQLException.class, () -> rs.getInt(1));
      assertTrue(rs.isAfterLast());
      rs.close();
      // A closed result set refuses to move.
      assertThrows(SQLException.class, rs::next);
    }
  }

  @Test
  public void rowsBeyondTheFetchSizeAreFetchedFromTheService() throws Exception {
    String fiveRows = "SELECT 1 AS n UNION ALL SELECT 2 UNION ALL SELECT 3"
        + " UNION ALL SELECT 4 UNION ALL SELECT 5";
    try (Connection c = connect(); Statement st = c.createStatement()) {
      // With a fetch size of 2, the five rows arrive in parts, so column has to fetch rows beyond
      // the first two from the service.
      st.setFetchSize(2);
      ResultSet rs = st.executeQuery(fiveRows);
      assertEquals(Arrays.asList("1", "2", "3", "4", "5"), column(rs, "n"));
      // getRow answers 0 once the cursor has moved past the last row.
      assertEquals(0, rs.getRow());
      // A statement the service still holds is closed there on the next execution and on close.
      assertTrue(st.executeQuery(fiveRows).next());
      assertTrue(st.executeQuery(fiveRows).next());
      // This close releases the last pending result on the service; the resource block then closes
      // the statement again.
      st.close();
    }
  }

  @Test
  public void aBatchWithAFailingRowReportsTheRowsBeforeIt() throws Exception {
    try (Connection c = connect(); Statement st = c.createStatement()) {
      st.execute("CREATE TABLE k_batch (id INT PRIMARY KEY)");
      try {
        PreparedStatement ps = c.prepareStatement("INSERT INTO k_batch VALUES (?)");
        // id 1 repeats in the third row, so the batch stops with duplicate key error 1062 after
        // two rows have succeeded.
        for (int id : new int[] {1, 2, 1, 3}) {
          ps.setInt(1, id);
          ps.addBatch();
        }
        BatchUpdateException e = assertThrows(BatchUpdateException.class, ps::executeBatch);
        assertEquals(1062, e.getErrorCode());
        // The update counts cover only the rows before the failure.
        assertArrayEquals(new int[] {1, 1}, e.getUpdateCounts());
        // The two rows before the failure stay in the table, since the connection is in
        // autocommit.
        ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM k_batch");
        assertTrue(rs.next());
        assertEquals(2, rs.getInt(1));
        // A plain Statement batch behaves the same: the second 5 fails and only the first count is
        // reported.
        st.addBatch("INSERT INTO k_batch VALUES (5)");
        st.addBatch("INSERT INTO k_batch VALUES (5)");
        e = assertThrows(BatchUpdateException.class, st::executeBatch);
        assertArrayEquals(new int[] {1}, e.getUpdateCounts());
      } finally {
        st.execute("DROP TABLE k_batch");
      }
    }
  }

  @Test
  public void anUnknownParameterIndexIsAnError() throws Exception {
    try (Connection c = connect()) {
      // Two placeholders with only the first bound; the parameter metadata knows a type only for
      // bound parameters.
      PreparedStatement ps = c.prepareStatement("SELECT ?, ?");
      ps.setString(1, "a");
      ParameterMetaData md = ps.getParameterMetaData();
      assertEquals(Types.VARCHAR, md.getParameterType(1));
      SQLException e = assertThrows(SQLException.class, () -> md.getParameterType(2));
      assertEquals("Unknown Parameter: 2", e.getMessage());
      // setNull with a type code that is no java.sql.Types constant is refused too.
      assertThrows(SQLException.class, () -> ps.setNull(2, 12345));
    }
  }
}
