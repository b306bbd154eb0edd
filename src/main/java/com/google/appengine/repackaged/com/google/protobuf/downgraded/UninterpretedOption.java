/*
 * Wraps a mutable uninterpreted option message in the downgraded message base class;
 * ServiceOptions and StreamOptions both map their field 999 to this class. New instances start
 * empty, a single static wrapper around the mutable default is the shared default instance, and
 * the ProtocolType is built once on first use by a nested holder. Its field 2 holds name parts
 * wrapped by UninterpretedOption_NamePart, while its other listed fields carry no message or enum
 * class.
 */
package com.google.appengine.repackaged.com.google.protobuf.downgraded;

public final class UninterpretedOption
    extends
    com.google.appengine.repackaged.com.google.io.protocol.MutableBridge.AbstractDowngradedMessage<UninterpretedOption, com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.UninterpretedOption> {

  public UninterpretedOption() {
    super(com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.UninterpretedOption.newMessage());
  }

  public UninterpretedOption(com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.UninterpretedOption delegate) {
    super(delegate);
  }

  @Override
  public UninterpretedOption newInstance() {
    // Returns a fresh empty wrapper rather than the shared default instance.
    return new UninterpretedOption();
  }

  /**
   * Set during static initialization of this class and never reassigned in this class.
   */
  private static UninterpretedOption defaultInstance =
      new UninterpretedOption(com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.UninterpretedOption.getDefaultInstance());

  @Override
  public UninterpretedOption getDefaultInstanceForType() {
    return defaultInstance;
  }

  private static class Internal_StaticHolder {
    private static com.google.appengine.repackaged.com.google.io.protocol.ProtocolType protocolType;
    static {
      com.google.appengine.repackaged.com.google.protobuf.Descriptors.Descriptor descriptor = com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.UninterpretedOption.getDefaultInstance().getDescriptorForType();
      // Seven fields are mapped, numbers 2 through 8; number 1 is not listed. Only field 2 names a
      // message class, and it points at UninterpretedOption_NamePart, whose own mapping is built
      // in that class.
      protocolType = com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.newProtocolType(
          UninterpretedOption.class,
          descriptor,
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(2), UninterpretedOption_NamePart.class, null),
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(3), null, null),
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(4), null, null),
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(5), null, null),
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(6), null, null),
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(7), null, null),
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(8), null, null)
      );
    }
  }

  @Override
  public com.google.appengine.repackaged.com.google.io.protocol.ProtocolType getProtocolType() {
    return Internal_StaticHolder.protocolType;
  }

  @Override
  protected int getEndTag() {
    // A constant 0 is reported to the base class whatever the message holds.
    return 0;
  }

}
