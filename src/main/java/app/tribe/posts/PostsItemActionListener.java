/*
 * Applies outcomes from the post action dialog to PostsListPresenter's adapter. A deletion removes
 * the row, and a collection change updates the item and redraws that row.
 */
package app.tribe.posts;

import app.ui.post.callback.PostActionCallback;

/**
 * 列表项目：删除、收藏
 *
 * @Filename: PostsItemActionListener.java
 **/
public class PostsItemActionListener implements PostActionCallback {

  public final PostsListPresenter presenter;

  public PostsItemActionListener(PostsListPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onDeleted(int position) {
    presenter.adapter.remove(position);
  }

  @Override
  public void onCollected(String collection, int position) {
    presenter.adapter.getItem(position).setCollection(collection);
    presenter.adapter.notifyItemChanged(position);
  }
}
