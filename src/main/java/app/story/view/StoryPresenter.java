/*
 * Marker interface that adds nothing to ActivityHost.
 */
package app.story.view;

import app.model.ActivityHost;

public interface StoryPresenter extends ActivityHost {
}
