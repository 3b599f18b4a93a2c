package app.tribe.publish.posts;

import app.base.presenter.ActivityPresenter;

/**
 * Marker contract for the publish-posts presenter; it adds nothing to ActivityPresenter.
 */
public interface PublishPostsPresenterContract extends ActivityPresenter {
}
