package app.withdraw.view;

import app.base.presenter.ActivityPresenter;

/**
 * 提现
 */
public interface WithdrawView extends ActivityPresenter {
}
