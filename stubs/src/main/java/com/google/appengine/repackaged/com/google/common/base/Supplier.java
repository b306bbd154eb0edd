// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.appengine.repackaged.com.google.common.base;

/**
 * Supplies a value on demand.
 */
public interface Supplier<T> {
  T get();
}
