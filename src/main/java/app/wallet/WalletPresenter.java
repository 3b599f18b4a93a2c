/*
 * Loads the user's wallet from mem/wallet and keeps it in the wallet field. The field is used for
 * display and for the withdrawal screen, which receives it as the "Balance" extra. The bill screen
 * is opened with fixed detailType and isIncome extras.
 */
package app.wallet;

import router.RouterFacade;
import com.alibaba.android.arouter.facade.Postcard;
import android.text.TextUtils;

import common.util.AppUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.WalletModel;

import app.base.presenter.DoubleBackExitPresenter;
import app.net.http.callback.HttpCallback;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.wallet.view.WalletDataView;

import okhttp3.Response;

public class WalletPresenter extends DoubleBackExitPresenter implements WalletView {

  public WalletDataView view;
  /**
   * Null until loadWallet succeeds; openWithdrawal passes whatever the field holds at that moment.
   */
  public WalletModel wallet;

  public WalletPresenter(WalletDataView view) {
    super(view);
    this.view = view;
  }

  /**
   * 提现
   */
  public void openWithdrawal() {
    Postcard postcard = RouterFacade.build("/app/WithdrawalsActivity").postcard;
    postcard.withObject("Balance", wallet);
    postcard.navigation();
  }

  /**
   * 账单明细
   */
  public void openBill() {
    Postcard postcard = RouterFacade.build("/mine/BillActivity").postcard;
    postcard.withInt("detailType", 2);
    postcard.withInt("isIncome", 3);
    postcard.navigation();
  }

  public void loadWallet() {
    final RequestParams params = new RequestParams();
    params.tag = this;
    params.setPath("mem/wallet");
    String token = AppUtils.getToken();
    params.initParams();
    params.params.put("token", token);
    params.callback = new HttpCallback<BaseModel<WalletModel>>(getContext()) {
      @Override
      public void onSuccess(Response response, BaseModel<WalletModel> model) {
        if (TextUtils.equals("200", model.getErr_code())) {
          // Stored before showWallet, so a later openWithdrawal sends the same data the screen
          // shows.
          wallet = model.getData();
          view.showWallet(wallet);
        } else {
          // On any other code the previously loaded wallet, if there is one, is kept.
          showToast(model.getErr_msg());
        }
      }
    };
    HttpClient.getInstance().request(params);
  }
}
