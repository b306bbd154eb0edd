// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.appengine.repackaged.com.google.protobuf;

/**
 * Parameter type of the parsing methods. No extensions exist here, so it holds nothing and may be
 * null.
 */
public class ExtensionRegistryLite {
}
