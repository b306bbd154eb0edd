/*
 * Wraps the mutable NamePart message nested in UninterpretedOption in the downgraded message base
 * class; UninterpretedOption maps its field 2 to this class. An empty wrapper comes from the
 * no-argument constructor or newInstance, and the static default instance wraps the mutable
 * default. The ProtocolType, built once on first use, maps two fields and names no message or enum
 * class for either.
 */
package com.google.appengine.repackaged.com.google.protobuf.downgraded;

public final class UninterpretedOption_NamePart
    extends
    com.google.appengine.repackaged.com.google.io.protocol.MutableBridge.AbstractDowngradedMessage<UninterpretedOption_NamePart, com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.UninterpretedOption.NamePart> {

  public UninterpretedOption_NamePart() {
    super(com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.UninterpretedOption.NamePart.newMessage());
  }

  public UninterpretedOption_NamePart(com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.UninterpretedOption.NamePart delegate) {
    super(delegate);
  }

  @Override
  public UninterpretedOption_NamePart newInstance() {
    return new UninterpretedOption_NamePart();
  }

  /**
   * Shared by every getDefaultInstanceForType call; it is created while this class initializes,
   * before the holder's ProtocolType exists.
   */
  private static UninterpretedOption_NamePart defaultInstance =
      new UninterpretedOption_NamePart(com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.UninterpretedOption.NamePart.getDefaultInstance());

  @Override
  public UninterpretedOption_NamePart getDefaultInstanceForType() {
    return defaultInstance;
  }

  private static class Internal_StaticHolder {
    private static com.google.appengine.repackaged.com.google.io.protocol.ProtocolType protocolType;
    static {
      com.google.appengine.repackaged.com.google.protobuf.Descriptors.Descriptor descriptor = com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.UninterpretedOption.NamePart.getDefaultInstance().getDescriptorForType();
      // Fields 1 and 2 are the only entries, each with null for both the message and enum class.
      protocolType = com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.newProtocolType(
          UninterpretedOption_NamePart.class,
          descriptor,
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(1), null, null),
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(2), null, null)
      );
    }
  }

  @Override
  public com.google.appengine.repackaged.com.google.io.protocol.ProtocolType getProtocolType() {
    // Reading the holder's field here is what triggers its one-time initialization.
    return Internal_StaticHolder.protocolType;
  }

  @Override
  protected int getEndTag() {
    return 0;
  }

}
