/*
 * Marker contract for the version screen's presenter, adding nothing to ActivityPresenter.
 */
package app.version.presenter;

import app.base.presenter.ActivityPresenter;

public interface VersionPresenter extends ActivityPresenter {
    
}
