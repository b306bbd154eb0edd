/*
 * Converts the Java values used as JDBC parameters and results to and from the ByteString form
 * sent over the wire. A converter is found first through an override map keyed by JdbcType, then
 * by exact class in a fixed map, then by the first key the class is assignable to, and otherwise
 * the shared unsupported converter, which throws in both directions. Most scalar types travel as
 * UTF-8 text, written with toString and read back with the type's valueOf, while byte arrays and
 * LOBs carry raw bytes or their full text. Null handling differs by type: numeric wrappers decode
 * null to zero, and all others decode null to null.
 */
package com.google.cloud.sql.jdbc.internal;

import com.google.appengine.repackaged.com.google.protobuf.ByteString;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Struct;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Internal utility class to convert Java SQL objects to ByteString and back.
 */
public final class DataTypeConverters {


  /**
   * Used only by BooleanConverter to trace decoded values and to warn on an unexpected single
   * byte.
   */
  private static final Logger log = Logger.getLogger(DataTypeConverters.class.getName());

  /**
   * In JDBC, LOB stream operations start at position 1 instead of 0 as other arrays.
   *
   * @see java.sql.Blob
   */
  private static final int FIRST_LOB_CHARACTER_POSITION = 1;

  /**
   * Indicates conversion from type to ByteString and back is not implemented for this class.
   * This value must be set up before {@link #CONVERTERS} because the initialization of
   * CONVERTERS uses it.
   */
  private static final DataTypeConverter<?> UNSUPPORTED_OBJECT_CONVERTER =
      new UnsupportedConverter<>();

  /**
   * Methods to convert to and from ByteString.
   */
  private static final Map<Class<?>, DataTypeConverter<?>> CONVERTERS = createConverters();

  /**
   * Backed by a HashMap and wrapped read-only, so the fallback scan in getConverter visits keys in
   * no fixed order.
   */
  @SuppressWarnings("unchecked")
  static Map<Class<?>, DataTypeConverter<?>> createConverters() {
    Map<Class<?>, DataTypeConverter<?>> builder = Util.newHashMap();
    builder.put(BigDecimal.class, new BigDecimalConverter());
    builder.put(Boolean.class, new BooleanConverter());
    builder.put(Byte.class, new ByteConverter());
    builder.put(Date.class, new DateConverter());
    builder.put(Double.class, new DoubleConverter());
    builder.put(Float.class, new FloatConverter());
    builder.put(Integer.class, new IntegerConverter());
    builder.put(Long.class, new LongConverter());
    builder.put(Short.class, new ShortConverter());
    builder.put(String.class, new StringConverter());
    builder.put(Time.class, new TimeConverter());
    builder.put(Timestamp.class, new TimestampConverter());

    builder.put(byte[].class, new ByteArrayConverter());

    builder.put(Blob.class, new BlobConverter());
    builder.put(Clob.class, new ClobConverter());
    builder.put(NClob.class, new NClobConverter());

    // Unsupported types are registered explicitly so that an exact lookup finds them and returns
    // the throwing converter instead of scanning; the class argument is ignored by
    // getUnsupportedConverter.
    builder.put(char[].class, getUnsupportedConverter(char.class));
    builder.put(Array.class, DataTypeConverters.<Array>getUnsupportedConverter(Array.class));
    builder.put(Struct.class, DataTypeConverters.<Struct>getUnsupportedConverter(Struct.class));
    builder.put(Ref.class, DataTypeConverters.<Ref>getUnsupportedConverter(Ref.class));
    builder.put(RowId.class, DataTypeConverters.<RowId>getUnsupportedConverter(RowId.class));
    builder.put(SQLXML.class, DataTypeConverters.<SQLXML>getUnsupportedConverter(SQLXML.class));

    return Collections.unmodifiableMap(builder);
  }

  /**
   * Methods that override the ones in {@link #CONVERTERS}. These methods are selected by also
   * taking into account the {@link JdbcType} modifier.
   */
  private static final Map<JdbcType, DataTypeConverter<?>> OVERRIDDEN_CONVERTERS =
      createOverriddenConverters();

  /**
   * Keyed by JdbcType rather than class, so JDBC_TYPE_BIT selects a Boolean encoding that differs
   * from the plain class-based one.
   */
  static Map<JdbcType, DataTypeConverter<?>> createOverriddenConverters() {
    Map<JdbcType, DataTypeConverter<?>> builder = Util.newHashMap();
    builder.put(JdbcType.JDBC_TYPE_BIT, new JdbcBitConverter());
    return Collections.unmodifiableMap(builder);
  }



  /**
   * An exact class match comes first. Otherwise the first registered key that is a supertype of
   * clazz is used, so a driver's own Blob implementation class resolves to BlobConverter. A class
   * matching nothing gets the unsupported converter.
   */
  @SuppressWarnings("unchecked")
  public static <T> DataTypeConverter<T> getConverter(Class<T> clazz) {

    DataTypeConverter<T> converter = (DataTypeConverter<T>) CONVERTERS.get(clazz);
    if (converter != null) {
      return converter;
    }
    for (Map.Entry<Class<?>, DataTypeConverter<?>> e : CONVERTERS.entrySet()) {
      if (converter == null && e.getKey().isAssignableFrom(clazz)) {
        return (DataTypeConverter<T>) e.getValue();
      }
    }
    return getUnsupportedConverter(clazz);
  }

  /**
   * The JdbcType override wins whenever one is registered, for example BIT with Boolean gives
   * JdbcBitConverter. Every other type falls back to the class lookup.
   */
  @SuppressWarnings("unchecked")
  public static <T> DataTypeConverter<T> getConverter(JdbcType type, Class<T> clazz) {

    DataTypeConverter<T> converter = (DataTypeConverter<T>) OVERRIDDEN_CONVERTERS.get(type);
    if (converter != null) {
      return converter;
    }

    return getConverter(clazz);
  }

  /**
   * The class argument only fixes T; every call returns the same shared instance.
   */
  @SuppressWarnings({"unchecked", "unused"})
  private static <T> DataTypeConverter<T> getUnsupportedConverter(Class<T> clazz) {
    return (DataTypeConverter<T>) UNSUPPORTED_OBJECT_CONVERTER;
  }

  /**
   * Default encoding: null stays null, byte[] is copied, a ByteString passes through unchanged,
   * and anything else is sent as its toString in UTF-8, so Integer 42 becomes "42".
   */
  abstract static class ToByteStringConverter<T> implements DataTypeConverter<T> {
    @Override
    public ByteString toByteString(Object value) {
      if (value == null) {
        return null;
      }
      if (value instanceof byte[]) {
        return ByteString.copyFrom((byte[]) value);
      } else if (value instanceof ByteString) {
        return (ByteString) value;
      }
      return ByteString.copyFromUtf8(value.toString());
    }
  }

  static class BigDecimalConverter implements DataTypeConverter<BigDecimal> {
    @Override
    public BigDecimal toObject(ByteString value) {
      // An empty ByteString decodes to null as well as a missing one, since new BigDecimal("")
      // would throw.
      if (value == null || value.size() == 0) {
        return null;
      }
      return new BigDecimal(value.toStringUtf8());
    }

    @Override
    public ByteString toByteString(Object value) throws SQLException {
      if (value == null) {
        return null;
      }

      if (!(value instanceof BigDecimal)) {
        throw Exceptions.newSqlException(
            "java.math.BigDecimal expected, got " + value.getClass().getCanonicalName());
      }

      // toPlainString avoids exponent notation, so a value that would print as 1E+3 is sent as
      // "1000".
      return ByteString.copyFromUtf8(((BigDecimal) value).toPlainString());
    }
  }

  static class BlobConverter implements DataTypeConverter<Blob> {
    @Override
    public Blob toObject(ByteString value) {
      if (value == null) {
        return null;
      }
      // The raw bytes are wrapped unchanged in a ClientSideBlob.
      return new ClientSideBlob(value);
    }

    @Override
    public ByteString toByteString(Object value) throws SQLException {
      if (value == null) {
        return null;
      }

      if (!(value instanceof java.sql.Blob)) {
        throw Exceptions.newSqlException(
            "java.sql.Blob expected, got " + value.getClass().getCanonicalName());
      }
      Blob blob = (Blob) value;
      // JDBC LOB positions start at 1, so this reads the whole blob from its first byte for its
      // full length.
      return ByteString.copyFrom(blob.getBytes(FIRST_LOB_CHARACTER_POSITION, (int) blob.length()));
    }
  }

  /**
   * Converter from Java Boolean to ByteString and back. JDBC BIT type is handled by
   * {@link JdbcBitConverter}.
   */
  static class BooleanConverter extends ToByteStringConverter<Boolean> {
    @Override
    public Boolean toObject(ByteString value) {
      if (value == null) {
        return null;
      }
      log.log(Level.FINE, "BooleanConverter: value={0}", value.toStringUtf8());
      // A single byte 0x01 or '1' means true and 0x00 or '0' means false. Any other byte is logged
      // and then handled by the text path below.
      if (value.size() == 1) {
        byte b = value.byteAt(0);
        if (b == 0x01 || b == '1') {
          return true;
        } else if (b == 0x00 || b == '0') {
          return false;
        } else {
          log.log(Level.WARNING, "BooleanConverter: Unknown value: {0}", value.toStringUtf8());
        }
      }
      // Boolean.valueOf is true only for "true" in any case, so "yes" or "2" decode to false.
      return Boolean.valueOf(value.toStringUtf8());
    }
  }

  /** Override {@link #toByteString} in {@link ToByteStringConverter} to implement Java Boolean
   * to JDBC Bit conversion.
   */
  static class JdbcBitConverter extends BooleanConverter {
    @Override
    public ByteString toByteString(Object value) {
      if (value == null) {
        return null;
      }
      // BIT is sent as "1" or "0", whereas the inherited encoding would send "true" or "false".
      // Decoding is inherited from BooleanConverter, which accepts both forms.
      if (value instanceof Boolean) {
        boolean b = (Boolean) value;
        return ByteString.copyFromUtf8(b ? "1" : "0");
      }
      if (value instanceof byte[]) {
        return ByteString.copyFrom((byte[]) value);
      } else if (value instanceof ByteString) {
        return (ByteString) value;
      }
      return ByteString.copyFromUtf8(value.toString());
    }
  }

  static class ByteConverter extends ToByteStringConverter<Byte> {
    @Override
    public Byte toObject(ByteString value) {
      // Null decodes to 0, not null. The text is parsed as a decimal byte, so "200" throws
      // NumberFormatException.
      if (value == null) {
        return (byte) 0;
      }
      return Byte.valueOf(value.toStringUtf8());
    }
  }

  static class ByteArrayConverter implements DataTypeConverter<byte[]> {
    @Override
    public byte[] toObject(ByteString value) {
      if (value == null) {
        return null;
      }
      return value.toByteArray();
    }

    @Override
    public ByteString toByteString(Object value) {
      if (value == null) {
        return null;
      }
      // Only byte[] values are sent as raw bytes; any other object goes as its UTF-8 text.
      if (value instanceof byte[]) {
        return ByteString.copyFrom((byte[]) value);
      } else {
        return ByteString.copyFromUtf8(value.toString());
      }
    }
  }

  static class ClobConverter implements DataTypeConverter<Clob> {
    @Override
    public Clob toObject(ByteString value) {
      if (value == null) {
        return null;
      }
      return new ClientSideClob(value);
    }

    @Override
    public ByteString toByteString(Object value) throws SQLException {
      if (value == null) {
        return null;
      }

      if (!(value instanceof Clob)) {
        throw Exceptions.newSqlException(
            "java.sql.Clob expected, got " + value.getClass().getCanonicalName());
      }

      // A ClientSideClob already holds its ByteString, so it is returned directly without being
      // read through getSubString.
      if (value instanceof ClientSideClob) {
        return ((ClientSideClob) value).toByteString();
      }

      Clob clob = (Clob) value;

      // Reads the whole text from position 1 and sends it as UTF-8.
      return ByteString.copyFromUtf8(
          clob.getSubString(FIRST_LOB_CHARACTER_POSITION, (int) clob.length()));
    }
  }

  static class DateConverter extends ToByteStringConverter<Date> {
    @Override
    public Date toObject(ByteString value) {
      if (value == null) {
        return null;
      }

      String dateString = value.toStringUtf8();
      // A timestamp-style string with a space keeps only the part before the space, which
      // Date.valueOf then parses as yyyy-[m]m-[d]d.
      if (dateString.indexOf(' ') != -1) {
        // Timestamp pretty print is YYYY-MM-DD HH:MM:SS.ssss with space in the
        // middle instead of T.
        return Date.valueOf(
            dateString.substring(0, dateString.indexOf(' ')));
      }
      return Date.valueOf(dateString);
    }
  }

  static class DoubleConverter extends ToByteStringConverter<Double> {
    @Override
    public Double toObject(ByteString value) {
      // Null decodes to 0.0. Non-numeric text throws NumberFormatException.
      return value != null ? Double.valueOf(value.toStringUtf8()) : Double.valueOf(0);
    }
  }

  static class FloatConverter extends ToByteStringConverter<Float> {
    @Override
    public Float toObject(ByteString value) {
      return value != null ? Float.valueOf(value.toStringUtf8()) : Float.valueOf(0);
    }
  }

  static class IntegerConverter extends ToByteStringConverter<Integer> {
    @Override
    public Integer toObject(ByteString value) {
      return value != null ? Integer.valueOf(value.toStringUtf8()) : Integer.valueOf(0);
    }
  }

  static class LongConverter extends ToByteStringConverter<Long> {
    @Override
    public Long toObject(ByteString value) {
      return value != null ? Long.valueOf(value.toStringUtf8()) : Long.valueOf(0);
    }
  }

  static class NClobConverter implements DataTypeConverter<NClob> {
    @Override
    public NClob toObject(ByteString value) {
      if (value == null) {
        return null;
      }
      return new ClientSideNClob(value);
    }

    @Override
    public ByteString toByteString(Object value) throws SQLException {
      if (value == null) {
        return null;
      }

      if (!(value instanceof NClob)) {
        throw Exceptions.newSqlException(
            "java.sql.NClob expected, got " + value.getClass().getCanonicalName());
      }

      // Mirrors ClobConverter: a ClientSideNClob serializes itself, and any other NClob is read in
      // full from position 1.
      if (value instanceof ClientSideNClob) {
        return ((ClientSideNClob) value).toByteString();
      }

      NClob nclob = (NClob) value;

      return ByteString.copyFromUtf8(
          nclob.getSubString(FIRST_LOB_CHARACTER_POSITION, (int) nclob.length()));
    }
  }

  static class ShortConverter extends ToByteStringConverter<Short> {
    @Override
    public Short toObject(ByteString value) {
      // Null decodes to 0. Text outside the short range throws NumberFormatException.
      return value != null ? Short.valueOf(value.toStringUtf8()) : Short.valueOf((short) 0);
    }
  }

  static class StringConverter extends ToByteStringConverter<String> {
    @Override
    public String toObject(ByteString value) {
      // Null stays null, unlike the numeric converters, and bytes are decoded as UTF-8.
      return value != null ? value.toStringUtf8() : null;
    }
  }

  static class TimeConverter extends ToByteStringConverter<Time> {
    @Override
    public Time toObject(ByteString value) {
      // Time.valueOf accepts only hh:mm:ss and throws IllegalArgumentException for anything else.
      return value != null ? Time.valueOf(value.toStringUtf8()) : null;
    }
  }

  static class TimestampConverter extends ToByteStringConverter<Timestamp> {
    @Override
    public Timestamp toObject(ByteString value) throws SQLException {
      if (value == null) {
        return null;
      }

      String s = value.toStringUtf8();

      // The full timestamp form is tried first. A date-only string fails there, is parsed as a
      // Date, and has " 00:00:00" appended, giving midnight of that day. If both parses fail, the
      // SQLException wraps the first error.
      try {
        return Timestamp.valueOf(s);
      } catch (IllegalArgumentException outerException) {
        // Timestamp could be in date format. Internal java method throws
        // IllegalArgumentException
        try {
          return Timestamp.valueOf(String.format("%s 00:00:00", Date.valueOf(s)));
        } catch (IllegalArgumentException innerException) {
          // Throw the parent exception since this was the initial one we got.
          throw Exceptions.newSqlException("Invalid timestamp format", outerException);
        }
      }
    }
  }

  /**
   * Shared through getUnsupportedConverter for every unsupported type. Both directions throw, and
   * the encoding message names the runtime class of the value.
   */
  static class UnsupportedConverter<T> implements DataTypeConverter<T> {
    @Override
    public T toObject(ByteString value) {
      throw new UnsupportedOperationException("This converter is not implemented.");
    }

    @Override
    public ByteString toByteString(Object value) {
      throw new UnsupportedOperationException(
          "This converter is not implemented for type "
              + (value != null ? value.getClass().getName() : "(unknown class)"));
    }
  }

}
