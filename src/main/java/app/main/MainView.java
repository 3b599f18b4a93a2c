/*
 * Adds nothing to LoadablePresenter; MainPresenter implements it.
 */
package app.main;

import app.base.presenter.LoadablePresenter;

public interface MainView extends LoadablePresenter {
}
