/*
 * Contract for the recent presenter that adds nothing to LoadablePresenter.
 */
package app.recent.presenter;

import app.base.presenter.LoadablePresenter;

public interface RecentPresenterContract extends LoadablePresenter {
}
