/*
 * Marker interface that places the inform presenter under ActivityPresenter, adding no methods.
 */
package app.mine.inform.contract;

import app.base.presenter.ActivityPresenter;

public interface InformView extends ActivityPresenter {
}
