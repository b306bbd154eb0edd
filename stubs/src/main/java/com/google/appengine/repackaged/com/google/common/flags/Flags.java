// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.appengine.repackaged.com.google.common.flags;

/**
 * Records the command-line arguments. Classes declaring flags may not be initialised yet, so
 * each {@link Flag} reads its own value from the recorded arguments on first {@link Flag#get()}.
 */
public final class Flags {
  private static volatile String[] args = new String[0];

  private Flags() {}

  /** Records {@code args} for the flags. */
  public static void parse(String[] args) {
    Flags.args = args.clone();
  }

  /** The arguments last given to {@link #parse}; a new array after each parse. */
  static String[] args() {
    return args;
  }
}
