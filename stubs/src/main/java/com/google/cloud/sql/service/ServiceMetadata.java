// A small working stand-in for the SQL service, written for this project.
package com.google.cloud.sql.service;

import com.google.appengine.repackaged.com.google.protobuf.Descriptors;
import com.google.appengine.repackaged.com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protos.cloud.sql.Client;
import com.google.protos.cloud.sql.SqlServiceClientError.ClientErrorCode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.RowIdLifetime;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Answers metadata requests from MariaDB's DatabaseMetaData, finding each method by name.
 */
final class ServiceMetadata {

  private static final String TYPE_PREFIX = "METADATATYPE_DATABASE_METADATA_";

  private ServiceMetadata() {
  }

  /**
   * Fills every field of JdbcDatabaseMetaDataProto from the DatabaseMetaData method named like it.
   * A field whose method is missing or fails stays unset.
   */
  static Client.JdbcDatabaseMetaDataProto basic(DatabaseMetaData md) throws SQLException {
    Client.JdbcDatabaseMetaDataProto.Builder b = Client.JdbcDatabaseMetaDataProto.newBuilder();
    for (FieldDescriptor f : Client.JdbcDatabaseMetaDataProto.getDescriptor().getFields()) {
      Object value = value(md, f);
      if (value != null) {
        b.setField(f, value);
      }
    }
    return b.build();
  }

  /**
   * The value of one field. Repeated enum fields list the enum values for which the method answers
   * true (supports_result_set_concurrency_updatable asks supportsResultSetConcurrency(type,
   * CONCUR_UPDATABLE)); other repeated fields come from the rows of a result set.
   */
  private static Object value(DatabaseMetaData md, FieldDescriptor f)
      throws SQLException {
    String name = f.getName().replace("_", "");
    boolean updatable = name.endsWith("updatable");
    name = updatable ? name.substring(0, name.length() - "updatable".length()) : name;
    boolean perEnumValue = f.isRepeated() && f.getType() == FieldDescriptor.Type.ENUM;
    Method m = find(name, perEnumValue ? (updatable ? 2 : 1) : 0);
    if (m == null) {
      return null;
    }
    if (perEnumValue) {
      List<Integer> values = new ArrayList<>();
      for (Descriptors.EnumValueDescriptor e : f.getEnumType().getValues()) {
        Object[] args = updatable
            ? new Object[] {e.getNumber(), ResultSet.CONCUR_UPDATABLE}
            : new Object[] {e.getNumber()};
        if (Boolean.TRUE.equals(invoke(m, md, args))) {
          values.add(e.getNumber());
        }
      }
      return values;
    }
    Object value = invoke(m, md);
    if (value instanceof ResultSet) {
      return rows((ResultSet) value, f.getType() == FieldDescriptor.Type.MESSAGE);
    }
    if (value instanceof RowIdLifetime) {
      return enumValue(f, ((RowIdLifetime) value).name());
    }
    if (f.getName().equals("sql_state_type")) {
      return enumValue(f, (Integer) value == DatabaseMetaData.sqlStateXOpen ? "XOPEN" : "SQL");
    }
    return value;
  }

  /**
   * The number of the enum value whose name ends with "_" + suffix.
   */
  private static Integer enumValue(FieldDescriptor f, String suffix) {
    for (Descriptors.EnumValueDescriptor e : f.getEnumType().getValues()) {
      if (e.getName().endsWith("_" + suffix)) {
        return e.getNumber();
      }
    }
    return null;
  }

  /**
   * The first column of each row, or (for schemas) a Schema of the first two columns.
   */
  private static List<Object> rows(ResultSet rs, boolean schemas) throws SQLException {
    List<Object> values = new ArrayList<>();
    while (rs.next()) {
      if (!schemas) {
        values.add(rs.getString(1));
      } else {
        Client.JdbcDatabaseMetaDataProto.Schema.Builder s =
            Client.JdbcDatabaseMetaDataProto.Schema.newBuilder();
        if (rs.getString(1) != null) {
          s.setTableSchema(rs.getString(1));
        }
        if (rs.getString(2) != null) {
          s.setTableCatalog(rs.getString(2));
        }
        values.add(s.build());
      }
    }
    rs.close();
    return values;
  }

  /**
   * A DatabaseMetaData method named name, "get" + name or "is" + name (case ignored).
   */
  private static Method find(String name, int parameterCount) {
    for (Method m : DatabaseMetaData.class.getMethods()) {
      String n = m.getName().toLowerCase();
      if (m.getParameterCount() == parameterCount
          && (n.equals(name) || n.equals("get" + name) || n.equals("is" + name))) {
        return m;
      }
    }
    return null;
  }

  /**
   * Invokes m; a failure of the call answers null.
   */
  private static Object invoke(Method m, DatabaseMetaData md, Object... args) {
    try {
      return m.invoke(md, args);
    } catch (InvocationTargetException | IllegalAccessException e) {
      return null;
    }
  }

  /**
   * Answers the rows of the DatabaseMetaData call matching the type (GET_TABLES -> getTables),
   * its arguments decoded from the bind variables in parameter order.
   */
  static Client.ResultProto rows(DatabaseMetaData md, Client.MetadataType type,
      List<Client.BindVariableProto> vars) throws SQLException {
    String name = type.name().substring(TYPE_PREFIX.length()).replace("_", "");
    for (Method m : DatabaseMetaData.class.getMethods()) {
      if (m.getName().equalsIgnoreCase(name) && m.getParameterCount() == vars.size()) {
        Object[] args = new Object[vars.size()];
        for (Client.BindVariableProto v : vars) {
          args[v.getPosition() - 1] = argument(m.getParameterTypes()[v.getPosition() - 1], v);
        }
        Client.ResultProto.Builder result = Client.ResultProto.newBuilder();
        try (ResultSet rs = (ResultSet) m.invoke(md, args)) {
          ResultProtos.addRows(result, rs, 0);
        } catch (InvocationTargetException e) {
          throw e.getCause() instanceof SQLException
              ? (SQLException) e.getCause() : new SQLException(e.getCause());
        } catch (IllegalAccessException e) {
          throw new SQLException(e);
        }
        return result.build();
      }
    }
    throw new ResultProtos.ServiceError(
        "Unsupported metadata: " + type, ClientErrorCode.ERROR_NOT_YET_IMPLEMENTED);
  }

  /**
   * A text argument as the parameter type wants it; arrays come joined by ','.
   */
  private static Object argument(Class<?> type, Client.BindVariableProto v) {
    if (!v.hasValue()) {
      return null;
    }
    String s = v.getValue().toStringUtf8();
    if (type == String[].class) {
      return s.split(",");
    } else if (type == int[].class) {
      return Arrays.stream(s.split(",")).mapToInt(Integer::parseInt).toArray();
    } else if (type == int.class) {
      return Integer.valueOf(s);
    } else if (type == boolean.class) {
      return s.equals("1") || s.equalsIgnoreCase("true");
    }
    return s;
  }
}
