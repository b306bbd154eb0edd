// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.appengine.repackaged.com.google.protobuf;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads wire-format values from a byte array or a stream. Nested messages are read inside a pushed
 * limit; {@link #readTag()} answers 0 at that limit and at the end of the input.
 */
public final class CodedInputStream {
  private static final int RECURSION_LIMIT = 100;
  private static final int NO_LIMIT = Integer.MAX_VALUE;

  private final InputStream in;
  private final byte[] buf;
  private int pos;
  private int size;
  /** Offset in the whole input of buf[0]. */
  private int bufStart;
  /** Offset in the whole input where the current message ends. */
  private int limit = NO_LIMIT;
  private int depth;
  private int lastTag;
  /** Set over bytes already checked as a whole message: embedded messages need no new check. */
  boolean checked;

  private CodedInputStream(InputStream in, byte[] buf, int size) {
    this.in = in;
    this.buf = buf;
    this.size = size;
  }

  public static CodedInputStream newInstance(InputStream input) {
    return new CodedInputStream(input, new byte[4096], 0);
  }

  public static CodedInputStream newInstance(byte[] data) {
    return new CodedInputStream(null, data, data.length);
  }

  /** Reads a field tag; returns 0 at the current limit or the end of the input. */
  public int readTag() throws IOException {
    if (isAtEnd()) {
      return lastTag = 0;
    }
    lastTag = readRawVarint32();
    if (lastTag >>> 3 == 0) {
      throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
    }
    return lastTag;
  }

  public ByteString readBytes() throws IOException {
    return new ByteString(readRawBytes(readRawVarint32()));
  }

  public int readEnum() throws IOException {
    return readRawVarint32();
  }

  public long readUInt64() throws IOException {
    return readRawVarint64();
  }

  /** Reads a length-delimited message with {@code parser}, which must stop at the length. */
  public <T extends MessageLite> T readMessage(Parser<T> parser, ExtensionRegistryLite registry)
      throws IOException {
    int oldLimit = pushLimit(readRawVarint32());
    enter();
    T message = parser.parsePartialFrom(this, registry);
    checkLastTagWas(0);
    depth--;
    popLimit(oldLimit);
    return message;
  }

  /** Counts one more level of nesting (message or group); fails past the recursion limit. */
  void enter() throws InvalidProtocolBufferException {
    if (++depth > RECURSION_LIMIT) {
      throw new InvalidProtocolBufferException("Protocol message had too many levels of nesting.");
    }
  }

  void leave() {
    depth--;
  }

  /** A stream over {@code data}, an embedded message of this one, one level deeper. */
  CodedInputStream nested(byte[] data) throws InvalidProtocolBufferException {
    CodedInputStream nested = newInstance(data);
    nested.depth = depth;
    nested.enter();
    return nested;
  }

  /** Fails unless the last tag read was {@code tag} (0: the end, not an end-group tag). */
  void checkLastTagWas(int tag) throws InvalidProtocolBufferException {
    if (lastTag != tag) {
      throw new InvalidProtocolBufferException(
          "Protocol message end-group tag did not match expected tag.");
    }
  }

  /** Limits reading to the next {@code length} bytes; returns the limit to restore. */
  int pushLimit(int length) throws InvalidProtocolBufferException {
    if (length < 0) {
      throw new InvalidProtocolBufferException("Protocol message contained a negative size.");
    }
    if (length > limit - offset()) {
      throw InvalidProtocolBufferException.truncated();
    }
    int oldLimit = limit;
    limit = offset() + length;
    return oldLimit;
  }

  void popLimit(int oldLimit) {
    limit = oldLimit;
  }

  /** Whether the limit or the end of the input is reached; the end inside a limit is an error. */
  boolean isAtEnd() throws IOException {
    if (offset() == limit) {
      return true;
    }
    if (pos < size || refill()) {
      return false;
    }
    if (limit != NO_LIMIT) {
      throw InvalidProtocolBufferException.truncated();
    }
    return true;
  }

  long readRawVarint64() throws IOException {
    long result = 0;
    for (int shift = 0; shift < 64; shift += 7) {
      byte b = readRawByte();
      result |= (long) (b & 0x7F) << shift;
      if (b >= 0) {
        return result;
      }
    }
    throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
  }

  /** Reads a varint and keeps its low 32 bits (a negative int32 takes 10 bytes). */
  int readRawVarint32() throws IOException {
    return (int) readRawVarint64();
  }

  int readRawLittleEndian32() throws IOException {
    return (int) readRawLittleEndian(4);
  }

  long readRawLittleEndian64() throws IOException {
    return readRawLittleEndian(8);
  }

  private long readRawLittleEndian(int n) throws IOException {
    long result = 0;
    for (int i = 0; i < n; i++) {
      result |= (readRawByte() & 0xFFL) << (8 * i);
    }
    return result;
  }

  byte[] readRawBytes(int n) throws IOException {
    if (n < 0) {
      throw new InvalidProtocolBufferException("Protocol message contained a negative size.");
    }
    if (n > limit - offset()) {
      throw InvalidProtocolBufferException.truncated();
    }
    byte[] out = new byte[n];
    for (int done = 0; done < n; ) {
      if (pos == size && !refill()) {
        throw InvalidProtocolBufferException.truncated();
      }
      int k = Math.min(n - done, size - pos);
      System.arraycopy(buf, pos, out, done, k);
      pos += k;
      done += k;
    }
    return out;
  }

  private byte readRawByte() throws IOException {
    if (offset() == limit || (pos == size && !refill())) {
      throw InvalidProtocolBufferException.truncated();
    }
    return buf[pos++];
  }

  private int offset() {
    return bufStart + pos;
  }

  private boolean refill() throws IOException {
    if (in == null) {
      return false;
    }
    bufStart += size;
    pos = 0;
    size = Math.max(in.read(buf), 0);
    return size > 0;
  }
}
