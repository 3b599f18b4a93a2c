/*
 * Callback for PostPresenter's collect and delete requests that hands back the list index given
 * with the request.
 */
package app.ui.post.callback;

public interface PostActionCallback {
    void onCollected(String type, int index);

    void onDeleted(int index);
}
