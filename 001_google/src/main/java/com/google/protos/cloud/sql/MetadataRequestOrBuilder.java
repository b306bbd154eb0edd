package com.google.protos.cloud.sql;

import com.google.appengine.repackaged.com.google.protobuf.ByteString;
import com.google.appengine.repackaged.com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * What {@link MetadataRequest} and its builder both answer.
 */
public interface MetadataRequestOrBuilder extends MessageOrBuilder {
  boolean hasInstance();
  String getInstance();
  ByteString getInstanceBytes();
  boolean hasMetadata();
  Client.MetadataType getMetadata();
  List<Client.BindVariableProto> getBindVariableList();
  Client.BindVariableProto getBindVariable(int index);
  int getBindVariableCount();
  List<? extends Client.BindVariableProtoOrBuilder> getBindVariableOrBuilderList();
  Client.BindVariableProtoOrBuilder getBindVariableOrBuilder(int index);
  boolean hasConnectionId();
  ByteString getConnectionId();
  boolean hasRequestId();
  long getRequestId();
}
