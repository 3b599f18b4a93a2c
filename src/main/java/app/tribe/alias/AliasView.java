/*
 * Marker interface giving the alias presenter the ActivityPresenter contract.
 */
package app.tribe.alias;

import app.base.presenter.ActivityPresenter;

public interface AliasView extends ActivityPresenter {

}
