// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.api.client.auth.oauth2;

import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpExecuteInterceptor;
import com.google.api.client.http.HttpResponseException;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request to an OAuth2 token endpoint: it POSTs a form and reads the JSON answer.
 */
class TokenRequest {
  private final HttpTransport transport;
  private final JsonFactory jsonFactory;
  private final GenericUrl tokenUrl;
  /** The form parameters, in order; a null value is left out. */
  final Map<String, String> form = new LinkedHashMap<String, String>();
  HttpExecuteInterceptor clientAuthentication;

  TokenRequest(HttpTransport transport, JsonFactory jsonFactory, GenericUrl tokenUrl,
      String grantType) {
    this.transport = transport;
    this.jsonFactory = jsonFactory;
    this.tokenUrl = tokenUrl;
    form.put("grant_type", grantType);
  }

  /**
   * Sends the request. A non-2xx answer is thrown as a {@link TokenResponseException}.
   */
  public TokenResponse execute() throws IOException {
    try (InputStream in = transport.createRequestFactory(null)
        .buildPostRequest(tokenUrl, new Form(form)).setInterceptor(clientAuthentication)
        .execute().getContent()) {
      return new TokenResponse(jsonFactory.parseObject(in));
    } catch (HttpResponseException e) {
      throw new TokenResponseException(e, TokenErrorResponse.parse(jsonFactory, e.getContent()));
    }
  }

  /** An application/x-www-form-urlencoded body whose parameters may be added until sent. */
  static final class Form implements HttpContent {
    final Map<String, String> parameters;

    Form(Map<String, String> parameters) {
      this.parameters = parameters;
    }

    @Override
    public String getType() {
      return "application/x-www-form-urlencoded";
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
      StringBuilder s = new StringBuilder();
      for (Map.Entry<String, String> p : parameters.entrySet()) {
        if (p.getValue() != null) {
          s.append(s.length() == 0 ? "" : "&").append(encode(p.getKey())).append('=')
              .append(encode(p.getValue()));
        }
      }
      out.write(s.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String encode(String s) {
      return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
  }
}
