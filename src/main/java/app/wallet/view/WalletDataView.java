/*
 * Screen contract that displays the wallet data WalletPresenter loads.
 */
package app.wallet.view;

import cn.net.eldarix.base.model.WalletModel;

import app.model.ActivityHost;

/**
 * @Filename: WalletDataView.java
 **/
public interface WalletDataView extends ActivityHost {


  void showWallet(WalletModel wallet);

}
