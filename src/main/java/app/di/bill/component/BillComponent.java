/*
 * Passes the bill module straight to DoubleBackExitPresenter and adds no behavior of its own.
 */
package app.di.bill.component;

import app.base.presenter.ActivityPresenter;
import app.base.presenter.DoubleBackExitPresenter;
import app.di.bill.module.BillModule;

public class BillComponent extends DoubleBackExitPresenter implements ActivityPresenter {

    public BillComponent(BillModule module) {
        super(module);
    }
}
