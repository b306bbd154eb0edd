/*
 * Wraps a mutable stream descriptor message in the downgraded message base class;
 * ServiceDescriptorProto maps its field 4 to this class. Instances start from an empty mutable
 * message or wrap a given one, and a single static wrapper around the mutable default is shared by
 * every getDefaultInstanceForType call. The ProtocolType is built once, when the nested holder is
 * first touched by getProtocolType.
 */
package com.google.appengine.repackaged.com.google.protobuf.downgraded;

public final class StreamDescriptorProto
    extends
    com.google.appengine.repackaged.com.google.io.protocol.MutableBridge.AbstractDowngradedMessage<StreamDescriptorProto, com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.StreamDescriptorProto> {

  public StreamDescriptorProto() {
    super(com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.StreamDescriptorProto.newMessage());
  }

  public StreamDescriptorProto(com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.StreamDescriptorProto delegate) {
    super(delegate);
  }

  @Override
  public StreamDescriptorProto newInstance() {
    return new StreamDescriptorProto();
  }

  private static StreamDescriptorProto defaultInstance =
      new StreamDescriptorProto(com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.StreamDescriptorProto.getDefaultInstance());

  @Override
  public StreamDescriptorProto getDefaultInstanceForType() {
    return defaultInstance;
  }

  private static class Internal_StaticHolder {
    private static com.google.appengine.repackaged.com.google.io.protocol.ProtocolType protocolType;
    static {
      // The descriptor comes from the mutable type's default instance, so building the mapping
      // needs no instance of this wrapper.
      com.google.appengine.repackaged.com.google.protobuf.Descriptors.Descriptor descriptor = com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.StreamDescriptorProto.getDefaultInstance().getDescriptorForType();
      // Fields 1 to 3 get null for both the message and enum class, and field 4 is mapped to the
      // StreamOptions wrapper, whose own ProtocolType is built separately in that class.
      protocolType = com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.newProtocolType(
          StreamDescriptorProto.class,
          descriptor,
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(1), null, null),
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(2), null, null),
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(3), null, null),
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(4), StreamOptions.class, null)
      );
    }
  }

  @Override
  public com.google.appengine.repackaged.com.google.io.protocol.ProtocolType getProtocolType() {
    return Internal_StaticHolder.protocolType;
  }

  @Override
  protected int getEndTag() {
    // A constant 0 regardless of the wrapped message's contents.
    return 0;
  }

}
