package com.google.cloud.sql.jdbc.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * A thread-safe list of observers of one subject.
 */
public final class Observers<T> {
  private final List<Observer<T>> observers = new ArrayList<Observer<T>>();

  public static <T> Observers<T> create() {
    return new Observers<T>();
  }

  public synchronized void add(Observer<T> observer) {
    observers.add(observer);
  }

  public synchronized void remove(Observer<T> observer) {
    observers.remove(observer);
  }

  /**
   * Tells every observer, then forgets them all, so racing callers tell each observer once.
   */
  public void notifyObserversAndClear(T subject) {
    List<Observer<T>> toNotify;
    synchronized (this) {
      toNotify = new ArrayList<Observer<T>>(observers);
      observers.clear();
    }
    for (Observer<T> observer : toNotify) {
      observer.update(subject);
    }
  }
}
