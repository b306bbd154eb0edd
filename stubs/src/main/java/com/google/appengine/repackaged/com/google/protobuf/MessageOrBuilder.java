// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.appengine.repackaged.com.google.protobuf;

/**
 * What messages and their builders share, with descriptors.
 */
public interface MessageOrBuilder extends MessageLiteOrBuilder {
  Message getDefaultInstanceForType();

  Descriptors.Descriptor getDescriptorForType();

  /** Fields read from the wire that the schema does not know. */
  UnknownFieldSet getUnknownFields();
}
