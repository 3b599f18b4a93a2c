/*
 * Marker type with no members of its own over ActivityPresenter; PublishNovelPresenter implements
 * it.
 */
package publish.story.presenter;

import app.base.presenter.ActivityPresenter;

public interface NovelUploadView extends ActivityPresenter {
}
