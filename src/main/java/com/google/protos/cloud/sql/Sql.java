package com.google.protos.cloud.sql;

import com.google.appengine.repackaged.com.google.protobuf.Descriptors;
import com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistry;
import com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage;

/**
 * Outer class of sql.proto (package {@code speckle.sql}): the requests and responses of the SQL
 * service. The serialized descriptor below declares client.proto as a dependency.
 */
public final class Sql {
  private Sql() {}

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  private static Descriptors.FileDescriptor descriptor;

  static {
    String[] descriptorData = {
        "\n\u001fstorage/speckle/proto/sql.proto\u0012\u000bspeckle.sql\u001a\"storage/spec" +
        "kle/proto/client.proto\"\u008c\u0003\n\u000bExecRequest\u0012\u0010\n\binstance\u0018\u0001 \u0002(\t\u0012\u0011\n\t" +
        "statement\u0018\u0002 \u0001(\t\u00121\n\rbind_variable\u0018\u0003 \u0003(\u000b2\u001a.speckle.BindVariabl" +
        "eProto\u0012\u0015\n\rconnection_id\u0018\u0004 \u0002(\f\u0012%\n\u0007options\u0018\u0005 \u0001(\u000b2\u0014.speckle.Exe" +
        "cOptions\u0012I\n\u000estatement_type\u0018\u0006 \u0001(\u000e2&.speckle.sql.ExecRequest.S" +
        "tatementType:\tSTATEMENT\u0012\"\n\u0005batch\u0018\u0007 \u0001(\u000b2\u0013.speckle.BatchProto\u0012" +
        "\u0012\n\nrequest_id\u0018\b \u0001(\u0004\u0012\u0014\n\fstatement_id\u0018\t \u0001(\u0004\"N\n\rStatementType\u0012\r" +
        "\n\tSTATEMENT\u0010\u0001\u0012\u0016\n\u0012PREPARED_STATEMENT\u0010\u0002\u0012\u0016\n\u0012CALLABLE_STATEMENT\u0010" +
        "\u0003\"b\n\fExecResponse\u0012$\n\u0006result\u0018\u0001 \u0001(\u000b2\u0014.speckle.ResultProto\u0012,\n\rs" +
        "ql_exception\u0018\u0002 \u0001(\u000b2\u0015.speckle.SqlException\"j\n\rExecOpRequest\u0012\u0010" +
        "\n\binstance\u0018\u0001 \u0002(\t\u0012\u0015\n\rconnection_id\u0018\u0002 \u0002(\f\u0012\u001c\n\u0002op\u0018\u0003 \u0002(\u000b2\u0010.speckl" +
        "e.OpProto\u0012\u0012\n\nrequest_id\u0018\u0004 \u0001(\u0004\"\u009f\u0001\n\u000eExecOpResponse\u0012\u0012\n\nnative_s" +
        "ql\u0018\u0001 \u0001(\t\u0012%\n\tsavepoint\u0018\u0002 \u0001(\u000b2\u0012.speckle.SavePoint\u0012,\n\rsql_excep" +
        "tion\u0018\u0003 \u0001(\u000b2\u0015.speckle.SqlException\u0012$\n\u0006result\u0018\u0004 \u0001(\u000b2\u0014.speckle." +
        "ResultProto\"\u0092\u0001\n\u0015OpenConnectionRequest\u0012\u0010\n\binstance\u0018\u0001 \u0002(\t\u0012#\n\bp" +
        "roperty\u0018\u0002 \u0003(\u000b2\u0011.speckle.Property\u0012\u0018\n\u0010protocol_version\u0018\u0003 \u0001(\u0004\u0012(" +
        "\n\u000bclient_type\u0018\u0004 \u0001(\u000e2\u0013.speckle.ClientType\"]\n\u0016OpenConnectionRe" +
        "sponse\u0012\u0015\n\rconnection_id\u0018\u0001 \u0001(\f\u0012,\n\rsql_exception\u0018\u0002 \u0001(\u000b2\u0015.speck" +
        "le.SqlException\"A\n\u0016CloseConnectionRequest\u0012\u0010\n\binstance\u0018\u0001 \u0002(\t\u0012" +
        "\u0015\n\rconnection_id\u0018\u0002 \u0002(\f\"G\n\u0017CloseConnectionResponse\u0012,\n\rsql_exc" +
        "eption\u0018\u0001 \u0001(\u000b2\u0015.speckle.SqlException\"\u00d0\u0001\n\u000fMetadataRequest\u0012\u0010\n\bi" +
        "nstance\u0018\u0001 \u0002(\t\u0012M\n\bmetadata\u0018\u0003 \u0002(\u000e2\u0015.speckle.MetadataType:$META" +
        "DATATYPE_DATABASE_METADATA_BASIC\u00121\n\rbind_variable\u0018\u0004 \u0003(\u000b2\u001a.sp" +
        "eckle.BindVariableProto\u0012\u0015\n\rconnection_id\u0018\u0005 \u0002(\f\u0012\u0012\n\nrequest_id" +
        "\u0018\b \u0001(\u0004\"\u00aa\u0001\n\u0010MetadataResponse\u0012$\n\u0006result\u0018\u0001 \u0001(\u000b2\u0014.speckle.Result" +
        "Proto\u0012B\n\u0016jdbc_database_metadata\u0018\u0002 \u0001(\u000b2\".speckle.JdbcDatabase" +
        "MetaDataProto\u0012,\n\rsql_exception\u0018\u0003 \u0001(\u000b2\u0015.speckle.SqlExceptionB" +
        "$\n\u001bcom.google.protos.cloud.sqlB\u0003SqlP\u0001"
    };
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          @Override
          public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, Sql.class,
        new String[] {"com.google.protos.cloud.sql.ClientInternalDescriptors"},
        new String[] {"storage/speckle/proto/client.proto"}, assigner);
  }

  static final Descriptors.Descriptor internal_static_speckle_sql_ExecRequest_descriptor =
      descriptor.getMessageTypes().get(0);
  static final GeneratedMessage.FieldAccessorTable internal_static_speckle_sql_ExecRequest_fieldAccessorTable =
      new GeneratedMessage.FieldAccessorTable(internal_static_speckle_sql_ExecRequest_descriptor, new String[] {
          "Instance", "Statement", "BindVariable", "ConnectionId", "Options", "StatementType",
          "Batch", "RequestId", "StatementId"
      });
  static final Descriptors.Descriptor internal_static_speckle_sql_ExecResponse_descriptor =
      descriptor.getMessageTypes().get(1);
  static final GeneratedMessage.FieldAccessorTable internal_static_speckle_sql_ExecResponse_fieldAccessorTable =
      new GeneratedMessage.FieldAccessorTable(internal_static_speckle_sql_ExecResponse_descriptor, new String[] {
          "Result", "SqlException"
      });
  static final Descriptors.Descriptor internal_static_speckle_sql_ExecOpRequest_descriptor =
      descriptor.getMessageTypes().get(2);
  static final GeneratedMessage.FieldAccessorTable internal_static_speckle_sql_ExecOpRequest_fieldAccessorTable =
      new GeneratedMessage.FieldAccessorTable(internal_static_speckle_sql_ExecOpRequest_descriptor, new String[] {
          "Instance", "ConnectionId", "Op", "RequestId"
      });
  static final Descriptors.Descriptor internal_static_speckle_sql_ExecOpResponse_descriptor =
      descriptor.getMessageTypes().get(3);
  static final GeneratedMessage.FieldAccessorTable internal_static_speckle_sql_ExecOpResponse_fieldAccessorTable =
      new GeneratedMessage.FieldAccessorTable(internal_static_speckle_sql_ExecOpResponse_descriptor, new String[] {
          "NativeSql", "Savepoint", "SqlException", "Result"
      });
  static final Descriptors.Descriptor internal_static_speckle_sql_OpenConnectionRequest_descriptor =
      descriptor.getMessageTypes().get(4);
  static final GeneratedMessage.FieldAccessorTable internal_static_speckle_sql_OpenConnectionRequest_fieldAccessorTable =
      new GeneratedMessage.FieldAccessorTable(internal_static_speckle_sql_OpenConnectionRequest_descriptor, new String[] {
          "Instance", "Property", "ProtocolVersion", "ClientType"
      });
  static final Descriptors.Descriptor internal_static_speckle_sql_OpenConnectionResponse_descriptor =
      descriptor.getMessageTypes().get(5);
  static final GeneratedMessage.FieldAccessorTable internal_static_speckle_sql_OpenConnectionResponse_fieldAccessorTable =
      new GeneratedMessage.FieldAccessorTable(internal_static_speckle_sql_OpenConnectionResponse_descriptor, new String[] {
          "ConnectionId", "SqlException"
      });
  static final Descriptors.Descriptor internal_static_speckle_sql_CloseConnectionRequest_descriptor =
      descriptor.getMessageTypes().get(6);
  static final GeneratedMessage.FieldAccessorTable internal_static_speckle_sql_CloseConnectionRequest_fieldAccessorTable =
      new GeneratedMessage.FieldAccessorTable(internal_static_speckle_sql_CloseConnectionRequest_descriptor, new String[] {
          "Instance", "ConnectionId"
      });
  static final Descriptors.Descriptor internal_static_speckle_sql_CloseConnectionResponse_descriptor =
      descriptor.getMessageTypes().get(7);
  static final GeneratedMessage.FieldAccessorTable internal_static_speckle_sql_CloseConnectionResponse_fieldAccessorTable =
      new GeneratedMessage.FieldAccessorTable(internal_static_speckle_sql_CloseConnectionResponse_descriptor, new String[] {
          "SqlException"
      });
  static final Descriptors.Descriptor internal_static_speckle_sql_MetadataRequest_descriptor =
      descriptor.getMessageTypes().get(8);
  static final GeneratedMessage.FieldAccessorTable internal_static_speckle_sql_MetadataRequest_fieldAccessorTable =
      new GeneratedMessage.FieldAccessorTable(internal_static_speckle_sql_MetadataRequest_descriptor, new String[] {
          "Instance", "Metadata", "BindVariable", "ConnectionId", "RequestId"
      });
  static final Descriptors.Descriptor internal_static_speckle_sql_MetadataResponse_descriptor =
      descriptor.getMessageTypes().get(9);
  static final GeneratedMessage.FieldAccessorTable internal_static_speckle_sql_MetadataResponse_fieldAccessorTable =
      new GeneratedMessage.FieldAccessorTable(internal_static_speckle_sql_MetadataResponse_descriptor, new String[] {
          "Result", "JdbcDatabaseMetadata", "SqlException"
      });
}
