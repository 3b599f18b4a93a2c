/*
 * Empty presenter contract for the list screen, adding nothing to ActivityPresenter.
 */
package app.mine.list;

import app.base.presenter.ActivityPresenter;

@SuppressWarnings("WeakerAccess")
public interface ItemListView extends ActivityPresenter {
}
