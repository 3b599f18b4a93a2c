/*
 * Passes the recent module straight to DoubleBackExitPresenter and adds no behavior of its own,
 * just like BillComponent.
 */
package app.di.recent.component;

import app.base.presenter.ActivityPresenter;
import app.base.presenter.DoubleBackExitPresenter;
import app.di.recent.module.RecentModule;

public class RecentComponent extends DoubleBackExitPresenter implements ActivityPresenter {

    public RecentComponent(RecentModule module) {
        super(module);
    }
}
