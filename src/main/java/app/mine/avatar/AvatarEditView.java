/*
 * Marks the avatar editor presenter as an ActivityPresenter with no further methods.
 */
package app.mine.avatar;

import app.base.presenter.ActivityPresenter;

@SuppressWarnings("WeakerAccess")
public interface AvatarEditView extends ActivityPresenter {
}
