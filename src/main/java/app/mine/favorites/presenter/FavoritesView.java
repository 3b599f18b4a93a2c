/*
 * Marker interface that places the favorites presenter under ActivityPresenter, adding no methods.
 */
package app.mine.favorites.presenter;

import app.base.presenter.ActivityPresenter;

public interface FavoritesView extends ActivityPresenter {
}
