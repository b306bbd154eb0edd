// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.api.client.auth.oauth2;

import com.google.api.client.http.HttpResponseException;

/**
 * A token endpoint's error answer. The message is the status line and the error, e.g.
 * "400 Bad Request: invalid_grant (Code was already used)".
 */
public class TokenResponseException extends HttpResponseException {
  private final TokenErrorResponse details;

  TokenResponseException(HttpResponseException e, TokenErrorResponse details) {
    super(e, details == null ? e.getMessage() : e.getStatusCode() + " " + e.getStatusMessage()
        + ": " + details.getError() + (details.getErrorDescription() == null
            ? "" : " (" + details.getErrorDescription() + ")"));
    this.details = details;
  }

  /** The parsed error, or null when the body was not an OAuth2 error. */
  public TokenErrorResponse getDetails() {
    return details;
  }
}
