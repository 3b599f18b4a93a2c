/*
 * Marker interface that extends ActivityPresenter and adds no members of its own.
 */
package app.share.presenter;

import app.base.presenter.ActivityPresenter;

public interface ShareView extends ActivityPresenter {

}
