/*
 * Declares how cache items are stored, fetched and released under string keys.
 */
package app.memory;

import app.CacheItem;

public interface MemoryCache {
    public void put(String cacheKey, CacheItem value);

    public CacheItem get(String cacheKey);

    public void release();
}
