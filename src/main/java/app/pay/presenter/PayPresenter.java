/*
 * Presenter for the pay screen: it hands its PayView to DoubleBackExitPresenter and adds no
 * behaviour of its own.
 */
package app.pay.presenter;

import app.pay.view.PayView;
import app.base.presenter.ActivityPresenter;
import app.base.presenter.DoubleBackExitPresenter;

public class PayPresenter extends DoubleBackExitPresenter implements ActivityPresenter {

    public PayPresenter(PayView view) {
        super(view);
    }

}
