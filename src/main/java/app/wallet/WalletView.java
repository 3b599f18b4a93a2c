package app.wallet;

import app.base.presenter.ActivityPresenter;

/**
 * @Filename: WalletView.java
 **/
public interface WalletView extends ActivityPresenter {


}
