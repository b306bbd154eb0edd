/*
 * Holds a clob as a Java String and runs the Clob operations on it, mapping 1-based positions to
 * string indexes. Lengths and positions count UTF-16 chars, not bytes; conversion to and from
 * UTF-8 happens only in the ByteString constructor and in toByteString. Writes rebuild the string
 * through setString, and the writer from setCharacterStream applies its text only when closed.
 */
package com.google.cloud.sql.jdbc.internal;

import com.google.appengine.repackaged.com.google.protobuf.ByteString;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.sql.Clob;
import java.sql.SQLException;

/**
 * A Clob kept in memory on the client as text; it travels as UTF-8. Positions start at 1.
 */
public class ClientSideClob implements Clob {
  private String text;

  public ClientSideClob(char[] chars) {
    this.text = new String(chars);
  }

  public ClientSideClob(ByteString bytes) {
    this.text = bytes.toStringUtf8();
  }

  /** The text in UTF-8. */
  public ByteString toByteString() {
    return ByteString.copyFromUtf8(text);
  }

  @Override
  public long length() {
    // Counts the chars of the String, so a character outside the Basic Multilingual Plane counts
    // as 2.
    return text.length();
  }

  @Override
  public String getSubString(long pos, int length) {
    int from = (int) pos - 1;
    // The end is clamped: getSubString(2, 10) on "hello" gives "ello".
    return text.substring(from, Math.min(text.length(), from + length));
  }

  @Override
  public Reader getCharacterStream() {
    return new StringReader(text);
  }

  @Override
  public Reader getCharacterStream(long pos, long length) {
    return new StringReader(getSubString(pos, (int) length));
  }

  @Override
  public InputStream getAsciiStream() {
    // Characters with no ASCII form become the charset's replacement byte, '?'.
    return new ByteArrayInputStream(text.getBytes(StandardCharsets.US_ASCII));
  }

  @Override
  public long position(String searchstr, long start) {
    int i = text.indexOf(searchstr, (int) start - 1);
    // indexOf's 0-based answer is shifted to 1-based, so searching "lo" in "hello" from position 1
    // gives 4.
    return i < 0 ? -1 : i + 1;
  }

  @Override
  public long position(Clob searchstr, long start) throws SQLException {
    return position(searchstr.getSubString(1, (int) searchstr.length()), start);
  }

  @Override
  public int setString(long pos, String str) {
    return setString(pos, str, 0, str.length());
  }

  /** Writes over the text from {@code pos} on, growing it as needed. */
  @Override
  public int setString(long pos, String str, int offset, int len) {
    StringBuilder b = new StringBuilder(text);
    int from = (int) pos - 1;
    // A start past the end is first padded with spaces, so writing "x" at position 7 of "abc"
    // gives "abc   x".
    while (b.length() < from) {
      b.append(' ');
    }
    // Only the overlapped chars are replaced and the rest is appended, so writing "XYZ" at
    // position 2 of "abcd" gives "aXYZ".
    b.replace(from, Math.min(b.length(), from + len), str.substring(offset, offset + len));
    text = b.toString();
    return len;
  }

  @Override
  public OutputStream setAsciiStream(long pos) throws SQLException {
    throw Exceptions.newNotYetImplementedException();
  }

  /** The characters written reach the clob when the writer is closed. */
  @Override
  public Writer setCharacterStream(final long pos) {
    return new StringWriter() {
      @Override
      public void close() {
        // Text written to the writer reaches the clob only at close, and each close writes it
        // again at the same position.
        setString(pos, toString());
      }
    };
  }

  @Override
  public void truncate(long len) {
    text = text.substring(0, (int) len);
  }

  @Override
  public void free() {
    text = "";
  }
}
