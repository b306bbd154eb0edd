// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.appengine.repackaged.com.google.common.flags;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares the static field holding a {@link Flag}. The flag is named by the field's name and,
 * when given, by {@link #altName()} too.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FlagSpec {
  String help();

  String altName() default "";

  DocLevel docLevel() default DocLevel.PUBLIC;
}
