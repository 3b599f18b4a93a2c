/*
 * Marker contract that places MinePresenter under LoadablePresenter, adding no methods.
 */
package app.mine.main.presenter;

import app.base.presenter.LoadablePresenter;

public interface MinePresenterContract extends LoadablePresenter {
}
