/*
 * Contract that CommentPresenter implements; it adds nothing to ActivityPresenter.
 */
package app.posts.detail.presenter;

import app.base.presenter.ActivityPresenter;

public interface CommentCallback extends ActivityPresenter {
}
