/*
 * Minimal presenter for TribeCoverDialog, built lazily in its createPresenter and adding nothing
 * beyond ViewPresenter.
 */
package app.tribe.createtribe.presenter;

import app.base.presenter.SimplePresenter;
import app.base.presenter.ViewPresenter;
import app.tribe.createtribe.dialog.CoverDialog;

public class CoverDialogComponent extends ViewPresenter implements SimplePresenter {

    public CoverDialogComponent(CoverDialog view) {
        super(view);
    }

}
