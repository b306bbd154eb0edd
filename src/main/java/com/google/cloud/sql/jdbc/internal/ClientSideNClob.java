package com.google.cloud.sql.jdbc.internal;

import com.google.appengine.repackaged.com.google.protobuf.ByteString;

import java.sql.NClob;

/**
 * An NClob kept in memory on the client, like {@link ClientSideClob}.
 */
public class ClientSideNClob extends ClientSideClob implements NClob {
  public ClientSideNClob(char[] chars) {
    super(chars);
  }

  public ClientSideNClob(ByteString bytes) {
    super(bytes);
  }
}
