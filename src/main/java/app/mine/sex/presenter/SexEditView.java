/*
 * Marker interface that places the sex-editing presenter under ActivityPresenter, adding nothing.
 */
package app.mine.sex.presenter;

import app.base.presenter.ActivityPresenter;

public interface SexEditView extends ActivityPresenter {
}
