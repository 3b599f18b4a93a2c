/*
 * Presenter contract for the posts list, adding nothing to LoadablePresenter.
 */
package app.tribe.posts;

import app.base.presenter.LoadablePresenter;

public interface PostsView extends LoadablePresenter {

}
