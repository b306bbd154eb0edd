package com.google.cloud.sql.jdbc.internal;

import com.google.appengine.repackaged.com.google.protobuf.ByteString;
import com.google.protos.cloud.sql.Client;
import com.google.protos.cloud.sql.CloseConnectionResponse;
import com.google.protos.cloud.sql.ExecOpResponse;
import com.google.protos.cloud.sql.ExecRequest;
import com.google.protos.cloud.sql.ExecResponse;
import com.google.protos.cloud.sql.MetadataResponse;
import com.google.protos.cloud.sql.OpenConnectionResponse;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

/**
 * A SqlClient that sends protocol-buffer requests through a SqlRpc and raises the errors the
 * service reports in its responses. closeConnection returns its response as is.
 */
public class SqlProtoClient extends AbstractSqlClient {
  private final SqlRpc rpc;

  public SqlProtoClient(String instance, SqlRpc rpc) {
    super(instance);
    this.rpc = rpc;
  }

  @Override
  public OpenConnectionResponse openConnection(SqlRpcOptions options, Url url)
      throws SQLException {
    OpenConnectionResponse response = rpc.openConnection(options, createConnectRequest(url));
    return check(response, response.hasSqlException(), response.getSqlException());
  }

  @Override
  public CloseConnectionResponse closeConnection(SqlRpcOptions options, ByteString connectionId)
      throws SQLException {
    return rpc.closeConnection(options, createReleaseRequest(connectionId));
  }

  @Override
  public ExecResponse executeSql(SqlRpcOptions options, ByteString connectionId, String sql)
      throws SQLException {
    return executeSql(
        options, connectionId, sql, Collections.<Client.BindVariableProto>emptyList());
  }

  @Override
  public ExecResponse executeSql(SqlRpcOptions options, ByteString connectionId, String sql,
      List<Client.BindVariableProto> bindParameters) throws SQLException {
    return exec(options, createExecRequest(options, connectionId, sql, bindParameters));
  }

  @Override
  public ExecResponse executeBatchSql(SqlRpcOptions options, ByteString connectionId, String sql,
      List<List<Client.BindVariableProto>> batchBindParameters) throws SQLException {
    return exec(
        options, createBatchExecRequest(options, connectionId, sql, batchBindParameters));
  }

  @Override
  public ExecResponse executeBatchSql(SqlRpcOptions options, ByteString connectionId,
      List<String> batchSql) throws SQLException {
    return exec(options, createBatchExecRequest(options, connectionId, batchSql));
  }

  @Override
  public ExecResponse executeNext(SqlRpcOptions options, ByteString connectionId,
      long statementId) throws SQLException {
    return exec(options, createExecNextRequest(options, connectionId, statementId));
  }

  @Override
  public ExecOpResponse executeOperation(SqlRpcOptions options, ByteString connectionId,
      Client.OpProto op) throws SQLException {
    ExecOpResponse response = rpc.execOp(options, createExecOpRequest(connectionId, op));
    return check(response, response.hasSqlException(), response.getSqlException());
  }

  @Override
  public MetadataResponse getMetadata(SqlRpcOptions options, ByteString connectionId,
      Client.MetadataType metadataType, List<Client.BindVariableProto> bindParameters)
      throws SQLException {
    MetadataResponse response = rpc.getMetadata(
        options, createMetadataRequest(connectionId, metadataType, bindParameters));
    return check(response, response.hasSqlException(), response.getSqlException());
  }

  private ExecResponse exec(SqlRpcOptions options, ExecRequest request) throws SQLException {
    ExecResponse response = rpc.exec(options, request);
    return check(response, response.hasSqlException(), response.getSqlException());
  }

  /** Returns the response unless it carries an error, which is thrown instead. */
  private static <T> T check(T response, boolean failed, Client.SqlException error)
      throws SQLException {
    if (failed) {
      throw Exceptions.newSqlException(error);
    }
    return response;
  }
}
