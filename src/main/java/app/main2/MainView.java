/*
 * Marker type MainPresenter implements. It adds nothing to ActivityPresenter.
 */
package app.main2;

import app.base.presenter.ActivityPresenter;

public interface MainView extends ActivityPresenter {
}
