/*
 * Builds a file descriptor once, when the class loads, from embedded serialized descriptor data,
 * and publishes it in the static descriptor field. Another class reading descriptor triggers this
 * static initializer first, so the field is set before it is read.
 */
package com.google.protos.proto2.bridge;

public final class MessageSetProtosInternalDescriptors {
  public static com.google.appengine.repackaged.com.google.protobuf.Descriptors.FileDescriptor
    descriptor;
  static {
    // Serialized descriptor data, passed as is to internalBuildGeneratedFileFrom together with
    // empty dependency lists.
    java.lang.String[] descriptorData = {
      "\n)net/proto2/bridge/proto/message_set.proto\022\rproto2." +
      "bridge\"\032\n\nMessageSet*\010\010\004\020\377\377\377\377\007:\002\010\001B\032B\020Messag" +
      "eSetProtosP\001\240\001\001\320\001\001"
    };
    com.google.appengine.repackaged.com.google.protobuf.Descriptors.FileDescriptor.
        InternalDescriptorAssigner assigner =
        new com.google.appengine.repackaged.com.google.protobuf.Descriptors.FileDescriptor.
            InternalDescriptorAssigner() {
          @java.lang.Override
          public com.google.appengine.repackaged.com.google.protobuf.ExtensionRegistry
              assignDescriptors(
                com.google.appengine.repackaged.com.google.protobuf.Descriptors.FileDescriptor
                    root) {
            // The callback receives the built root descriptor; returning null supplies no
            // extension registry.
            descriptor = root;
            return null;
          }
        };
    com.google.appengine.repackaged.com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        MessageSetProtosInternalDescriptors.class,
        new java.lang.String[] {
    }, new java.lang.String[] {
    }, assigner);
  }

}
