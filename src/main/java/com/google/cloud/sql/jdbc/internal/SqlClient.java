package com.google.cloud.sql.jdbc.internal;

import com.google.appengine.repackaged.com.google.protobuf.ByteString;
import com.google.protos.cloud.sql.Client;
import com.google.protos.cloud.sql.CloseConnectionResponse;
import com.google.protos.cloud.sql.ExecOpResponse;
import com.google.protos.cloud.sql.ExecResponse;
import com.google.protos.cloud.sql.MetadataResponse;
import com.google.protos.cloud.sql.OpenConnectionResponse;

import java.sql.SQLException;
import java.util.List;

/**
 * A client of the SQL service; connection ids name the service-side connections.
 */
public interface SqlClient {
  OpenConnectionResponse openConnection(SqlRpcOptions options, Url url) throws SQLException;

  CloseConnectionResponse closeConnection(SqlRpcOptions options, ByteString connectionId)
      throws SQLException;

  ExecResponse executeSql(SqlRpcOptions options, ByteString connectionId, String sql)
      throws SQLException;

  ExecResponse executeSql(SqlRpcOptions options, ByteString connectionId, String sql,
      List<Client.BindVariableProto> bindParameters) throws SQLException;

  ExecResponse executeBatchSql(SqlRpcOptions options, ByteString connectionId, String sql,
      List<List<Client.BindVariableProto>> batchBindParameters) throws SQLException;

  ExecResponse executeBatchSql(SqlRpcOptions options, ByteString connectionId,
      List<String> batchSql) throws SQLException;

  ExecResponse executeNext(SqlRpcOptions options, ByteString connectionId, long statementId)
      throws SQLException;

  ExecOpResponse executeOperation(SqlRpcOptions options, ByteString connectionId,
      Client.OpProto op) throws SQLException;

  MetadataResponse getMetadata(SqlRpcOptions options, ByteString connectionId,
      Client.MetadataType metadataType, List<Client.BindVariableProto> bindParameters)
      throws SQLException;
}
