// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.appengine.repackaged.com.google.protobuf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Fields read from the wire that the schema does not know, kept as their encoded records (tag and
 * value) so that writing the message emits them again. Records are grouped by field number, in
 * number order; within a number they keep their arrival order.
 */
public final class UnknownFieldSet {
  private static final UnknownFieldSet EMPTY = new UnknownFieldSet(new TreeMap<>());

  private final TreeMap<Integer, byte[]> fields;

  private UnknownFieldSet(TreeMap<Integer, byte[]> fields) {
    this.fields = fields;
  }

  public static UnknownFieldSet getDefaultInstance() {
    return EMPTY;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public void writeTo(CodedOutputStream output) throws IOException {
    for (byte[] records : fields.values()) {
      output.writeRawBytes(records);
    }
  }

  public int getSerializedSize() {
    int size = 0;
    for (byte[] records : fields.values()) {
      size += records.length;
    }
    return size;
  }

  /** Collects unknown fields. */
  public static final class Builder {
    private final TreeMap<Integer, ByteArrayOutputStream> fields = new TreeMap<>();

    private Builder() {}

    /** Adds a varint field; a negative value is written as a 10-byte varint, as int32 is. */
    public Builder mergeVarintField(int number, int value) {
      ByteArrayOutputStream record = new ByteArrayOutputStream();
      varint(record, number << 3 & 0xFFFFFFFFL);
      varint(record, value);
      field(number).writeBytes(record.toByteArray());
      return this;
    }

    /**
     * Reads the field whose tag was just read and keeps it. Returns false, reading nothing, for an
     * end-group tag.
     */
    public boolean mergeFieldFrom(int tag, CodedInputStream input) throws IOException {
      ByteArrayOutputStream record = new ByteArrayOutputStream();
      varint(record, tag & 0xFFFFFFFFL);
      switch (tag & 7) {
        case 0:
          varint(record, input.readRawVarint64());
          break;
        case 1:
          record.writeBytes(input.readRawBytes(8));
          break;
        case 2:
          byte[] value = input.readRawBytes(input.readRawVarint32());
          varint(record, value.length);
          record.writeBytes(value);
          break;
        case 3:
          record.writeBytes(readGroup(tag, input));
          break;
        case 4:
          return false;
        case 5:
          record.writeBytes(input.readRawBytes(4));
          break;
        default:
          throw new InvalidProtocolBufferException("Protocol message tag had invalid wire type.");
      }
      field(tag >>> 3).writeBytes(record.toByteArray());
      return true;
    }

    /** Reads a group's fields and its end-group tag; returns them encoded. */
    private static byte[] readGroup(int startTag, CodedInputStream input) throws IOException {
      Builder group = new Builder();
      input.enter();
      int tag;
      do {
        tag = input.readTag();
      } while (tag != 0 && group.mergeFieldFrom(tag, input));
      input.checkLastTagWas(startTag + 1);
      input.leave();
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      for (ByteArrayOutputStream records : group.fields.values()) {
        out.writeBytes(records.toByteArray());
      }
      varint(out, (startTag + 1) & 0xFFFFFFFFL);
      return out.toByteArray();
    }

    public Builder mergeFrom(UnknownFieldSet other) {
      for (Map.Entry<Integer, byte[]> e : other.fields.entrySet()) {
        field(e.getKey()).writeBytes(e.getValue());
      }
      return this;
    }

    public UnknownFieldSet build() {
      if (fields.isEmpty()) {
        return EMPTY;
      }
      TreeMap<Integer, byte[]> built = new TreeMap<>();
      for (Map.Entry<Integer, ByteArrayOutputStream> e : fields.entrySet()) {
        built.put(e.getKey(), e.getValue().toByteArray());
      }
      return new UnknownFieldSet(built);
    }

    private ByteArrayOutputStream field(int number) {
      return fields.computeIfAbsent(number, n -> new ByteArrayOutputStream());
    }

    private static void varint(ByteArrayOutputStream out, long value) {
      while ((value & ~0x7FL) != 0) {
        out.write((int) (value & 0x7F) | 0x80);
        value >>>= 7;
      }
      out.write((int) value);
    }
  }
}
