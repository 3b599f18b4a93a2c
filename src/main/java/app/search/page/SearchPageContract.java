/*
 * Marker type for the search page presenter that adds nothing to ActivityPresenter.
 */
package app.search.page;

import app.base.presenter.ActivityPresenter;

public interface SearchPageContract extends ActivityPresenter {
}
