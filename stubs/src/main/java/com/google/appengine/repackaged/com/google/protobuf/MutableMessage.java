// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.appengine.repackaged.com.google.protobuf;

/**
 * A message whose fields can be changed in place. No implementation exists in this project.
 */
public interface MutableMessage extends Message {
}
