// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.appengine.repackaged.com.google.common.base;

/**
 * String helpers.
 */
public final class StringUtil {
  private StringUtil() {}

  /** Returns {@code s} without a trailing {@code suffix}; {@code s} itself when it lacks one. */
  public static String stripSuffix(String s, String suffix) {
    return s.endsWith(suffix) ? s.substring(0, s.length() - suffix.length()) : s;
  }
}
