// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.appengine.repackaged.com.google.protobuf;

/**
 * An enum type declared in a schema; its values are known by their numbers.
 */
public interface ProtocolMessageEnum extends Internal.EnumLite {
}
