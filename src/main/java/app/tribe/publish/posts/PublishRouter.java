package app.tribe.publish.posts;

import app.base.presenter.SimplePresenter;

/**
 * Marker type for the publish router; it adds nothing to SimplePresenter.
 */
public interface PublishRouter extends SimplePresenter {
}
