/*
 * Marker presenter type that adds no members to ActivityPresenter.
 */
package profile.edit.presenter;

import app.base.presenter.ActivityPresenter;

public interface ProfileEditPresenterContract extends ActivityPresenter {
}
