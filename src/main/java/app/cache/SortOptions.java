/*
 * Has no fields or methods; it is passed to the file comparator's constructor, which ignores it.
 */
package app.cache;

public class SortOptions {
}
