/*
 * Marker interface that adds nothing to LoadablePresenter.
 */
package app.tribe.presenter;

import app.base.presenter.LoadablePresenter;

public interface TribeListPresenter
        extends LoadablePresenter {
}
