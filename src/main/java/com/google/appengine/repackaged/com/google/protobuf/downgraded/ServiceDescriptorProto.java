/*
 * Wraps a mutable service descriptor message in the downgraded message base class. A new wrapper
 * starts from an empty mutable message, or wraps one passed in; a single static wrapper around the
 * mutable default serves as the default instance. getProtocolType hands back one ProtocolType,
 * built once on first use from the message descriptor and a field-type entry per listed field,
 * where message-valued fields name the downgraded wrapper class for their values.
 */
package com.google.appengine.repackaged.com.google.protobuf.downgraded;

public final class ServiceDescriptorProto
    extends
    com.google.appengine.repackaged.com.google.io.protocol.MutableBridge.AbstractDowngradedMessage<ServiceDescriptorProto, com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.ServiceDescriptorProto> {

  public ServiceDescriptorProto() {
    super(com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.ServiceDescriptorProto.newMessage());
  }

  /**
   * Passes the given mutable message to the base class as the delegate.
   */
  public ServiceDescriptorProto(com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.ServiceDescriptorProto delegate) {
    super(delegate);
  }

  @Override
  public ServiceDescriptorProto newInstance() {
    return new ServiceDescriptorProto();
  }

  private static ServiceDescriptorProto defaultInstance =
      new ServiceDescriptorProto(com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.ServiceDescriptorProto.getDefaultInstance());

  @Override
  public ServiceDescriptorProto getDefaultInstanceForType() {
    return defaultInstance;
  }

  /**
   * The JVM initializes this holder only when protocolType is first read, so the descriptor lookup
   * and field mapping run on the first getProtocolType call rather than when the outer class
   * loads.
   */
  private static class Internal_StaticHolder {
    private static com.google.appengine.repackaged.com.google.io.protocol.ProtocolType protocolType;
    static {
      com.google.appengine.repackaged.com.google.protobuf.Descriptors.Descriptor descriptor = com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.ServiceDescriptorProto.getDefaultInstance().getDescriptorForType();
      // Field 4 appears before field 3; the entries are passed in the order written. The class
      // literals for the other wrappers do not initialize those classes.
      protocolType = com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.newProtocolType(
          ServiceDescriptorProto.class,
          descriptor,
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(1), null, null),
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(2), MethodDescriptorProto.class, null),
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(4), StreamDescriptorProto.class, null),
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(3), ServiceOptions.class, null)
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
