package com.google.protos.cloud.sql;

import com.google.appengine.repackaged.com.google.protobuf.Descriptors;
import com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistry;
import com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage;

/**
 * Outer class of client_error_code.proto: the descriptor of {@link SqlServiceClientError} and its
 * ClientErrorCode values, in the order of the Java constants.
 */
public final class ClientErrorCodeOuterClass {
  private ClientErrorCodeOuterClass() {}

  private static Descriptors.FileDescriptor descriptor;

  static {
    String[] descriptorData = {
        "\n-storage/speckle/proto/client_error_code.proto\u0012\u000bspeckle.sql" +
        "\"\u00fe\b\n\u0015SqlServiceClientError\"\u00e4\b\n\u000fClientErrorCode\u0012\u0006\n\u0002OK\u0010\u0000\u0012\u0013\n\u000fTR" +
        "ANSIENT_ERROR\u0010\u0001\u0012\u0012\n\u000eINTERNAL_ERROR\u0010\u0002\u0012\u0013\n\u000fINVALID_REQUEST\u0010\u0003\u0012\u0016\n\u0012" +
        "DEPRECATED_TIMEOUT\u0010\u0004\u0012\u001d\n\u0019DEPRECATED_NOT_AUTHORIZED\u0010\u0005\u0012\u001a\n\u0016DEPRE" +
        "CATED_RDBMS_ERROR\u0010\u0006\u0012\"\n\u001dERROR_PUBLIC_ERROR_CODE_START\u0010\u00e8\u0007\u0012\u0010\n\u000bE" +
        "RROR_RDBMS\u0010\u00e9\u0007\u0012\u0012\n\rERROR_TIMEOUT\u0010\u00ea\u0007\u0012\u0019\n\u0014ERROR_NOT_AUTHORIZED\u0010\u00eb\u0007" +
        "\u0012\u001d\n\u0018ERROR_INSTANCE_SUSPENDED\u0010\u00ec\u0007\u0012\u001c\n\u0017ERROR_INVALID_PARAMETER\u0010\u00ed" +
        "\u0007\u0012\"\n\u001dERROR_NOT_ALL_VARIABLES_BOUND\u0010\u00ee\u0007\u0012\u001d\n\u0018ERROR_UNKNOWN_CONNE" +
        "CTION\u0010\u00ef\u0007\u0012\u001c\n\u0017ERROR_UNKNOWN_STATEMENT\u0010\u00f0\u0007\u0012\u001a\n\u0015ERROR_UNKNOWN_CATA" +
        "LOG\u0010\u00f1\u0007\u0012\u0019\n\u0014ERROR_UNKNOWN_CURSOR\u0010\u00f2\u0007\u0012\u001b\n\u0016ERROR_CURSOR_EXHAUSTED\u0010" +
        "\u00fc\u0007\u0012\u001e\n\u0019ERROR_NOT_YET_IMPLEMENTED\u0010\u0086\b\u0012\u001a\n\u0015ERROR_NOT_IMPLEMENTED\u0010" +
        "\u0087\b\u0012\u001f\n\u001aERROR_INSTANCE_MAINTENANCE\u0010\u0088\b\u0012'\n\"ERROR_TOO_MANY_CONCUR" +
        "RENT_REQUESTS\u0010\u0089\b\u0012\"\n\u001dERROR_RESOURCE_DOES_NOT_EXIST\u0010\u008a\b\u0012\"\n\u001dERRO" +
        "R_RESOURCE_ALREADY_EXISTS\u0010\u008b\b\u0012\u001c\n\u0017ERROR_CONNECTION_IN_USE\u0010\u008c\b\u0012!" +
        "\n\u001cERROR_CLIENT_VERSION_TOO_OLD\u0010\u008d\b\u0012\u001b\n\u0016ERROR_RESPONSE_PENDING\u0010" +
        "\u008e\b\u0012(\n#ERROR_INSTANCE_SUSPENDED_BY_BILLING\u0010\u008f\b\u0012\u001e\n\u0019ERROR_RESULT" +
        "SET_TOO_LARGE\u0010\u0090\b\u0012)\n$ERROR_ACTIVATION_POLICY_SET_TO_NEVER\u0010\u0091\b\u0012" +
        "&\n!ERROR_INSTANCE_SUSPENDED_BY_LEGAL\u0010\u0092\b\u0012\u0019\n\u0014ERROR_QUOTA_EXCEE" +
        "DED\u0010\u0093\b\u00122\n-ERROR_INVALID_BINLOG_COORDINATES_IN_DUMP_FILE\u0010\u0094\b\u0012," +
        "\n'ERROR_GAE_APP_CONNECTION_LIMIT_EXCEEDED\u0010\u0095\b\u0012\u001b\n\u0016ERROR_INSTAN" +
        "CE_DELETED\u0010\u0096\bB\u001f\n\u001bcom.google.protos.cloud.sqlP\u0001"
    };
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          @Override
          public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        ClientErrorCodeOuterClass.class, new String[0], new String[0], assigner);
  }

  static final Descriptors.Descriptor internal_static_speckle_sql_SqlServiceClientError_descriptor =
      descriptor.getMessageTypes().get(0);
  static final GeneratedMessage.FieldAccessorTable internal_static_speckle_sql_SqlServiceClientError_fieldAccessorTable =
      new GeneratedMessage.FieldAccessorTable(internal_static_speckle_sql_SqlServiceClientError_descriptor, new String[] {
      });
}
