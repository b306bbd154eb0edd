/*
 * Wraps a mutable stream options message in the downgraded message base class, which works through
 * the wrapped message as its delegate. Empty wrappers come from the no-argument constructor or
 * newInstance, and one static wrapper around the mutable default is the shared default instance.
 * The nested holder builds one ProtocolType on the first getProtocolType call from the message
 * descriptor and thirteen field entries. Three of those entries name enum classes of the mutable
 * descriptor types, two of them taken from MethodOptions rather than StreamOptions, and one names
 * the UninterpretedOption wrapper.
 */
package com.google.appengine.repackaged.com.google.protobuf.downgraded;

public final class StreamOptions
    extends
    com.google.appengine.repackaged.com.google.io.protocol.MutableBridge.AbstractDowngradedMessage<StreamOptions, com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.StreamOptions> {

  public StreamOptions() {
    super(com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.StreamOptions.newMessage());
  }

  /**
   * Passes the given mutable message to the base class as the delegate, without making a new one.
   */
  public StreamOptions(com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.StreamOptions delegate) {
    super(delegate);
  }

  @Override
  public StreamOptions newInstance() {
    // Each call builds a separate wrapper over a new empty mutable message, never the shared
    // default.
    return new StreamOptions();
  }

  private static StreamOptions defaultInstance =
      new StreamOptions(com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.StreamOptions.getDefaultInstance());

  @Override
  public StreamOptions getDefaultInstanceForType() {
    return defaultInstance;
  }

  /**
   * Holding protocolType in its own class defers the descriptor lookup until getProtocolType first
   * reads it; the JVM runs this static block once.
   */
  private static class Internal_StaticHolder {
    private static com.google.appengine.repackaged.com.google.io.protocol.ProtocolType protocolType;
    static {
      com.google.appengine.repackaged.com.google.protobuf.Descriptors.Descriptor descriptor = com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.StreamOptions.getDefaultInstance().getDescriptorForType();
      // Field 3 uses the StreamOptions TokenUnit enum while fields 4 and 11 use enums declared on
      // MethodOptions; each entry takes its enum class as the third argument and its message
      // wrapper as the second, with null where there is none.
      protocolType = com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.newProtocolType(
          StreamOptions.class,
          descriptor,
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(1), null, null),
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(2), null, null),
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(3), null, com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.StreamOptions.TokenUnit.class),
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(4), null, com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.MethodOptions.SecurityLevel.class),
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(5), null, null),
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(6), null, null),
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(7), null, null),
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(8), null, null),
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(9), null, null),
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(10), null, null),
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(11), null, com.google.appengine.repackaged.com.google.protobuf.MutableDescriptorProtos.MethodOptions.LogLevel.class),
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(33), null, null),
          com.google.appengine.repackaged.com.google.io.protocol.ProtocolType.Proto2ContainerFieldType.newFieldType(
              descriptor.findFieldByNumber(999), UninterpretedOption.class, null)
      );
    }
  }

  @Override
  public com.google.appengine.repackaged.com.google.io.protocol.ProtocolType getProtocolType() {
    // Every call returns the same ProtocolType object held by Internal_StaticHolder.
    return Internal_StaticHolder.protocolType;
  }

  @Override
  protected int getEndTag() {
    return 0;
  }

}
