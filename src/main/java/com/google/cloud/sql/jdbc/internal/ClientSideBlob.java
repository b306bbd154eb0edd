/*
 * Holds a blob's bytes in one array on the client and runs the Blob operations on it, turning
 * 1-based positions into array offsets. Reads copy out of the array. Writes either overwrite in
 * place or replace the array with a longer copy, and the stream from setBinaryStream writes its
 * buffer back through setBytes only when it is closed.
 */
package com.google.cloud.sql.jdbc.internal;

import com.google.appengine.repackaged.com.google.protobuf.ByteString;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.SQLException;
import java.util.Arrays;

/**
 * A Blob kept in memory on the client. Positions start at 1, as in JDBC.
 */
public class ClientSideBlob implements Blob {
  private byte[] bytes;

  public ClientSideBlob(byte[] bytes) {
    // Cloned so that later changes to the caller's array do not reach the blob.
    this.bytes = bytes.clone();
  }

  public ClientSideBlob(ByteString bytes) {
    this.bytes = bytes.toByteArray();
  }

  @Override
  public long length() {
    return bytes.length;
  }

  @Override
  public byte[] getBytes(long pos, int length) {
    // Position 1 maps to offset 0 and the end is clamped: asking for 10 bytes at position 4 of a
    // 6-byte blob returns the 3 bytes at offsets 3 to 5.
    int from = (int) pos - 1;
    return Arrays.copyOfRange(bytes, from, Math.min(bytes.length, from + length));
  }

  @Override
  public InputStream getBinaryStream() {
    return new ByteArrayInputStream(bytes);
  }

  @Override
  public InputStream getBinaryStream(long pos, long length) {
    return new ByteArrayInputStream(getBytes(pos, (int) length));
  }

  @Override
  public long position(byte[] pattern, long start) {
    // Tries each start from the given position onward. In "abcabc", the pattern "ca" searched from
    // position 1 matches at offset 2 and is returned as 3; -1 means no match.
    for (int i = (int) start - 1; i + pattern.length <= bytes.length; i++) {
      if (Arrays.equals(bytes, i, i + pattern.length, pattern, 0, pattern.length)) {
        return i + 1;
      }
    }
    return -1;
  }

  @Override
  public long position(Blob pattern, long start) throws SQLException {
    return position(pattern.getBytes(1, (int) pattern.length()), start);
  }

  @Override
  public int setBytes(long pos, byte[] bytes) {
    return setBytes(pos, bytes, 0, bytes.length);
  }

  /** Writes over the bytes from {@code pos} on, growing the blob as needed. */
  @Override
  public int setBytes(long pos, byte[] source, int offset, int len) {
    int from = (int) pos - 1;
    if (from + len > bytes.length) {
      // The copy pads with zero bytes: writing 2 bytes at position 8 of a 5-byte blob gives 9
      // bytes, with zeros at positions 6 and 7.
      bytes = Arrays.copyOf(bytes, from + len);
    }
    System.arraycopy(source, offset, bytes, from, len);
    return len;
  }

  /** The bytes written reach the blob when the stream is closed. */
  @Override
  public OutputStream setBinaryStream(final long pos) {
    return new ByteArrayOutputStream() {
      @Override
      public void close() {
        // Bytes written to the stream stay in its buffer until close; closing twice writes them
        // again at the same position.
        setBytes(pos, toByteArray());
      }
    };
  }

  @Override
  public void truncate(long len) {
    bytes = Arrays.copyOf(bytes, (int) len);
  }

  @Override
  public void free() {
    bytes = new byte[0];
  }
}
