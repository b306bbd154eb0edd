/*
 * Builds the protocol request messages that a SqlClient sends to the server: open and close
 * connection, statement execution (one statement, one statement with many bind sets, or a list of
 * statements), fetching more rows of an open statement, ops and metadata queries. Every request
 * carries the instance name fixed in the constructor. Exec, op and metadata requests draw their
 * request id from one AtomicLong shared by the whole client, so ids keep rising across threads,
 * while exec-next and close requests carry none. Exec requests turn SqlRpcOptions into
 * ExecOptions, writing only fields that differ from the JDBC defaults.
 */
package com.google.cloud.sql.jdbc.internal;

import com.google.appengine.repackaged.com.google.protobuf.ByteString;
import com.google.protos.cloud.sql.Client;
import com.google.protos.cloud.sql.CloseConnectionRequest;
import com.google.protos.cloud.sql.ExecOpRequest;
import com.google.protos.cloud.sql.ExecRequest;
import com.google.protos.cloud.sql.MetadataRequest;
import com.google.protos.cloud.sql.OpenConnectionRequest;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Represents the JDBC client, which can connect to a server instance and execute queries.
 */
public abstract class AbstractSqlClient implements SqlClient {

  /**
   * Protocol version number.
   */
  private static final long PROTOCOL_VERSION = 1;

  /**
   * Unique identifier for each request sent to the server.
   */
  private final AtomicLong idempotentRequestId = new AtomicLong();

  /**
   * Instance to connect.
   */
  private final String instance;

  /**
   * Initialize the client with an instance.
   *
   * @param instance the instance which the client should connect to.
   */
  protected AbstractSqlClient(final String instance) {
    // The check runs on the raw argument, so null or "" fails here, and the stored value is
    // whatever Util.makeSafe returns for a non-empty string.
    if (instance == null || instance.isEmpty()) {
      throw new IllegalArgumentException(
          "invalid instance: (" + instance + ").");
    }
    this.instance = Util.makeSafe(instance);
  }

  protected String getInstance() {
    return instance;
  }

  /**
   * Bind variables are appended in list order, so position i in the list is parameter i+1. An
   * empty list gives a request with no bind variables, and a null list throws NullPointerException
   * in the loop.
   */
  protected ExecRequest createExecRequest(SqlRpcOptions options, ByteString connectionId,
      String sql, List<Client.BindVariableProto> bindParameters) throws SQLException {
    ExecRequest.Builder request = createExecRequestBuilder(options, connectionId, sql);
    for (final Client.BindVariableProto b : bindParameters) {
      request.addBindVariable(b);
    }
    return request.build();
  }

  /**
   * Each inner list becomes one BatchBindVariableProto, so batch entry i holds parameter set i for
   * the single shared statement; the request id is consumed once for the whole batch.
   */
  protected ExecRequest createBatchExecRequest(SqlRpcOptions options, ByteString connectionId,
      String sql, List<List<Client.BindVariableProto>> batchBindParameters)
      throws SQLException {
    ExecRequest.Builder request = createExecRequestBuilder(options, connectionId, sql);

    Client.BatchProto.Builder batch = Client.BatchProto.newBuilder();
    for (final List<Client.BindVariableProto> bindParameters : batchBindParameters) {
      Client.BatchBindVariableProto.Builder bbv =
          Client.BatchBindVariableProto.newBuilder();
      for (final Client.BindVariableProto b : bindParameters) {
        bbv.addBindVariable(b);
      }
      batch.addBatchBindVariable(bbv);
    }
    request.setBatch(batch);

    return request.build();
  }

  /**
   * Null sql leaves the statement field unset; the statements travel only inside the batch, in
   * list order.
   */
  protected ExecRequest createBatchExecRequest(SqlRpcOptions options, ByteString connectionId,
      List<String> batchSql) throws SQLException {

    return createExecRequestBuilder(options, connectionId, null)
        .setBatch(Client.BatchProto.newBuilder().addAllStatement(batchSql))
        .build();
  }

  /**
   * Shared by all exec request kinds; the first id a client hands out is 1 because incrementAndGet
   * runs before use.
   */
  private ExecRequest.Builder createExecRequestBuilder(SqlRpcOptions options,
      ByteString connectionId, String sql) {
    ExecRequest.Builder request =
        ExecRequest.newBuilder()
            .setStatementType(options.getStatementType())
            .setInstance(getInstance())
            .setConnectionId(connectionId)
            .setRequestId(idempotentRequestId.incrementAndGet());
    if (sql != null) {
      request.setStatement(sql);
    }

    request.setOptions(createExecOptions(options));

    return request;
  }

  /**
   * Fields still at their JDBC defaults (false, 0, null, FETCH_FORWARD) are left unset in the
   * proto, while type, concurrency and holdability are always written. Each enum is looked up by
   * the JDBC integer constant passed through valueOf.
   */
  private Client.ExecOptions createExecOptions(SqlRpcOptions options) {
    Client.ExecOptions.Builder optionsBuilder = Client.ExecOptions.newBuilder();

    if (options.getIncludeGeneratedKeys()) {
      optionsBuilder.setIncludeGeneratedKeys(true);
    }
    if (options.getGeneratedColumnIndices() != null) {
      for (int index : options.getGeneratedColumnIndices()) {
        optionsBuilder.addGeneratedColumnIndices(index);
      }
    }
    if (options.getGeneratedColumnNames() != null) {
      optionsBuilder.addAllGeneratedColumnNames(
          Arrays.asList(options.getGeneratedColumnNames()));
    }

    if (options.getFetchSize() != 0) {
      optionsBuilder.setFetchSize(options.getFetchSize());
    }
    if (options.getMaxRows() != 0) {
      optionsBuilder.setMaxRows(options.getMaxRows());
    }

    if (options.isPoolable()) {
      optionsBuilder.setPoolable(true);
    }

    // FETCH_FORWARD is the JDBC default and is skipped; FETCH_REVERSE or FETCH_UNKNOWN is looked
    // up by its int value.
    if (options.getFetchDirection() != ResultSet.FETCH_FORWARD) {
      optionsBuilder.setFetchDirection(Client.FetchDirection.valueOf(options.getFetchDirection()));
    }
    if (options.getMaxFieldSize() != 0) {
      optionsBuilder.setMaxFieldSize(options.getMaxFieldSize());
    }
    if (options.getCursorName() != null) {
      optionsBuilder.setCursorName(options.getCursorName());
    }
    if (options.getEscapeProcessing()) {
      optionsBuilder.setEscapeProcessing(true);
    }

    optionsBuilder.setType(Client.ResultSetType.valueOf(options.getResultSetType()));
    optionsBuilder.setConcurrency(Client.ResultSetConcurrency.valueOf(
        options.getResultSetConcurrency()));
    optionsBuilder.setHoldability(Client.ResultSetHoldability.valueOf(
        options.getResultSetHoldability()));

    return optionsBuilder.build();
  }

  /**
   * Continues an earlier statement by its server-side id, so it sets no statement type, no SQL and
   * no request id, but still resends the exec options.
   */
  protected ExecRequest createExecNextRequest(SqlRpcOptions options, ByteString connectionId,
      long statementId) {
    ExecRequest.Builder request =
        ExecRequest.newBuilder()
            .setInstance(getInstance())
            .setConnectionId(connectionId)
            .setStatementId(statementId);

    request.setOptions(createExecOptions(options));

    return request.build();
  }

  /**
   * Uses the same counter as exec and metadata requests, so op ids and exec ids never repeat
   * within one client.
   */
  protected ExecOpRequest createExecOpRequest(ByteString connectionId, Client.OpProto op) {
    ExecOpRequest.Builder request =
        ExecOpRequest.newBuilder()
            .setInstance(getInstance())
            .setConnectionId(connectionId)
            .setOp(op)
            .setRequestId(idempotentRequestId.incrementAndGet());
    return request.build();
  }

  /**
   * Each URL property becomes a key/value Property in the map's iteration order, followed by the
   * instance, the fixed protocol version and the Java JDBC client type.
   */
  protected OpenConnectionRequest createConnectRequest(Url url) {
    OpenConnectionRequest.Builder request = OpenConnectionRequest.newBuilder();
    for (Map.Entry<String, String> e : url.getProperties().entrySet()) {
      request.addProperty(Client.Property.newBuilder()
          .setKey(e.getKey())
          .setValue(e.getValue()));
    }
    request.setInstance(getInstance());
    request.setProtocolVersion(PROTOCOL_VERSION);
    request.setClientType(Client.ClientType.CLIENT_TYPE_JAVA_JDBC);
    return request.build();
  }

  /**
   * No request id is drawn, so closing does not advance the shared counter.
   */
  protected CloseConnectionRequest createReleaseRequest(ByteString connectionId) {
    return CloseConnectionRequest.newBuilder()
        .setInstance(getInstance())
        .setConnectionId(connectionId)
        .build();
  }

  /**
   * Bind variables are added in list order after the id is drawn from the shared counter.
   */
  protected MetadataRequest createMetadataRequest(ByteString connectionId,
      Client.MetadataType metadataType, List<Client.BindVariableProto> bindParameters)
      throws SQLException {
    MetadataRequest.Builder request =
        MetadataRequest.newBuilder()
            .setInstance(getInstance())
            .setConnectionId(connectionId)
            .setMetadata(metadataType)
            .setRequestId(idempotentRequestId.incrementAndGet());
    for (final Client.BindVariableProto b : bindParameters) {
      request.addBindVariable(b);
    }
    return request.build();
  }
}
