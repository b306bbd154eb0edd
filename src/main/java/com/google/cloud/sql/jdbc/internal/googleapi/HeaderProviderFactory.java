package com.google.cloud.sql.jdbc.internal.googleapi;

import com.google.cloud.sql.jdbc.internal.Url;

/**
 * Chooses the headers sent with the requests of a Url; no Url setting asks for any beyond the
 * user agent yet.
 */
final class HeaderProviderFactory {
  private HeaderProviderFactory() {}

  static HeaderProvider createHeaderProvider(Url url) {
    return headers -> { };
  }
}
