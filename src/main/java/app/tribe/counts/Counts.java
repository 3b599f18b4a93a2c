/*
 * Mutable holder of three counts: likes, comments and shares.
 */
package app.tribe.counts;

public class Counts {

    public int likeCount;
    public int commentCount;
    public int shareCount;

}
