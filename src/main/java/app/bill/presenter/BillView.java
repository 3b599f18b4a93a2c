/*
 * Bill screen contract that adds nothing to ActivityPresenter; BillPresenter implements it.
 */
package app.bill.presenter;

import app.base.presenter.ActivityPresenter;

public interface BillView extends ActivityPresenter {
}
