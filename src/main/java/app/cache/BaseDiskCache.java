package app.cache;

/**
 * Base of the disk caches; it adds nothing to Cache.
 */
public abstract class BaseDiskCache implements Cache {
}
