// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.appengine.repackaged.com.google.common.annotations;

/**
 * Marks a member whose visibility is wider than it would be if tests did not use it.
 */
public @interface VisibleForTesting {
}
