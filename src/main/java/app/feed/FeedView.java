/*
 * Adds nothing to LoadablePresenter; FeedPresenter implements it.
 */
package app.feed;

import app.base.presenter.LoadablePresenter;

public interface FeedView extends LoadablePresenter {
}
