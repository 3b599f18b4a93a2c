/*
 * Contract implemented by PaymentWayPresenter; it extends ActivityPresenter and declares no
 * members.
 */
package app.payway.presenter;

import app.base.presenter.ActivityPresenter;

public interface PaymentWayView extends ActivityPresenter {
    
}
