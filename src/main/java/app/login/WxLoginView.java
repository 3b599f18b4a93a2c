/*
 * Marker type for the WeChat login presenter. It adds nothing to ActivityPresenter.
 */
package app.login;

import app.base.presenter.ActivityPresenter;

public interface WxLoginView extends ActivityPresenter {
}
