// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.appengine.repackaged.com.google.common.flags;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the command-line arguments. Classes declaring flags may not be initialised yet, so
 * each {@link Flag} reads its own value from the recorded arguments on first {@link Flag#get()}.
 */
public final class Flags {
  private static volatile String[] args = new String[0];

  private Flags() {}

  /**
   * Records {@code args} for the flags and returns the arguments that are neither flags nor flag
   * values. A bare {@code --name} is taken to own the next argument when that does not start
   * with "--" and {@code name} is not a boolean flag of a class initialised so far.
   */
  public static String[] parse(String[] args) {
    Flags.args = args.clone();
    List<String> rest = new ArrayList<String>();
    for (int i = 0; i < args.length; i++) {
      String arg = args[i];
      if (!arg.startsWith("--")) {
        rest.add(arg);
      } else if (arg.indexOf('=') < 0 && i + 1 < args.length && !args[i + 1].startsWith("--")
          && !Flag.isBooleanFlag(arg.substring(2))) {
        i++;
      }
    }
    return rest.toArray(new String[0]);
  }

  /** The arguments last given to {@link #parse}; a new array after each parse. */
  static String[] args() {
    return args;
  }
}
