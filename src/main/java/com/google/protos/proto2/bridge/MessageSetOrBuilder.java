/*
 * Common read interface of MessageSet and its Builder, adding nothing beyond extendable-message
 * access.
 */
package com.google.protos.proto2.bridge;

public interface MessageSetOrBuilder extends 
    // @@protoc_insertion_point(interface_extends:proto2.bridge.MessageSet)
    com.google.appengine.repackaged.com.google.protobuf.GeneratedMessage.
        ExtendableMessageOrBuilder<MessageSet> {
}
