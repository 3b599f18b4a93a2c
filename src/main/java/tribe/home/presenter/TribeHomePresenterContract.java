package tribe.home.presenter;

import app.base.presenter.ActivityPresenter;

/**
 * Marker contract for the tribe home presenter; adds nothing to ActivityPresenter.
 */
public interface TribeHomePresenterContract extends ActivityPresenter {
}
