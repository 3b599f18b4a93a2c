/*
 * Marker interface giving the home presenter the ActivityPresenter contract.
 */
package app.tribe.home;

import app.base.presenter.ActivityPresenter;

public interface HomeView extends ActivityPresenter {

}
