// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.appengine.repackaged.com.google.common.collect;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A Set that cannot be changed; it keeps the first-seen order of its elements.
 */
public final class ImmutableSet<E> extends AbstractSet<E> {
  private final Set<E> elements;

  private ImmutableSet(Set<E> elements) {
    this.elements = elements;
  }

  /** Returns an immutable copy of the distinct elements of {@code c}. */
  public static <E> ImmutableSet<E> copyOf(Collection<? extends E> c) {
    return new ImmutableSet<E>(Collections.unmodifiableSet(new LinkedHashSet<E>(c)));
  }

  @Override
  public Iterator<E> iterator() {
    return elements.iterator();
  }

  @Override
  public int size() {
    return elements.size();
  }
}
