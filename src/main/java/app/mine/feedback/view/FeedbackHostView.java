/*
 * Marker interface for the screen that hosts the feedback presenter, adding nothing to
 * ActivityHost.
 */
package app.mine.feedback.view;

import app.model.ActivityHost;

public interface FeedbackHostView extends ActivityHost {
}
