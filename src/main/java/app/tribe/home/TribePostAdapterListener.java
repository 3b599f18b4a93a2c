/*
 * Reacts to actions on post rows through the adapter inside the given presenter: a deleted row is
 * removed, and a collected post gets its collection set before only that row is redrawn.
 */
package app.tribe.home;

import app.ui.post.callback.PostActionCallback;

public class TribePostAdapterListener
    implements PostActionCallback {

  public final PostsPresenter postAdapter;

  public TribePostAdapterListener(PostsPresenter adapter) {
    postAdapter = adapter;
  }

  @Override
  public void onDeleted(int position) {
    // remove notifies RecyclerView of the one row itself.
    postAdapter.adapter.remove(position);
  }

  @Override
  public void onCollected(String collection, int position) {

    postAdapter.adapter.getItem(position)
        .setCollection(collection);
    postAdapter.adapter.notifyItemChanged(position);
  }
}
