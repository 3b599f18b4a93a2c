/*
 * Empty interface that extends SimplePresenter and adds no methods.
 */
package tribe.paycycle.presenter;

import app.base.presenter.SimplePresenter;

public interface PayCycleListContract extends SimplePresenter {
}
