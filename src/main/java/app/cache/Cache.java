/*
 * Declares an empty interface in the cache package that has no methods to implement.
 */
package app.cache;

public interface Cache {
}
