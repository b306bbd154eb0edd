package com.google.cloud.sql.jdbc.internal;

/**
 * Is told about an event of a subject, e.g. that a connection was closed.
 */
public interface Observer<T> {
  void update(T subject);
}
