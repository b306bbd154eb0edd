package com.google.appengine.repackaged.com.google.common.flags;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import javax.annotation.Nullable;

public final class FlagsExtension {
  /**
   * Entries are colon-separated, the same separator used when appending to an existing value.
   */
  private static final String EXT_SUB_PATHS = "experimental/scala" + ":" + "experimental/scalatests";
  private static final String SUB_PATHS_PROPERTY =
      "com.google.appengine.repackaged.com.google.common.flags.ext.searchSubPaths";

  private FlagsExtension() {}

  /**
   * Initializes the paths necessary to enable flag extensions and marks the flags extension as
   * enabled.
   */
  public static void init() {
    // Sub paths are stored first, so they are already in place by the time the extension is marked
    // enabled.
    FlagsExtension.updateExtSubPaths();
    System.setProperty("com.google.appengine.repackaged.com.google.common.flags.useFlagsExtension", "true");
  }

  /**
   * Extension that allows Flags to be used for Scala Objects. Retrieves the Scala encoded field
   * MODULE$ for the singular instance of the object.
   *
   * @param containerClass The class containing flags.
   * @return The object supporting flags, or null if the class is not a Scala object.
   * @throws NoSuchFieldException
   * @throws IllegalAccessException
   */
  @Nullable
  static Object getFlagContainerObject(Class<?> containerClass)
      throws NoSuchFieldException, IllegalAccessException {
    if (FlagsExtension.isScalaSingleton(containerClass)) {
      // get(null) works only because isScalaSingleton has confirmed that the field is static.
      return containerClass.getField("MODULE$").get(null);
    } else {
      // Not a Scala object; return null so the default procedure is followed.
      return null;
    }
  }

  /**
   * Adds extension sub paths to the system property
   * com.google.appengine.repackaged.com.google.common.flags.ext.searchSubPaths
   */
  private static void updateExtSubPaths() {
    String subPaths = System.getProperty(SUB_PATHS_PROPERTY);
    if (subPaths != null) {
      // Appends rather than replaces, so paths set earlier stay first; each call adds both
      // extension paths again, so calling init twice lists them twice.
      subPaths += ":" + EXT_SUB_PATHS;
    } else {
      subPaths = EXT_SUB_PATHS;
    }
    System.setProperty(SUB_PATHS_PROPERTY, subPaths);
  }

  /**
   * Checks that the given class is a Scala Object (singleton).
   * @param containerClass Class to check
   * @return true if Scala object, false otherwise.
   */
  private static boolean isScalaSingleton(Class<?> containerClass) {
    try {
      // getField finds only public fields, inherited ones included; a class without one counts as
      // not a Scala object.
      Field scalaObject = containerClass.getField("MODULE$");
      // A Scala object's MODULE$ field is static and its type is the declaring class.
      if (Modifier.isStatic(scalaObject.getModifiers()) && scalaObject.getType().getName().equals(containerClass.getName())) {
        return true;
      }
    } catch (NoSuchFieldException e) {
      return false;
    } catch (SecurityException e) {
      // no access to the field
    }
    return false;
  }
}
