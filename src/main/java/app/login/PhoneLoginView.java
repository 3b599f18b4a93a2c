/*
 * Marker type for the phone login presenter. It adds no members to ActivityPresenter.
 */
package app.login;

import app.base.presenter.ActivityPresenter;

public interface PhoneLoginView extends ActivityPresenter {
}
