/*
 * Callback that receives the EmojiItem behind a tapped emoji cell.
 */
package app.emoji;

public interface OnEmojiClickListener {
    void onEmojiSelected(EmojiItem item);
}
