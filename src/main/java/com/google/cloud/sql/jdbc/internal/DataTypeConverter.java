package com.google.cloud.sql.jdbc.internal;

import com.google.appengine.repackaged.com.google.protobuf.ByteString;

import java.sql.SQLException;

/**
 * Converts values of one Java type to the bytes sent on the wire and back.
 *
 * @param <T> the Java type read back from the wire
 */
public interface DataTypeConverter<T> {
  /** Reads a wire value; null stands for SQL NULL. */
  T toObject(ByteString value) throws SQLException;

  /** Writes a value in wire form; null stays null. */
  ByteString toByteString(Object value) throws SQLException;
}
