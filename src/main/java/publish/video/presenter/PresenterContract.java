/*
 * Marker interface that adds no members to ActivityPresenter.
 */
package publish.video.presenter;

import app.base.presenter.ActivityPresenter;

public interface PresenterContract extends ActivityPresenter {
}
