/*
 * Supplies a map of header names to values for a given path.
 */
package app.headers;

import java.util.Map;

public interface HeaderSource {
    Map<String, String> getHeaders(String path);
}
