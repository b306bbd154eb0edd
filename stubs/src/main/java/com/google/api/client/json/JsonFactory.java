// Stand-in written from this project's call sites; it has only the members those call sites use.
package com.google.api.client.json;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Reads JSON.
 */
public abstract class JsonFactory {
  /**
   * Reads one JSON object and returns its scalar members as text (null for JSON null); nested
   * objects and arrays are skipped. Throws IOException when the input is not a JSON object.
   */
  public abstract Map<String, String> parseObject(InputStream in) throws IOException;
}
