/*
 * Marker presenter type that adds no members to ActivityPresenter.
 */
package app.post.callback;

import app.base.presenter.ActivityPresenter;

public interface TribeActionContract extends ActivityPresenter {
}
