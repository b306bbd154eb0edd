// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.api.client.http.protobuf;

import com.google.api.client.http.HttpContent;
import com.google.appengine.repackaged.com.google.protobuf.Message;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A request body holding one serialized protocol message.
 */
public class ProtoHttpContent implements HttpContent {
  private final Message message;

  public ProtoHttpContent(Message message) {
    this.message = message;
  }

  @Override
  public String getType() {
    return "application/x-protobuf";
  }

  @Override
  public void writeTo(OutputStream out) throws IOException {
    out.write(message.toByteArray());
  }
}
