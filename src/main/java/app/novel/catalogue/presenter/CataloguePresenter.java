/*
 * Presenter that adds nothing to the double-back-exit base class beyond taking a CatalogueCallback
 * as its host.
 */
package app.novel.catalogue.presenter;

import app.base.presenter.ActivityPresenter;
import app.base.presenter.DoubleBackExitPresenter;
import app.novel.catalogue.callback.CatalogueCallback;

public class CataloguePresenter extends DoubleBackExitPresenter implements ActivityPresenter {

    public CataloguePresenter(CatalogueCallback callback) {
        super(callback);
    }
}
