package app.cache;

/**
 * Turns a url into the key a cached file is stored under.
 */
public interface KeyGenerator {
    String generateKey(String url);
}
