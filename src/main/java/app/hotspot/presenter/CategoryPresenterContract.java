/*
 * Marker contract that gives CategoryPresenter the loadable presenter methods and adds none of its
 * own.
 */
package app.hotspot.presenter;

import app.base.presenter.LoadablePresenter;

public interface CategoryPresenterContract extends LoadablePresenter {
}
