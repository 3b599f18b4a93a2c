/*
 * Holds one emoji's code point; the name argument is discarded.
 */
package app.emoji;

public class EmojiItem {
    public int codePoint;

    public EmojiItem(String name, int codePoint) {
        this.codePoint = codePoint;
    }
}
