package app;

/**
 * An entry of a MemoryCache.
 */
public class CacheItem {
}
