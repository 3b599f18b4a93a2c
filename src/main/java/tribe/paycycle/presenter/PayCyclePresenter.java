/*
 * Empty interface that extends ActivityPresenter and adds no methods.
 */
package tribe.paycycle.presenter;

import app.base.presenter.ActivityPresenter;

public interface PayCyclePresenter extends ActivityPresenter {
}
