// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.appengine.repackaged.com.google.protobuf;

/**
 * Holder of the small interfaces that enum types implement.
 */
public final class Internal {
  private Internal() {}

  /** A value of a protocol enum type. */
  public interface EnumLite {
    int getNumber();
  }

  /** Maps enum numbers to values (type only: nothing looks values up through it). */
  public interface EnumLiteMap<T extends EnumLite> {}
}
