/*
 * Marker contract for the mute screen's presenter, adding nothing to ActivityPresenter.
 */
package app.mute.presenter;

import app.base.presenter.ActivityPresenter;

public interface MutePresenter extends ActivityPresenter {
    
}
