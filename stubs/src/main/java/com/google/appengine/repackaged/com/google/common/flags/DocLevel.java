// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.appengine.repackaged.com.google.common.flags;

/**
 * Who a flag's documentation is shown to.
 */
public enum DocLevel {
  PUBLIC,
  SECRET
}
