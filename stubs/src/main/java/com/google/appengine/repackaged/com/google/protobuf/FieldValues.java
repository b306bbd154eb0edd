// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.appengine.repackaged.com.google.protobuf;

import com.google.appengine.repackaged.com.google.protobuf.Descriptors.Descriptor;
import com.google.appengine.repackaged.com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.appengine.repackaged.com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.appengine.repackaged.com.google.protobuf.Descriptors.FieldDescriptor.Type;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The values of a message that keeps its fields by descriptor, and their wire codec. Values are
 * kept by field number, in number order: Boolean, Integer (32-bit types and enum numbers), Long
 * (64-bit types), Float, Double, String, ByteString, a Message or {@link Lazy} for messages, and a
 * List of those for repeated fields.
 */
final class FieldValues {
  private static final int RECURSION_LIMIT = 100;

  final TreeMap<Integer, Object> map = new TreeMap<>();

  /** A message value kept as its encoded bytes and parsed on first use. */
  static final class Lazy {
    final ByteString bytes;
    private Message parsed;

    Lazy(ByteString bytes) {
      this.bytes = bytes;
    }

    synchronized Message get(Message defaultInstance) {
      if (parsed == null) {
        try {
          parsed = defaultInstance.getParserForType().parsePartialFrom(input(), null);
        } catch (InvalidProtocolBufferException e) {
          throw new IllegalStateException("Invalid embedded message", e);
        }
      }
      return parsed;
    }

    synchronized Message parsed() {
      return parsed;
    }

    /** A stream over the bytes, checked when read: nested messages are not checked again. */
    CodedInputStream input() {
      CodedInputStream in = CodedInputStream.newInstance(bytes.bytes);
      in.checked = true;
      return in;
    }
  }

  /** A copy holding unmodifiable copies of the lists. */
  FieldValues frozenCopy() {
    FieldValues copy = new FieldValues();
    for (Map.Entry<Integer, Object> e : map.entrySet()) {
      Object v = e.getValue();
      if (v instanceof List) {
        v = Collections.unmodifiableList(new ArrayList<>((List<?>) v));
      }
      copy.map.put(e.getKey(), v);
    }
    return copy;
  }

  /** Set singular values of {@code other} replace these; its repeated values are appended. */
  void mergeFrom(FieldValues other) {
    for (Map.Entry<Integer, Object> e : other.map.entrySet()) {
      if (e.getValue() instanceof List) {
        list(e.getKey()).addAll((List<?>) e.getValue());
      } else {
        map.put(e.getKey(), e.getValue());
      }
    }
  }

  /** The mutable list of a repeated field. */
  @SuppressWarnings("unchecked")
  List<Object> list(int number) {
    return (List<Object>) map.computeIfAbsent(number, n -> new ArrayList<>());
  }

  /** The value of a singular field, or its default (enum defaults as numbers). */
  Object get(FieldDescriptor field) {
    Object value = map.get(field.getNumber());
    if (value == null) {
      value = field.getDefaultValue();
      return value instanceof EnumValueDescriptor ? ((EnumValueDescriptor) value).getNumber() : value;
    }
    return value;
  }

  @SuppressWarnings("unchecked")
  <T> List<T> getList(int number) {
    List<T> list = (List<T>) map.get(number);
    return list == null ? Collections.emptyList() : Collections.unmodifiableList(list);
  }

  <M extends Message> M getMessage(int number, M defaultInstance) {
    Object value = map.get(number);
    return value == null ? defaultInstance : resolve(value, defaultInstance);
  }

  /** A read-only view that parses each element on first use. */
  <M extends Message> List<M> getMessageList(int number, M defaultInstance) {
    List<Object> list = getList(number);
    return new AbstractList<M>() {
      @Override
      public M get(int index) {
        return resolve(list.get(index), defaultInstance);
      }

      @Override
      public int size() {
        return list.size();
      }
    };
  }

  @SuppressWarnings("unchecked")
  private static <M extends Message> M resolve(Object value, M defaultInstance) {
    return (M) (value instanceof Lazy ? ((Lazy) value).get(defaultInstance) : value);
  }

  /**
   * Converts a value to the kept form: enum values to their numbers, numbers to the field's Java
   * type. Throws NullPointerException for null.
   */
  static Object normalize(FieldDescriptor field, Object value) {
    if (value instanceof Internal.EnumLite) {
      return ((Internal.EnumLite) value).getNumber();
    }
    if (!(value instanceof Number)) {
      if (value == null) {
        throw new NullPointerException();
      }
      return value;
    }
    Number n = (Number) value;
    switch (field.getType()) {
      case DOUBLE:
        return n.doubleValue();
      case FLOAT:
        return n.floatValue();
      case INT64:
      case UINT64:
      case FIXED64:
      case SFIXED64:
      case SINT64:
        return n.longValue();
      default:
        return n.intValue();
    }
  }

  /** Whether required fields are set and set messages are initialized. */
  boolean isInitialized(Descriptor type, int depth) {
    for (FieldDescriptor f : type.getFields()) {
      Object value = map.get(f.getNumber());
      if (value == null) {
        if (f.isRequired()) {
          return false;
        }
      } else if (f.getType() == Type.MESSAGE && mayLackFields(f.getMessageType(), new HashSet<>())) {
        for (Object m : f.isRepeated() ? (List<?>) value : List.of(value)) {
          if (!isInitialized(f.getMessageType(), m, depth)) {
            return false;
          }
        }
      }
    }
    return true;
  }

  private static boolean isInitialized(Descriptor type, Object message, int depth) {
    Message parsed = message instanceof Lazy ? ((Lazy) message).parsed() : (Message) message;
    if (parsed != null) {
      return parsed.isInitialized();
    }
    if (depth >= RECURSION_LIMIT) {
      return false;
    }
    FieldValues probe = new FieldValues();
    try {
      probe.mergeFrom(type, ((Lazy) message).input(), UnknownFieldSet.newBuilder());
    } catch (IOException e) {
      return false;
    }
    return probe.isInitialized(type, depth + 1);
  }

  /** Whether a message of this type can miss a required field, in itself or a nested message. */
  private static boolean mayLackFields(Descriptor type, Set<Descriptor> seen) {
    if (!seen.add(type)) {
      return false;
    }
    for (FieldDescriptor f : type.getFields()) {
      if (f.isRequired()
          || f.getType() == Type.MESSAGE && mayLackFields(f.getMessageType(), seen)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Reads fields of {@code type} up to the end, a limit or an end-group tag. Tags the type does not
   * know, wrong wire types and unknown enum numbers go to {@code unknown}. Repeated scalars are
   * accepted packed and unpacked; a singular message seen twice keeps both encodings, which merges
   * them when parsed.
   */
  void mergeFrom(Descriptor type, CodedInputStream in, UnknownFieldSet.Builder unknown)
      throws IOException {
    for (int tag; (tag = in.readTag()) != 0; ) {
      FieldDescriptor f = type.findFieldByNumber(tag >>> 3);
      if ((f == null || !read(f, tag, in, unknown)) && !unknown.mergeFieldFrom(tag, in)) {
        return;
      }
    }
  }

  private boolean read(FieldDescriptor f, int tag, CodedInputStream in,
      UnknownFieldSet.Builder unknown) throws IOException {
    int wireType = wireType(f.getType());
    if (f.getType() == Type.GROUP) {
      return false;
    }
    if ((tag & 7) == 2 && wireType != 2 && f.isRepeated()) {
      int oldLimit = in.pushLimit(in.readRawVarint32());
      while (!in.isAtEnd()) {
        add(f, readValue(f, in), unknown);
      }
      in.popLimit(oldLimit);
      return true;
    }
    if ((tag & 7) != wireType) {
      return false;
    }
    add(f, readValue(f, in), unknown);
    return true;
  }

  private void add(FieldDescriptor f, Object value, UnknownFieldSet.Builder unknown) {
    int number = f.getNumber();
    Object old = map.get(number);
    if (f.getType() == Type.ENUM && f.getEnumType().findValueByNumber((Integer) value) == null) {
      unknown.mergeVarintField(number, (Integer) value);
    } else if (f.isRepeated()) {
      list(number).add(value);
    } else if (old != null && value instanceof Lazy) {
      map.put(number, new Lazy(encoded(old).concat(((Lazy) value).bytes)));
    } else {
      map.put(number, value);
    }
  }

  private static ByteString encoded(Object message) {
    return message instanceof Lazy ? ((Lazy) message).bytes
        : new ByteString(((MessageLite) message).toByteArray());
  }

  private static Object readValue(FieldDescriptor f, CodedInputStream in) throws IOException {
    switch (f.getType()) {
      case DOUBLE:
        return Double.longBitsToDouble(in.readRawLittleEndian64());
      case FLOAT:
        return Float.intBitsToFloat(in.readRawLittleEndian32());
      case INT64:
      case UINT64:
        return in.readRawVarint64();
      case FIXED64:
      case SFIXED64:
        return in.readRawLittleEndian64();
      case FIXED32:
      case SFIXED32:
        return in.readRawLittleEndian32();
      case BOOL:
        return in.readRawVarint64() != 0;
      case STRING:
        return in.readBytes().toStringUtf8();
      case BYTES:
        return in.readBytes();
      case MESSAGE:
        return readMessage(f.getMessageType(), in);
      case SINT32:
        int n = in.readRawVarint32();
        return (n >>> 1) ^ -(n & 1);
      case SINT64:
        long l = in.readRawVarint64();
        return (l >>> 1) ^ -(l & 1);
      default:
        return in.readRawVarint32();
    }
  }

  /**
   * Reads an embedded message as its bytes, for parsing on first use; malformed bytes fail here,
   * when the enclosing message is read, not later.
   */
  private static Lazy readMessage(Descriptor type, CodedInputStream in) throws IOException {
    ByteString bytes = in.readBytes();
    if (!in.checked) {
      CodedInputStream check = in.nested(bytes.bytes);
      new FieldValues().mergeFrom(type, check, UnknownFieldSet.newBuilder());
      check.checkLastTagWas(0);
    }
    return new Lazy(bytes);
  }

  private static int wireType(Type type) {
    switch (type) {
      case DOUBLE:
      case FIXED64:
      case SFIXED64:
        return 1;
      case FLOAT:
      case FIXED32:
      case SFIXED32:
        return 5;
      case STRING:
      case BYTES:
      case MESSAGE:
        return 2;
      case GROUP:
        return 3;
      default:
        return 0;
    }
  }

  /** Writes every value in field-number order; repeated fields unpacked. */
  void writeTo(Descriptor type, CodedOutputStream out) throws IOException {
    for (Map.Entry<Integer, Object> e : map.entrySet()) {
      FieldDescriptor f = type.findFieldByNumber(e.getKey());
      if (e.getValue() instanceof List) {
        for (Object v : (List<?>) e.getValue()) {
          write(f, v, out);
        }
      } else {
        write(f, e.getValue(), out);
      }
    }
  }

  private static void write(FieldDescriptor f, Object v, CodedOutputStream out)
      throws IOException {
    out.writeTag(f.getNumber(), wireType(f.getType()));
    switch (f.getType()) {
      case DOUBLE:
        out.writeRawLittleEndian(Double.doubleToRawLongBits((Double) v), 8);
        break;
      case FLOAT:
        out.writeRawLittleEndian(Float.floatToRawIntBits((Float) v), 4);
        break;
      case FIXED64:
      case SFIXED64:
        out.writeRawLittleEndian((Long) v, 8);
        break;
      case FIXED32:
      case SFIXED32:
        out.writeRawLittleEndian((Integer) v, 4);
        break;
      case BOOL:
        out.writeRawVarint64((Boolean) v ? 1 : 0);
        break;
      case STRING:
        writeLengthDelimited(((String) v).getBytes(StandardCharsets.UTF_8), out);
        break;
      case BYTES:
        writeLengthDelimited(((ByteString) v).bytes, out);
        break;
      case MESSAGE:
        if (v instanceof Lazy) {
          writeLengthDelimited(((Lazy) v).bytes.bytes, out);
        } else {
          out.writeRawVarint64(((MessageLite) v).getSerializedSize());
          ((MessageLite) v).writeTo(out);
        }
        break;
      case UINT32:
        out.writeRawVarint64((Integer) v & 0xFFFFFFFFL);
        break;
      case SINT32:
        int n = (Integer) v;
        out.writeRawVarint64((n << 1 ^ n >> 31) & 0xFFFFFFFFL);
        break;
      case SINT64:
        long l = (Long) v;
        out.writeRawVarint64(l << 1 ^ l >> 63);
        break;
      case INT64:
      case UINT64:
        out.writeRawVarint64((Long) v);
        break;
      default:
        out.writeRawVarint64((Integer) v);
    }
  }

  private static void writeLengthDelimited(byte[] bytes, CodedOutputStream out)
      throws IOException {
    out.writeRawVarint64(bytes.length);
    out.writeRawBytes(bytes);
  }
}
