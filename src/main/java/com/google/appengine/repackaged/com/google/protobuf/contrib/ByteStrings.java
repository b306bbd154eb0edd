/*
 * Converts between protobuf ByteString and Guava ByteSource in both directions. toByteString asks
 * the source for its size, rejects anything beyond int range, then copies the bytes into a
 * ByteString.Output presized to that size. asByteSource wraps a ByteString in a private ByteSource
 * subclass that answers size, emptiness, reads, copies, slices and equality straight from the
 * ByteString.
 */
package com.google.appengine.repackaged.com.google.protobuf.contrib;

import com.google.appengine.repackaged.com.google.common.base.Preconditions;
import com.google.appengine.repackaged.com.google.common.io.ByteSource;
import com.google.appengine.repackaged.com.google.common.math.LongMath;
import com.google.appengine.repackaged.com.google.common.primitives.Ints;
import com.google.appengine.repackaged.com.google.protobuf.ByteString;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Adapter utility methods to convert between {@link com.google.protobuf.ByteString} and
 * {@link com.google.common.io.ByteSource}.
 *
 */
public final class ByteStrings {
  private ByteStrings() {}

  /**
   * Read a ByteSource into a ByteString. If the ByteSource is larger than {@link Integer#MAX_VALUE}
   * it throws an IOException, otherwise it returns the ByteString without issue.
   */
  public static ByteString toByteString(ByteSource byteSource) throws IOException {
    long size = byteSource.size();
    // The int cast below is only valid after this check. A source of exactly Integer.MAX_VALUE
    // bytes passes, and one byte more throws.
    if (size > Integer.MAX_VALUE) {
      throw new IOException("Too big");
    }
    // Presize the output to the source's size.
    ByteString.Output out = ByteString.newOutput((int) size);
    // The presize is only a starting capacity; copyTo streams every byte of the source into out.
    byteSource.copyTo(out);
    return out.toByteString();
  }

  /**
   * Wrap a ByteString view as a ByteSource.
   */
  public static ByteSource asByteSource(ByteString byteString) {
    return new ByteStringSource(byteString);
  }

  private static final class ByteStringSource extends ByteSource {
    final ByteString byteString;

    ByteStringSource(ByteString byteString) {
      this.byteString = Preconditions.checkNotNull(byteString);
    }

    @Override
    public InputStream openStream() {
      return byteString.newInput();
    }

    @Override
    public InputStream openBufferedStream() {
      // Returns the same stream as openStream instead of wrapping it in a buffer.
      return openStream();
    }

    @Override
    public boolean isEmpty() {
      return byteString.isEmpty();
    }

    @Override
    public long size() {
      return byteString.size();
    }

    @Override
    public byte[] read() {
      return byteString.toByteArray();
    }

    @Override
    public long copyTo(OutputStream output) throws IOException {
      byteString.writeTo(output);
      // writeTo reports no count, so the byte count comes from size().
      return size();
    }

    @Override
    public ByteSource slice(long offset, long length) {
      Preconditions.checkArgument(offset >= 0, "offset is negative: %s", offset);
      Preconditions.checkArgument(length >= 0, "length is negative: %s", length);
      // Both ends are clamped to the string's size. With size 10, offset 4 and length 100, end is
      // 104 and substring(4, 10) yields 6 bytes. An offset of 20 gives substring(10, 10), which is
      // empty.
      int size = byteString.size();
      long end;
      try {
        end = LongMath.checkedAdd(offset, length);
      } catch (ArithmeticException e) {
        // On long overflow the end saturates, so the slice still runs to the end of the data.
        end = Long.MAX_VALUE;
      }
      return ByteStrings.asByteSource(byteString.substring(
          Math.min(size, Ints.saturatedCast(offset)),
          Math.min(size, Ints.saturatedCast(end))));
    }

    @Override
    public boolean contentEquals(ByteSource other) throws IOException {
      // Two ByteStringSources compare by ByteString equality without opening streams; any other
      // source falls back to the stream-based default.
      if (other instanceof ByteStringSource) {
        return byteString.equals(((ByteStringSource) other).byteString);
      }
      return super.contentEquals(other);
    }
  }
}
