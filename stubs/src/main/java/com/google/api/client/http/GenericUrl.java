// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.api.client.http;

/**
 * An absolute URL, kept as given.
 */
public class GenericUrl {
  private final String url;

  public GenericUrl(String url) {
    this.url = url;
  }

  @Override
  public String toString() {
    return url;
  }
}
