// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.appengine.repackaged.com.google.common.collect;

import java.util.HashMap;

/**
 * Map factories.
 */
public final class Maps {
  private Maps() {}

  /** Returns a new, empty, mutable HashMap. */
  public static <K, V> HashMap<K, V> newHashMap() {
    return new HashMap<K, V>();
  }
}
