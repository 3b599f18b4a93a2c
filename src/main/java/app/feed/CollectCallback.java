/*
 * Applies post actions reported by the options dialog that FeedPresenter creates to the shared
 * adapter: a deletion removes the row, and a collect change updates the item's flag and redraws
 * its row.
 */
package app.feed;

import app.ui.post.callback.PostActionCallback;

public class CollectCallback implements PostActionCallback {

    public final FeedPresenter presenter;

    public CollectCallback(FeedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDeleted(int position) {
        presenter.adapter.remove(position);
    }

    @Override
    public void onCollected(String isCollect, int position) {
        presenter.adapter.getItem(position).setCollection(isCollect);
        presenter.adapter.notifyItemChanged(position);
    }
}
