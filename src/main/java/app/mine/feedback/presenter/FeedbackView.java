/*
 * Marker interface that places the feedback presenter under ActivityPresenter, adding nothing.
 */
package app.mine.feedback.presenter;

import app.base.presenter.ActivityPresenter;

public interface FeedbackView extends ActivityPresenter {
}
