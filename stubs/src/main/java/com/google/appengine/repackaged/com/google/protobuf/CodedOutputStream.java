// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.appengine.repackaged.com.google.protobuf;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes wire-format values to a byte array or, through a buffer, to a stream. The static
 * {@code compute*Size} methods give the exact byte count of the matching {@code write*} method.
 */
public final class CodedOutputStream {
  private final OutputStream out;
  private final byte[] buf;
  private int pos;
  private int flushed;

  private CodedOutputStream(OutputStream out, byte[] buf) {
    this.out = out;
    this.buf = buf;
  }

  /** Writes to {@code output}; call {@link #flush()} at the end. */
  public static CodedOutputStream newInstance(OutputStream output) {
    return new CodedOutputStream(output, new byte[4096]);
  }

  /** Writes into {@code array}, failing when it is full. */
  public static CodedOutputStream newInstance(byte[] array) {
    return new CodedOutputStream(null, array);
  }

  /** A stream that only counts the bytes written to it (see {@link #written()}). */
  static CodedOutputStream newCounter() {
    return newInstance(OutputStream.nullOutputStream());
  }

  /** Passes the buffered bytes on to the stream. */
  public void flush() throws IOException {
    if (out != null) {
      out.write(buf, 0, pos);
      flushed += pos;
      pos = 0;
    }
  }

  int written() {
    return flushed + pos;
  }

  public void writeBytes(int number, ByteString value) throws IOException {
    writeTag(number, 2);
    writeRawVarint64(value.size());
    writeRawBytes(value.bytes);
  }

  /** Writes an enum as an int32: a negative number takes 10 bytes. */
  public void writeEnum(int number, int value) throws IOException {
    writeTag(number, 0);
    writeRawVarint64(value);
  }

  public void writeMessage(int number, MessageLite value) throws IOException {
    writeTag(number, 2);
    writeRawVarint64(value.getSerializedSize());
    value.writeTo(this);
  }

  public void writeUInt64(int number, long value) throws IOException {
    writeTag(number, 0);
    writeRawVarint64(value);
  }

  public static int computeBytesSize(int number, ByteString value) {
    return computeTagSize(number) + computeRawVarint64Size(value.size()) + value.size();
  }

  public static int computeEnumSize(int number, int value) {
    return computeTagSize(number) + computeRawVarint64Size(value);
  }

  public static int computeMessageSize(int number, MessageLite value) {
    int size = value.getSerializedSize();
    return computeTagSize(number) + computeRawVarint64Size(size) + size;
  }

  public static int computeUInt64Size(int number, long value) {
    return computeTagSize(number) + computeRawVarint64Size(value);
  }

  static int computeTagSize(int number) {
    return computeRawVarint64Size(number << 3 & 0xFFFFFFFFL);
  }

  static int computeRawVarint64Size(long value) {
    int size = 1;
    while ((value & ~0x7FL) != 0) {
      value >>>= 7;
      size++;
    }
    return size;
  }

  void writeTag(int number, int wireType) throws IOException {
    writeRawVarint64((number << 3 | wireType) & 0xFFFFFFFFL);
  }

  void writeRawVarint64(long value) throws IOException {
    while ((value & ~0x7FL) != 0) {
      writeRawByte((int) (value & 0x7F) | 0x80);
      value >>>= 7;
    }
    writeRawByte((int) value);
  }

  /** Writes the low {@code n} bytes of {@code value}, least significant first. */
  void writeRawLittleEndian(long value, int n) throws IOException {
    for (int i = 0; i < n; i++) {
      writeRawByte((int) (value >>> (8 * i)));
    }
  }

  void writeRawBytes(byte[] bytes) throws IOException {
    if (bytes.length > buf.length - pos) {
      if (out == null) {
        throw outOfSpace();
      }
      flush();
      if (bytes.length > buf.length) {
        out.write(bytes);
        flushed += bytes.length;
        return;
      }
    }
    System.arraycopy(bytes, 0, buf, pos, bytes.length);
    pos += bytes.length;
  }

  private void writeRawByte(int b) throws IOException {
    if (pos == buf.length) {
      if (out == null) {
        throw outOfSpace();
      }
      flush();
    }
    buf[pos++] = (byte) b;
  }

  private static IOException outOfSpace() {
    return new IOException("CodedOutputStream was writing to a flat byte array and ran out of space.");
  }
}
