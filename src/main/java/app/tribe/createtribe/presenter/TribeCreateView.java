/*
 * Marker interface extending ActivityPresenter with no members; TribeCreatePresenter implements
 * it.
 */
package app.tribe.createtribe.presenter;

import app.base.presenter.ActivityPresenter;

public interface TribeCreateView extends ActivityPresenter {

}
