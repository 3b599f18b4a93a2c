package app.tribe.home;

import app.ui.post.callback.PostActionCallback;

/**
 * Applies list edits reported by a post's action callback to the presenter's adapter, always by
 * adapter position.
 */
public class TribePostAdapterListener
    implements PostActionCallback {

  public final PostsPresenter postAdapter;

  public TribePostAdapterListener(PostsPresenter adapter) {
    postAdapter = adapter;
  }

  @Override
  public void onDeleted(int position) {
    // Removing before notifying keeps the adapter's item count in step with what RecyclerView is
    // told.
    postAdapter.adapter.remove(position);
    postAdapter.adapter.notifyItemRemoved(position);
  }

  @Override
  public void onCollected(String collection, int position) {

    postAdapter.adapter.getItem(position)
        .setCollection(collection);
    postAdapter.adapter.notifyItemChanged(position);
  }
}
