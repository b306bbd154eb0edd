/*
 * Wraps a mutable oneof descriptor message in the downgraded message base class, so the base class
 * can work through a delegate. Instances are made empty through the no-argument constructor or
 * newInstance, or around an existing message; one shared default instance wraps the mutable type's
 * default. The protocol type that maps the single listed field is built lazily in a nested holder
 * on the first getProtocolType call.
 */
package com.google.appengine.repackaged.com.google.protobuf.downgraded;

public final class OneofDescriptorProto
    extends
    com.google.appengine.repackaged.com.google.io.protocol.MutableBridge.AbstractDowngradedMessage<OneofDescriptorProto, com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.OneofDescriptorProto> {

  public OneofDescriptorProto() {
    super(com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.OneofDescriptorProto.newMessage());
  }

  public OneofDescriptorProto(com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.OneofDescriptorProto delegate) {
    super(delegate);
  }

  @Override
  public OneofDescriptorProto newInstance() {
    return new OneofDescriptorProto();
  }

  /**
   * Built when this class initializes, and returned by every getDefaultInstanceForType call, so
   * all callers share this one wrapper.
   */
  private static OneofDescriptorProto defaultInstance =
      new OneofDescriptorProto(com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.OneofDescriptorProto.getDefaultInstance());

  @Override
  public OneofDescriptorProto getDefaultInstanceForType() {
    return defaultInstance;
  }

  private static class Internal_StaticHolder {
    private static com.google.appengine.repackaged.com.google.io.protocol.ProtocolType protocolType;
    static {
      com.google.appengine.repackaged.com.google.protobuf.Descriptors.Descriptor descriptor = com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.OneofDescriptorProto.getDefaultInstance().getDescriptorForType();
      // Lists field number 1 alone, with null for both the message class and the enum class.
      protocolType = com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.newProtocolType(
          OneofDescriptorProto.class,
          descriptor,
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(1), null, null)
      );
    }
  }

  @Override
  public com.google.appengine.repackaged.com.google.io.protocol.ProtocolType getProtocolType() {
    return Internal_StaticHolder.protocolType;
  }

  @Override
  protected int getEndTag() {
    return 0;
  }

}
