/*
 * Wraps the mutable nested Location message of source code info in the downgraded message base
 * class; SourceCodeInfo names this class as the type of its field 1. The mutable message is
 * reached through SourceCodeInfo.Location, while this wrapper flattens the nesting into an
 * underscore name. Empty instances come from the no-argument constructor or newInstance, one
 * static wrapper around the mutable default is shared as the default instance, and the
 * ProtocolType is built once on first use.
 */
package com.google.appengine.repackaged.com.google.protobuf.downgraded;

public final class SourceCodeInfo_Location
    extends
    com.google.appengine.repackaged.com.google.io.protocol.MutableBridge.AbstractDowngradedMessage<SourceCodeInfo_Location, com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.SourceCodeInfo.Location> {

  public SourceCodeInfo_Location() {
    super(com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.SourceCodeInfo.Location.newMessage());
  }

  public SourceCodeInfo_Location(com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.SourceCodeInfo.Location delegate) {
    super(delegate);
  }

  @Override
  public SourceCodeInfo_Location newInstance() {
    return new SourceCodeInfo_Location();
  }

  /**
   * Created during this class's static initialization, before any caller can ask for it.
   */
  private static SourceCodeInfo_Location defaultInstance =
      new SourceCodeInfo_Location(com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.SourceCodeInfo.Location.getDefaultInstance());

  @Override
  public SourceCodeInfo_Location getDefaultInstanceForType() {
    return defaultInstance;
  }

  private static class Internal_StaticHolder {
    private static com.google.appengine.repackaged.com.google.io.protocol.ProtocolType protocolType;
    static {
      com.google.appengine.repackaged.com.google.protobuf.Descriptors.Descriptor descriptor = com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.SourceCodeInfo.Location.getDefaultInstance().getDescriptorForType();
      // Five fields are mapped, numbers 1 to 4 and 6, each with null for both the message and enum
      // class; number 5 is not listed. If the descriptor lacked a listed number, findFieldByNumber
      // would return null and that null would be passed on.
      protocolType = com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.newProtocolType(
          SourceCodeInfo_Location.class,
          descriptor,
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(1), null, null),
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(2), null, null),
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(3), null, null),
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(4), null, null),
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(6), null, null)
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
