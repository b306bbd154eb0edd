package com.google.cloud.sql.jdbc.internal;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The JDBC data types, one constant per {@link Types} code.
 */
public enum JdbcType {
  JDBC_TYPE_BIT(Types.BIT),
  JDBC_TYPE_TINYINT(Types.TINYINT),
  JDBC_TYPE_SMALLINT(Types.SMALLINT),
  JDBC_TYPE_INTEGER(Types.INTEGER),
  JDBC_TYPE_BIGINT(Types.BIGINT),
  JDBC_TYPE_FLOAT(Types.FLOAT),
  JDBC_TYPE_REAL(Types.REAL),
  JDBC_TYPE_DOUBLE(Types.DOUBLE),
  JDBC_TYPE_NUMERIC(Types.NUMERIC),
  JDBC_TYPE_DECIMAL(Types.DECIMAL),
  JDBC_TYPE_CHAR(Types.CHAR),
  JDBC_TYPE_VARCHAR(Types.VARCHAR),
  JDBC_TYPE_LONGVARCHAR(Types.LONGVARCHAR),
  JDBC_TYPE_DATE(Types.DATE),
  JDBC_TYPE_TIME(Types.TIME),
  JDBC_TYPE_TIMESTAMP(Types.TIMESTAMP),
  JDBC_TYPE_BINARY(Types.BINARY),
  JDBC_TYPE_VARBINARY(Types.VARBINARY),
  JDBC_TYPE_LONGVARBINARY(Types.LONGVARBINARY),
  JDBC_TYPE_NULL(Types.NULL),
  JDBC_TYPE_OTHER(Types.OTHER),
  JDBC_TYPE_JAVA_OBJECT(Types.JAVA_OBJECT),
  JDBC_TYPE_DISTINCT(Types.DISTINCT),
  JDBC_TYPE_STRUCT(Types.STRUCT),
  JDBC_TYPE_ARRAY(Types.ARRAY),
  JDBC_TYPE_BLOB(Types.BLOB),
  JDBC_TYPE_CLOB(Types.CLOB),
  JDBC_TYPE_REF(Types.REF),
  JDBC_TYPE_DATALINK(Types.DATALINK),
  JDBC_TYPE_BOOLEAN(Types.BOOLEAN),
  JDBC_TYPE_ROWID(Types.ROWID),
  JDBC_TYPE_NCHAR(Types.NCHAR),
  JDBC_TYPE_NVARCHAR(Types.NVARCHAR),
  JDBC_TYPE_LONGNVARCHAR(Types.LONGNVARCHAR),
  JDBC_TYPE_NCLOB(Types.NCLOB),
  JDBC_TYPE_SQLXML(Types.SQLXML),
  JDBC_TYPE_REF_CURSOR(Types.REF_CURSOR),
  JDBC_TYPE_TIME_WITH_TIMEZONE(Types.TIME_WITH_TIMEZONE),
  JDBC_TYPE_TIMESTAMP_WITH_TIMEZONE(Types.TIMESTAMP_WITH_TIMEZONE);

  private static final Map<Integer, JdbcType> BY_CODE = Util.newHashMap();

  /** The type a value of each class is sent as; NClob comes before Clob, which it extends. */
  private static final Map<Class<?>, JdbcType> BY_CLASS = new LinkedHashMap<Class<?>, JdbcType>();

  static {
    for (JdbcType type : values()) {
      BY_CODE.put(type.code, type);
    }
    BY_CLASS.put(String.class, JDBC_TYPE_VARCHAR);
    BY_CLASS.put(Boolean.class, JDBC_TYPE_BOOLEAN);
    BY_CLASS.put(Byte.class, JDBC_TYPE_TINYINT);
    BY_CLASS.put(Short.class, JDBC_TYPE_SMALLINT);
    BY_CLASS.put(Integer.class, JDBC_TYPE_INTEGER);
    BY_CLASS.put(Long.class, JDBC_TYPE_BIGINT);
    BY_CLASS.put(Float.class, JDBC_TYPE_REAL);
    BY_CLASS.put(Double.class, JDBC_TYPE_DOUBLE);
    BY_CLASS.put(BigDecimal.class, JDBC_TYPE_DECIMAL);
    BY_CLASS.put(Date.class, JDBC_TYPE_DATE);
    BY_CLASS.put(Time.class, JDBC_TYPE_TIME);
    BY_CLASS.put(Timestamp.class, JDBC_TYPE_TIMESTAMP);
    BY_CLASS.put(byte[].class, JDBC_TYPE_VARBINARY);
    BY_CLASS.put(Blob.class, JDBC_TYPE_BLOB);
    BY_CLASS.put(NClob.class, JDBC_TYPE_NCLOB);
    BY_CLASS.put(Clob.class, JDBC_TYPE_CLOB);
  }

  private final int code;

  JdbcType(int code) {
    this.code = code;
  }

  /** Returns the {@link Types} code. */
  public int getCode() {
    return code;
  }

  /** Returns the constant for a {@link Types} code; an unknown code is an SQLException. */
  public static JdbcType forCode(int code) throws SQLException {
    JdbcType type = BY_CODE.get(code);
    if (type == null) {
      throw Exceptions.newSqlException("Unknown SQL type: " + code);
    }
    return type;
  }

  /** The type a Java value is sent as; OTHER for a class with no type of its own. */
  public static JdbcType forValue(Object value) {
    for (Map.Entry<Class<?>, JdbcType> e : BY_CLASS.entrySet()) {
      if (e.getKey().isInstance(value)) {
        return e.getValue();
      }
    }
    return JDBC_TYPE_OTHER;
  }
}
