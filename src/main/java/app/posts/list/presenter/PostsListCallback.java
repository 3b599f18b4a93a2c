/*
 * Contract that PostsListPresenter implements; it adds nothing to ActivityPresenter.
 */
package app.posts.list.presenter;

import app.base.presenter.ActivityPresenter;

public interface PostsListCallback extends ActivityPresenter {
}
