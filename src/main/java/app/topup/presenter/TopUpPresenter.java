/*
 * Marker contract for the top-up screen's presenter, adding nothing to ActivityPresenter.
 */
package app.topup.presenter;

import app.base.presenter.ActivityPresenter;

public interface TopUpPresenter extends ActivityPresenter {
    
}
