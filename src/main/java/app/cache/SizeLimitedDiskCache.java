/*
 * Extends the base disk cache with a maximum size, which the constructor requires to be positive.
 */
package app.cache;

public class SizeLimitedDiskCache extends BaseDiskCache {
    public final long maxSize;

    public SizeLimitedDiskCache(long maxSize) {
        if (maxSize <= 0)
            throw new IllegalArgumentException("Max size must be positive number!");

        this.maxSize = maxSize;
    }

}
