// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.appengine.repackaged.com.google.protobuf;

/**
 * Return type of {@link Descriptors.FileDescriptor.InternalDescriptorAssigner}; always empty here.
 */
public class ExtensionRegistry extends ExtensionRegistryLite {
}
