/*
 * Wraps a mutable source code info message in the downgraded message base class and supplies the
 * base class with a default instance, a way to make empty instances, and a lazily built
 * ProtocolType. The single mapped field holds messages wrapped by SourceCodeInfo_Location, which
 * in turn maps that nested message's own fields.
 */
package com.google.appengine.repackaged.com.google.protobuf.downgraded;

public final class SourceCodeInfo
    extends
    com.google.appengine.repackaged.com.google.io.protocol.MutableBridge.AbstractDowngradedMessage<SourceCodeInfo, com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.SourceCodeInfo> {

  public SourceCodeInfo() {
    super(com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.SourceCodeInfo.newMessage());
  }

  public SourceCodeInfo(com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.SourceCodeInfo delegate) {
    super(delegate);
  }

  @Override
  public SourceCodeInfo newInstance() {
    return new SourceCodeInfo();
  }

  private static SourceCodeInfo defaultInstance =
      new SourceCodeInfo(com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.SourceCodeInfo.getDefaultInstance());

  @Override
  public SourceCodeInfo getDefaultInstanceForType() {
    return defaultInstance;
  }

  private static class Internal_StaticHolder {
    private static com.google.appengine.repackaged.com.google.io.protocol.ProtocolType protocolType;
    static {
      com.google.appengine.repackaged.com.google.protobuf.Descriptors.Descriptor descriptor = com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.SourceCodeInfo.getDefaultInstance().getDescriptorForType();
      // Field 1 is the only entry and names SourceCodeInfo_Location as its message class; the
      // class literal does not initialize that class.
      protocolType = com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.newProtocolType(
          SourceCodeInfo.class,
          descriptor,
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(1), SourceCodeInfo_Location.class, null)
      );
    }
  }

  @Override
  public com.google.appengine.repackaged.com.google.io.protocol.ProtocolType getProtocolType() {
    return Internal_StaticHolder.protocolType;
  }

  @Override
  protected int getEndTag() {
    // This wrapper reports an end tag of 0 to the base class, whatever the wrapped message holds.
    return 0;
  }

}
