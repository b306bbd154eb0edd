// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.appengine.repackaged.com.google.common.base;

/**
 * String tests.
 */
public final class Strings {
  private Strings() {}

  public static boolean isNullOrEmpty(String s) {
    return s == null || s.isEmpty();
  }
}
