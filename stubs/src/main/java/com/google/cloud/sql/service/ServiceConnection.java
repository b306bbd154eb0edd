// A small working stand-in for the SQL service, written for this project.
package com.google.cloud.sql.service;

import com.google.appengine.repackaged.com.google.protobuf.ByteString;
import com.google.cloud.sql.service.ResultProtos.ServiceError;
import com.google.protos.cloud.sql.Client;
import com.google.protos.cloud.sql.ExecOpResponse;
import com.google.protos.cloud.sql.ExecRequest;
import com.google.protos.cloud.sql.MetadataRequest;
import com.google.protos.cloud.sql.MetadataResponse;
import com.google.protos.cloud.sql.SqlServiceClientError.ClientErrorCode;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * One client connection: its MariaDB connection, its statements with unsent results and its
 * savepoints. Its methods run one at a time.
 */
final class ServiceConnection {

  private final Connection connection;
  private final int queryTimeoutSeconds;
  private final Map<Long, OpenStatement> statements = new HashMap<>();
  private final Map<String, Savepoint> savepoints = new HashMap<>();
  private long lastId;

  /**
   * Opens a connection with MariaDB's driver (called directly, so that the driver list of
   * DriverManager does not matter); the properties user, password and database override the
   * defaults, queryTimeoutSeconds applies to every statement.
   */
  ServiceConnection(String url, Properties defaults, List<Client.Property> properties)
      throws SQLException {
    Properties info = new Properties();
    info.putAll(defaults);
    String database = null;
    int timeout = 0;
    for (Client.Property p : properties) {
      switch (p.getKey()) {
        case "user", "password" -> info.setProperty(p.getKey(), p.getValue());
        case "database" -> database = p.getValue();
        case "queryTimeoutSeconds" -> timeout = Integer.parseInt(p.getValue());
        default -> { }
      }
    }
    connection = new org.mariadb.jdbc.Driver().connect(url, info);
    queryTimeoutSeconds = timeout;
    if (database != null && !database.isEmpty()) {
      connection.setCatalog(database);
    }
  }

  synchronized void close() throws SQLException {
    for (OpenStatement s : statements.values()) {
      s.statement.close();
    }
    connection.close();
  }

  /**
   * Runs a statement or a batch, or continues the rows of the statement with the request's id.
   */
  synchronized Client.ResultProto exec(ExecRequest r) throws SQLException {
    Client.ExecOptions o = r.getOptions();
    if (r.hasStatementId()) {
      return statement(r.getStatementId())
          .answer(Client.ResultProto.newBuilder(), o.getFetchSize());
    }
    Statement st = create(r);
    Client.ResultProto.Builder result = Client.ResultProto.newBuilder();
    try {
      if (r.hasBatch()) {
        batch(st, r.getBatch(), result);
      } else {
        execute(st, r.getStatement(), o);
      }
      if (o.getIncludeGeneratedKeys() || o.getGeneratedColumnIndicesCount() > 0
          || o.getGeneratedColumnNamesCount() > 0) {
        addKeys(st, result);
      }
      ResultProtos.addWarnings(result, st.getWarnings());
      if (st instanceof CallableStatement) {
        addOutputs((CallableStatement) st, r.getBindVariableList(), result);
      }
    } catch (SQLException e) {
      st.close();
      throw e;
    }
    if (r.hasBatch()) {
      st.close();
      return result.build();
    }
    return new OpenStatement(++lastId, st, o.getFetchSize()).answer(result, o.getFetchSize());
  }

  /**
   * Creates the statement of the request's type, with its options and bound variables.
   */
  private Statement create(ExecRequest r) throws SQLException {
    Client.ExecOptions o = r.getOptions();
    Statement st;
    switch (r.getStatementType()) {
      case PREPARED_STATEMENT -> st = prepare(r.getStatement(), o);
      case CALLABLE_STATEMENT -> st = connection.prepareCall(r.getStatement());
      default -> st = connection.createStatement();
    }
    if (o.getMaxRows() > 0) {
      st.setMaxRows(o.getMaxRows());
    }
    if (o.getMaxFieldSize() > 0) {
      st.setMaxFieldSize(o.getMaxFieldSize());
    }
    if (queryTimeoutSeconds > 0) {
      st.setQueryTimeout(queryTimeoutSeconds);
    }
    if (st instanceof PreparedStatement) {
      bind((PreparedStatement) st, r.getBindVariableList());
    }
    return st;
  }

  private PreparedStatement prepare(String sql, Client.ExecOptions o) throws SQLException {
    if (o.getGeneratedColumnIndicesCount() > 0) {
      return connection.prepareStatement(sql, indices(o));
    } else if (o.getGeneratedColumnNamesCount() > 0) {
      return connection.prepareStatement(sql, names(o));
    }
    return connection.prepareStatement(sql, keysFlag(o));
  }

  private static void execute(Statement st, String sql, Client.ExecOptions o)
      throws SQLException {
    if (st instanceof PreparedStatement) {
      ((PreparedStatement) st).execute();
    } else if (o.getGeneratedColumnIndicesCount() > 0) {
      st.execute(sql, indices(o));
    } else if (o.getGeneratedColumnNamesCount() > 0) {
      st.execute(sql, names(o));
    } else {
      st.execute(sql, keysFlag(o));
    }
  }

  private static int[] indices(Client.ExecOptions o) {
    return o.getGeneratedColumnIndicesList().stream().mapToInt(Integer::intValue).toArray();
  }

  private static String[] names(Client.ExecOptions o) {
    return o.getGeneratedColumnNamesList().toArray(new String[0]);
  }

  private static int keysFlag(Client.ExecOptions o) {
    return o.getIncludeGeneratedKeys()
        ? Statement.RETURN_GENERATED_KEYS : Statement.NO_GENERATED_KEYS;
  }

  /**
   * Binds the IN/INOUT values and registers the OUT/INOUT variables of a callable, by name when
   * the variable has one, else by position.
   */
  private static void bind(PreparedStatement ps, List<Client.BindVariableProto> vars)
      throws SQLException {
    for (Client.BindVariableProto v : vars) {
      Client.BindVariableProto.Direction d = v.getDirection();
      if (d != Client.BindVariableProto.Direction.IN && ps instanceof CallableStatement) {
        CallableStatement cs = (CallableStatement) ps;
        if (v.hasName()) {
          cs.registerOutParameter(v.getName(), v.getType());
        } else {
          cs.registerOutParameter(v.getPosition(), v.getType());
        }
      }
      if (d != Client.BindVariableProto.Direction.OUT) {
        bindValue(ps, v, ResultProtos.value(v));
      }
    }
  }

  private static void bindValue(PreparedStatement ps, Client.BindVariableProto v, Object value)
      throws SQLException {
    if (v.hasName() && ps instanceof CallableStatement) {
      if (value == null) {
        ((CallableStatement) ps).setNull(v.getName(), v.getType());
      } else {
        ((CallableStatement) ps).setObject(v.getName(), value);
      }
    } else if (value == null) {
      ps.setNull(v.getPosition(), v.getType());
    } else {
      ps.setObject(v.getPosition(), value);
    }
  }

  /**
   * Runs a batch of statements or of bound rows one row at a time (MariaDB's own batches go on
   * past a failing row), so a failing batch answers its error and the counts of the rows done
   * before it, and no row after it runs. Plain statements ask for keys so that generated keys
   * can be read afterwards.
   */
  private static void batch(Statement st, Client.BatchProto batch,
      Client.ResultProto.Builder result) throws SQLException {
    try {
      if (st instanceof PreparedStatement) {
        for (Client.BatchBindVariableProto row : batch.getBatchBindVariableList()) {
          bind((PreparedStatement) st, row.getBindVariableList());
          result.addBatchRowsUpdated(((PreparedStatement) st).executeLargeUpdate());
        }
      } else {
        for (String sql : batch.getStatementList()) {
          result.addBatchRowsUpdated(st.executeLargeUpdate(sql, Statement.RETURN_GENERATED_KEYS));
        }
      }
    } catch (SQLException e) {
      result.setSqlException(ResultProtos.error(e));
    }
  }

  /**
   * Adds every value of every generated-key row, in row order.
   */
  private static void addKeys(Statement st, Client.ResultProto.Builder result)
      throws SQLException {
    try (ResultSet keys = st.getGeneratedKeys()) {
      int columns = keys.getMetaData().getColumnCount();
      while (keys.next()) {
        for (int i = 1; i <= columns; i++) {
          byte[] value = ResultProtos.utf8(keys.getString(i));
          result.addGeneratedKeys(ByteString.copyFrom(value == null ? new byte[0] : value));
        }
      }
    }
  }

  private static void addOutputs(CallableStatement cs, List<Client.BindVariableProto> vars,
      Client.ResultProto.Builder result) throws SQLException {
    for (Client.BindVariableProto v : vars) {
      if (v.getDirection() == Client.BindVariableProto.Direction.IN) {
        continue;
      }
      boolean binary = ResultProtos.isBinary(v.getType());
      int p = v.getPosition();
      byte[] value = v.hasName()
          ? (binary ? cs.getBytes(v.getName()) : ResultProtos.utf8(cs.getString(v.getName())))
          : (binary ? cs.getBytes(p) : ResultProtos.utf8(cs.getString(p)));
      Client.BindVariableProto.Builder out = Client.BindVariableProto.newBuilder()
          .setPosition(v.getPosition()).setType(v.getType()).setDirection(v.getDirection());
      if (v.hasName()) {
        out.setName(v.getName());
      }
      if (value != null) {
        out.setValue(ByteString.copyFrom(value));
      }
      result.addOutputVariable(out.build());
    }
  }

  /**
   * Carries out an op; RETRY and unknown ops answer ERROR_NOT_YET_IMPLEMENTED.
   */
  synchronized ExecOpResponse op(Client.OpProto op) throws SQLException {
    ExecOpResponse.Builder response = ExecOpResponse.newBuilder();
    switch (op.getType()) {
      case NATIVE_SQL -> response.setNativeSql(connection.nativeSQL(op.getSql()));
      case ROLLBACK -> {
        if (op.hasSavepoint()) {
          connection.rollback(savepoint(op.getSavepoint().getName()));
        } else {
          connection.rollback();
        }
      }
      case SET_SAVEPOINT -> response.setSavepoint(setSavepoint(op));
      case SET_AUTO_COMMIT -> connection.setAutoCommit(op.getAutoCommit());
      case SET_READ_ONLY -> connection.setReadOnly(op.getReadOnly());
      case SET_TRANSACTION_ISOLATION_LEVEL ->
          connection.setTransactionIsolation(op.getTransactionIsolationLevel().getNumber());
      case COMMIT -> connection.commit();
      case SET_CATALOG -> connection.setCatalog(op.getCatalog());
      case CLOSE_STATEMENT -> {
        OpenStatement s = statements.remove(op.getStatementId());
        if (s != null) {
          s.statement.close();
        }
      }
      case PING -> {
        if (!connection.isValid(10)) {
          throw new SQLException("The connection is not valid.", "08003");
        }
      }
      case NEXT_RESULT -> response.setResult(statement(op.getStatementId()).nextResult());
      default -> throw new ServiceError("Unsupported op: " + op.getType(),
          ClientErrorCode.ERROR_NOT_YET_IMPLEMENTED);
    }
    return response.build();
  }

  /**
   * Sets a savepoint named as asked, or "savepoint_" + its id when no (or an empty) name is given;
   * only an unnamed savepoint is answered with its id.
   */
  private Client.SavePoint setSavepoint(Client.OpProto op) throws SQLException {
    long id = ++lastId;
    String name = op.getSavepoint().getName();
    Client.SavePoint.Builder answer = Client.SavePoint.newBuilder();
    if (name.isEmpty()) {
      name = "savepoint_" + id;
      answer.setId(id);
    }
    savepoints.put(name, connection.setSavepoint(name));
    return answer.setName(name).build();
  }

  private Savepoint savepoint(String name) throws SQLException {
    Savepoint s = savepoints.get(name);
    if (s == null) {
      throw new SQLException("Unknown savepoint: " + name, "3B001");
    }
    return s;
  }

  synchronized MetadataResponse metadata(MetadataRequest r) throws SQLException {
    MetadataResponse.Builder response = MetadataResponse.newBuilder();
    if (r.getMetadata() == Client.MetadataType.METADATATYPE_DATABASE_METADATA_BASIC) {
      response.setJdbcDatabaseMetadata(ServiceMetadata.basic(connection.getMetaData()));
    } else {
      response.setResult(ServiceMetadata.rows(connection.getMetaData(), r.getMetadata(),
          r.getBindVariableList()));
    }
    return response.build();
  }

  private OpenStatement statement(long id) throws SQLException {
    OpenStatement s = statements.get(id);
    if (s == null) {
      throw new ServiceError("Unknown statement id: " + id,
          ClientErrorCode.ERROR_UNKNOWN_STATEMENT);
    }
    return s;
  }

  /**
   * A statement and its current result. It stays in the map (and its id is sent) while rows or
   * results remain unsent; {@code pending} says that the statement has moved on to a result that
   * is not sent yet.
   */
  private final class OpenStatement {
    final long id;
    final Statement statement;
    final int fetchSize;
    ResultSet rows;
    boolean pending;

    OpenStatement(long id, Statement statement, int fetchSize) throws SQLException {
      this.id = id;
      this.statement = statement;
      this.fetchSize = fetchSize;
      this.rows = statement.getResultSet();
    }

    /**
     * Answers up to fetchSize rows of the current result set, or its update count; then moves to
     * the next result if no rows remain, and closes the statement if none remains.
     */
    Client.ResultProto answer(Client.ResultProto.Builder result, int fetchSize)
        throws SQLException {
      pending = false;
      if (rows != null) {
        if (ResultProtos.addRows(result, rows, fetchSize)) {
          statements.put(id, this);
          return result.setMoreRows(true).setStatementId(id).build();
        }
      } else {
        result.setRowsUpdated(statement.getLargeUpdateCount());
      }
      if (moveToNextResult()) {
        pending = true;
        statements.put(id, this);
        result.setMoreResults(true).setStatementId(id);
      } else {
        statements.remove(id);
        statement.close();
      }
      return result.build();
    }

    /**
     * Answers the next result; when there is none it answers rows_updated -1 and closes.
     */
    Client.ResultProto nextResult() throws SQLException {
      if (!pending && !moveToNextResult()) {
        statements.remove(id);
        statement.close();
        return Client.ResultProto.newBuilder().setRowsUpdated(-1).build();
      }
      return answer(Client.ResultProto.newBuilder(), fetchSize);
    }

    private boolean moveToNextResult() throws SQLException {
      rows = statement.getMoreResults() ? statement.getResultSet() : null;
      return rows != null || statement.getLargeUpdateCount() != -1;
    }
  }
}
