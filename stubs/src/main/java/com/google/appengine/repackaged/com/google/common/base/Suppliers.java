// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.appengine.repackaged.com.google.common.base;

/**
 * Supplier factories.
 */
public final class Suppliers {
  private Suppliers() {}

  /** Returns a supplier that always gives {@code instance}. */
  public static <T> Supplier<T> ofInstance(T instance) {
    return () -> instance;
  }
}
