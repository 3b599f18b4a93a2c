package app.tribe.presenter;

import app.base.presenter.LoadablePresenter;

/**
 * Adds nothing to LoadablePresenter; it only names the tab role.
 */
public interface TribeTabPresenter
        extends LoadablePresenter {
}
