package com.google.cloud.sql.jdbc.internal;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Small static helpers of the driver.
 */
public final class Util {
  private Util() {}

  /** Returns the string, or "" for null. */
  public static String makeSafe(String s) {
    return s == null ? "" : s;
  }

  /** Returns a new mutable list holding the given elements. */
  @SafeVarargs
  public static <E> List<E> newArrayList(E... elements) {
    return new ArrayList<E>(Arrays.asList(elements));
  }

  public static <K, V> Map<K, V> newHashMap() {
    return new HashMap<K, V>();
  }

  /** Throws an SQLException naming the argument and its value unless the condition holds. */
  public static void checkArgument(boolean condition, String name, int value)
      throws SQLException {
    if (!condition) {
      throw new SQLException("Invalid value for " + name + ": " + value);
    }
  }

  public static <T> T checkNotNull(T reference, String message) {
    if (reference == null) {
      throw new NullPointerException(message);
    }
    return reference;
  }

  public static boolean isEmpty(String s) {
    return s == null || s.isEmpty();
  }
}
