/*
 * Memory cache that stores nothing: put and release do nothing and every get returns null, so
 * every lookup misses.
 */
package app.memory;

import app.CacheItem;

public class NoOpMemoryCache implements MemoryCache {

    @Override
    public void put(String cacheKey, CacheItem value) {
    }

    @Override
    public CacheItem get(String cacheKey) {
        return null;
    }

    @Override
    public void release() {
    }
}
