/*
 * Wraps a mutable service options message in the downgraded message base class. Fresh wrappers
 * start from an empty mutable message; a static wrapper around the mutable default is the default
 * instance. On the first getProtocolType call, a nested holder builds one ProtocolType from the
 * message descriptor and four field entries, only the last of which names a wrapper class for its
 * values.
 */
package com.google.appengine.repackaged.com.google.protobuf.downgraded;

public final class ServiceOptions
    extends
    com.google.appengine.repackaged.com.google.io.protocol.MutableBridge.AbstractDowngradedMessage<ServiceOptions, com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.ServiceOptions> {

  public ServiceOptions() {
    super(com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.ServiceOptions.newMessage());
  }

  public ServiceOptions(com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.ServiceOptions delegate) {
    super(delegate);
  }

  @Override
  public ServiceOptions newInstance() {
    // Returns a new, empty wrapper each call rather than the shared default instance, so changes
    // made to the result do not reach the default.
    return new ServiceOptions();
  }

  private static ServiceOptions defaultInstance =
      new ServiceOptions(com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.ServiceOptions.getDefaultInstance());

  @Override
  public ServiceOptions getDefaultInstanceForType() {
    return defaultInstance;
  }

  private static class Internal_StaticHolder {
    private static com.google.appengine.repackaged.com.google.io.protocol.ProtocolType protocolType;
    static {
      com.google.appengine.repackaged.com.google.protobuf.Descriptors.Descriptor descriptor = com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.ServiceOptions.getDefaultInstance().getDescriptorForType();
      // Fields 20, 16 and 33 get null for both the message and enum class; field 999 is mapped to
      // the UninterpretedOption wrapper. The entries are passed in the order written, not sorted
      // by number.
      protocolType = com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.newProtocolType(
          ServiceOptions.class,
          descriptor,
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(20), null, null),
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(16), null, null),
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(33), null, null),
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(999), UninterpretedOption.class, null)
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
