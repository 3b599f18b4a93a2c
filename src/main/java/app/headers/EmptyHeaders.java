/*
 * Header source that returns a new, empty mutable map for every path and ignores the path.
 */
package app.headers;

import java.util.HashMap;
import java.util.Map;

public class EmptyHeaders implements HeaderSource {
    @Override
    public Map<String, String> getHeaders(String path) {
        return new HashMap<>();
    }
}
