/*
 * Marker type with no members of its own; PublishStoryPresenter implements it.
 */
package publish.story.presenter;

import app.base.presenter.ActivityPresenter;

public interface PublishStoryView extends ActivityPresenter {
}
