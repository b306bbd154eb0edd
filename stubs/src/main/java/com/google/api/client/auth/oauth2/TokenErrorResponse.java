// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.api.client.auth.oauth2;

import com.google.api.client.json.JsonFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The error an OAuth2 token endpoint answers, e.g. {"error":"invalid_grant"}.
 */
public class TokenErrorResponse {
  private final String error;
  private final String errorDescription;

  private TokenErrorResponse(String error, String errorDescription) {
    this.error = error;
    this.errorDescription = errorDescription;
  }

  /** Returns the error in {@code body}, or null when the body is not such JSON. */
  static TokenErrorResponse parse(JsonFactory jsonFactory, String body) {
    try {
      Map<String, String> json = jsonFactory.parseObject(
          new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)));
      String error = json.get("error");
      return error == null ? null : new TokenErrorResponse(error, json.get("error_description"));
    } catch (IOException e) {
      return null;
    }
  }

  public String getError() {
    return error;
  }

  /** Null when the server gave none. */
  public String getErrorDescription() {
    return errorDescription;
  }
}
