/*
 * Serializes protobuf messages into and out of ByteBuffers using the raw wire encoding. When a
 * buffer has a backing array it is shared, and otherwise the bytes are copied. marshal and
 * unmarshal handle buffer positions, and subclasses supply reconstituteMessage to turn a
 * CodedInputStream into a typed message. getDefaultInstanceOf gives subclasses a prototype found
 * by reflection.
 */
package com.google.appengine.repackaged.com.google.protobuf.bridge;

import com.google.appengine.repackaged.com.google.io.base.CoreMarshallers;
import com.google.appengine.repackaged.com.google.protobuf.CodedInputStream;
import com.google.appengine.repackaged.com.google.protobuf.CodedOutputStream;
import com.google.appengine.repackaged.com.google.protobuf.Message;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;

/**
 * A base class for implementing proto-backed marshallers. This trivial marshaller implementation
 * essentially uses the raw proto encoding for marshalled objects.
 */
public abstract class BaseMessageMarshaller<T extends Message>
  extends CoreMarshallers.VariableSizeLocalMarshaller<T> {

  @Override
  public int maxEncodingSize(T object) {
    // The exact encoded size serves as the maximum, so a sink with at least this many bytes
    // remaining can hold the message.
    return object.getSerializedSize();
  }

  @Override
  public void marshal(T message, ByteBuffer sink) {
      if (sink.hasArray()) {
          try {
              // The stream writes directly into the backing array, starting at the absolute index
              // of the buffer's position and bounded by remaining(), so no intermediate copy is
              // made.
              CodedOutputStream out = CodedOutputStream.newInstance(sink.array(),
                      sink.arrayOffset() + sink.position(), sink.remaining());
              message.writeTo(out);
              // Advances the position past the bytes written. With position 10, limit 100 and a
              // 30-byte message, spaceLeft is 60 and the new position is 100 - 60 = 40.
              sink.position(sink.limit() - out.spaceLeft());
          } catch (IOException e) {
              throw new IllegalArgumentException(e);
          }
      } else {
          sink.put(message.toByteArray());
      }
  }

  @Override
  public T unmarshal(ByteBuffer source) {
    byte[] data;
    int off, len;
    if (source.hasArray()) {
        data = source.array();
        off = source.arrayOffset() + source.position();
        len = source.remaining();
        // The whole remaining range is consumed before parsing, so the source ends at its limit
        // whether or not the parse succeeds.
        source.position(source.limit());
    } else {
        data = new byte[source.remaining()];
        source.get(data);
        off = 0;
        len = data.length;
    }
    try {
      return reconstituteMessage(CodedInputStream.newInstance(data, off, len));
    } catch (IOException e) {
      throw new IllegalArgumentException(e);
    }
  }

  /**
   * Reconstitute a protobuffer message from {@code in} according to the specifics of the
   * proto implementation.
   */
  protected abstract T reconstituteMessage(CodedInputStream in) throws IOException;

  protected static <T extends Message> T getDefaultInstanceOf(Class<T> messageClass) {
    T defaultInstance;
    try {
      // The result of the reflective call is cast to T without a check.
      defaultInstance = (T)
          (messageClass.getMethod("getDefaultInstance").invoke(/* static */ null));
    } catch (IllegalAccessException e) {
      throw new IllegalArgumentException(
          "Message class must implement public #defaultInstance() method", e);
    } catch (NoSuchMethodException e) {
      throw new IllegalArgumentException(
          "Message class must implement public #defaultInstance() method", e);
    } catch (InvocationTargetException e) {
      throw new IllegalArgumentException("Error calling #defaultInstance()", e);
    }
    return defaultInstance;
  }
}
