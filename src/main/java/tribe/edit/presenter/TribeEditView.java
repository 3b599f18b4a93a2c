/*
 * Marker interface adding nothing to ActivityPresenter; TribeEditPresenter implements it.
 */
package tribe.edit.presenter;

import app.base.presenter.ActivityPresenter;

public interface TribeEditView
    extends ActivityPresenter {

}
