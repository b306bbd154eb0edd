// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.appengine.repackaged.com.google.common.flags;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A command-line flag held in a {@link FlagSpec} field. Its value is read from the arguments
 * recorded by {@link Flags#parse} on the first {@link #get()} (and again after a new parse):
 * {@code --name=value} or {@code --name value}; for booleans {@code --name}, {@code --noname}
 * or {@code --name=true|false}. The last occurrence wins; an absent flag keeps its default.
 */
public final class Flag<T> {
  /** Turns an argument's text into a value; any exception means a bad value. */
  private interface Parser<T> {
    T parse(String text) throws Exception;
  }

  private final T defaultValue;
  private final boolean isBoolean;
  private final Parser<T> parser;
  /** The class whose initialiser created this flag: the one declaring its field. */
  private final Class<?> owner;
  private List<String> names;
  private String[] resolvedFrom;
  private T value;

  private Flag(T defaultValue, boolean isBoolean, Parser<T> parser) {
    this.defaultValue = defaultValue;
    this.isBoolean = isBoolean;
    this.parser = parser;
    this.owner = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)
        .walk(s -> s.map(StackWalker.StackFrame::getDeclaringClass)
            .filter(c -> c != Flag.class).findFirst().get());
  }

  public static Flag<Boolean> value(boolean dflt) {
    return new Flag<Boolean>(dflt, true, Flag::parseBoolean);
  }

  public static Flag<String> value(String dflt) {
    return new Flag<String>(dflt, false, s -> s);
  }

  public static Flag<Integer> value(int dflt) {
    return new Flag<Integer>(dflt, false, Integer::valueOf);
  }

  /** A flag naming a class, which must be {@code base} or a subtype of it. */
  public static <T> Flag<Class<? extends T>> value(Class<? extends T> dflt, Class<T> base) {
    return new Flag<Class<? extends T>>(dflt, false, s -> subclass(s, base));
  }

  /** A flag holding a map, given as {@code k1=v1,k2=v2}. */
  public static Flag<Map<String, String>> stringMap(Map<String, String> dflt) {
    return new Flag<Map<String, String>>(dflt, false, Flag::parseMap);
  }

  /**
   * Returns the value. Throws IllegalArgumentException naming the flag when its argument is bad.
   */
  public synchronized T get() {
    String[] args = Flags.args();
    if (resolvedFrom != args) {
      String text = find(args);
      value = text == null ? defaultValue : parse(text);
      resolvedFrom = args;
    }
    return value;
  }

  /** Returns the text given for this flag in {@code args}, or null. */
  private String find(String[] args) {
    List<String> names = names();
    String text = null;
    for (int i = 0; i < args.length; i++) {
      if (!args[i].startsWith("--")) {
        continue;
      }
      String arg = args[i].substring(2);
      int eq = arg.indexOf('=');
      String name = eq < 0 ? arg : arg.substring(0, eq);
      if (names.contains(name)) {
        if (eq >= 0) {
          text = arg.substring(eq + 1);
        } else if (isBoolean) {
          text = "true";
        } else if (i + 1 < args.length && !args[i + 1].startsWith("--")) {
          text = args[++i];
        } else {
          throw new IllegalArgumentException("Flag --" + name + " needs a value");
        }
      } else if (isBoolean && eq < 0 && name.startsWith("no")
          && names.contains(name.substring(2))) {
        text = "false";
      }
    }
    return text;
  }

  private T parse(String text) {
    try {
      return parser.parse(text);
    } catch (Exception e) {
      throw new IllegalArgumentException("Bad value '" + text + "' for flag --"
          + String.join("/--", names()) + ": "
          + (e instanceof IllegalArgumentException ? e.getMessage() : e.toString()), e);
    }
  }

  /**
   * Returns the field name and the altName, found by looking in the owner's {@link FlagSpec}
   * fields for the one holding this flag.
   */
  private synchronized List<String> names() {
    if (names == null) {
      try {
        Object holder = FlagsExtension.getFlagContainerObject(owner);
        for (Field f : owner.getDeclaredFields()) {
          FlagSpec spec = f.getAnnotation(FlagSpec.class);
          if (spec != null && (holder != null || Modifier.isStatic(f.getModifiers()))) {
            f.setAccessible(true);
            if (f.get(holder) == this) {
              names = spec.altName().isEmpty()
                  ? List.of(f.getName()) : List.of(f.getName(), spec.altName());
            }
          }
        }
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
      if (names == null) {
        throw new IllegalStateException("No @FlagSpec field of " + owner.getName() + " holds it");
      }
    }
    return names;
  }

  private static Boolean parseBoolean(String text) {
    if (!text.equalsIgnoreCase("true") && !text.equalsIgnoreCase("false")) {
      throw new IllegalArgumentException("not true or false");
    }
    return Boolean.valueOf(text);
  }

  private static <T> Class<? extends T> subclass(String name, Class<T> base)
      throws ClassNotFoundException {
    Class<?> c = Class.forName(name);
    if (!base.isAssignableFrom(c)) {
      throw new IllegalArgumentException(name + " is not a subtype of " + base.getName());
    }
    return c.asSubclass(base);
  }

  private static Map<String, String> parseMap(String text) {
    Map<String, String> map = new LinkedHashMap<String, String>();
    for (String entry : text.split(",")) {
      int eq = entry.indexOf('=');
      if (eq < 0 && !entry.isEmpty()) {
        throw new IllegalArgumentException("not key=value: " + entry);
      } else if (eq >= 0) {
        map.put(entry.substring(0, eq), entry.substring(eq + 1));
      }
    }
    return map;
  }
}
