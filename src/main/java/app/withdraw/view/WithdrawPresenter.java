/*
 * Drives the withdrawal screen. showAccounts fills a two-column grid with the payment ways and
 * selects the first one. Each selection records the account and its type, then rewrites the tip
 * and the bind button from the stored user's bound WeChat identity. authorizeWechat starts WeChat
 * authorization, bindWechat stores the bound identity the server returns, and withdraw posts the
 * typed amount with the selected type.
 */
package app.withdraw.view;

import app.R;
import androidx.core.content.ContextCompat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import common.util.AppUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.BindWechatModel;
import cn.net.eldarix.base.model.UserInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrotro.hrq.withdrawals.adapter.WithdrawalsAdapter;
import com.belrotro.hrq.withdrawals.view.WithdrawalsActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.base.presenter.DoubleBackExitPresenter;
import router.RouterFacade;
import app.net.http.callback.HttpCallback;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.payway.model.PaymentWayItem;
import app.withdraw.contract.WithdrawalView;

import java.util.List;

import okhttp3.Response;

/**
 * 提现
 */
public class WithdrawPresenter extends DoubleBackExitPresenter implements WithdrawView {

    public IWXAPI wxApi;
    public WithdrawalsAdapter adapter;
    public WithdrawalView view;
    public PaymentWayItem selectedAccount;
    /**
     * This is copied from the selected account in selectAccount and stays 0 until one is chosen,
     * in which case withdraw sends "0".
     */
    public int type;//1 微信 2 支付宝

    public WithdrawPresenter(WithdrawalView view) {
        super(view);
        this.view = view;
    }

    /**
     * 展示账号类型：支付宝/微信
     *
     * @param data
     */
    public void showAccounts(List<PaymentWayItem> data) {
        adapter = new WithdrawalsAdapter(data);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        view.getRecyclerView().setLayoutManager(layoutManager);
        view.getRecyclerView().setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectAccount(position);
            }
        });
        // An empty list selects nothing, which leaves selectedAccount null and type 0.
        if (adapter.getData().size() > 0) {
            selectAccount(0);
        }
    }

    /**
     * 选择账户
     * 更新界面：
     * 提现文案
     */
    public final void selectAccount(int position) {
        adapter.setSelectedPosition(position);
        selectedAccount = adapter.getItem(position);
        type = selectedAccount.type;

        // Any type other than 1 or 2 leaves the name null, so String.format prints "null" in both
        // texts.
        String accountName = null;
        if (type == 2) {
            accountName = "支付宝";
        } else if (type == 1) {
            accountName = "微信";
        }

        UserInfo userInfo = AppUtils.getUserInfo();
        // The bound state is read from the stored user info for either account type. bindWechat
        // updates that info after a successful bind.
        String openId = userInfo.getBind_openid();
        if (TextUtils.isEmpty(openId)) {
            view.getTipView().setText(String.format("提现到%s账号", accountName));
            view.getBindButton().setText(String.format("绑定%s", accountName));
            view.getBindButton().setEnabled(true);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so the arrow is
            // given its natural size first.
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.arrow_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            view.getBindButton().setCompoundDrawables(null, null, drawable, null);
        } else {
            String openName = userInfo.getBind_nickname();
            view.getTipView().setText(String.format("提现到%s账号：(%s)", accountName, openName));
            view.getBindButton().setText("已绑定");
            // When the account is already bound, the button is disabled and its arrow removed, so
            // it cannot start another bind.
            view.getBindButton().setEnabled(false);
            view.getBindButton().setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * 微信授权
     * 绑定微信账号
     */
    public void authorizeWechat() {
        // Only type 1 starts authorization; type 2 does nothing here.
        if (type == 2) {//2 支付宝

        } else if (type == 1) {//1 微信
            //绑定微信账户
            final String APP_ID = "YOUR_WECHAT_APP_ID";
            wxApi = WXAPIFactory.createWXAPI(getContext(), APP_ID, true);
            wxApi.registerApp(APP_ID);
            // If WeChat is not installed, only a toast is shown and no request is sent.
            if (!wxApi.isWXAppInstalled()) {//判断是否安装微信
                showToast("请先安装微信");
            } else {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "bind ";
                //回调
                wxApi.sendReq(req);
            }
        }
    }

    /**
     * 提交提现申请
     */
    public void withdraw() {
        RequestParams params = new RequestParams();
        params.tag = this;
        params.setPath("pay/withdrawal");
        String token = AppUtils.getToken();
        params.initParams();
        params.params.put("token", token);
        params.initParams();
        // The amount is read as raw text from the activity's input field, so getActivity() must be
        // a WithdrawalsActivity or the cast throws.
        params.params.put("amount", ((WithdrawalsActivity) getActivity()).amountInput.getText().toString());
        params.initParams();
        params.params.put("type", String.valueOf(type));
        params.callback = new WithdrawCallback(this, getContext());
        HttpClient.getInstance().request(params);
    }

    /**
     * 绑定微信
     *
     * @param code 从微信获取的code
     */
    public void bindWechat(String code) {
        RequestParams params = RouterFacade.newRequest("wxLogin");
        params.tag = this;
        params.initParams();
        params.params.put("code", code);
        String token = AppUtils.getToken();
        params.initParams();
        params.params.put("token", token);
        params.initParams();
        // The type sent here is the fixed string "2" and does not depend on the selected account
        // type.
        params.params.put("type", "2");
        params.callback = new HttpCallback<BaseModel<BindWechatModel>>(getContext()) {

            @Override
            public void onSuccess(Response response, BaseModel<BindWechatModel> model) {
                if (TextUtils.equals("200", model.getErr_code())) {
                    BindWechatModel data = model.getData();
                    // The saved user info changes only when the reply carries data; a "200" reply
                    // without data changes nothing.
                    if (model.getData() != null) {
                        UserInfo userInfo = AppUtils.getUserInfo();
                        userInfo.setBind_nickname(data.getBind_nickname());
                        userInfo.setBind_openid(data.getBind_openid());
                        // Once this is saved, later selectAccount calls show the account as bound.
                        AppUtils.saveUserInfo(userInfo);

                        // Only the tip text is refreshed here. The bind button keeps its old state
                        // until selectAccount runs again.
                        WithdrawPresenter.this.view.getTipView().setText(String.format("提现到微信账号%s：", userInfo.getBind_nickname()));
                    }
                } else {
                    WithdrawPresenter.this.showToast(model.getErr_msg());
                }
            }
        };
        HttpClient.getInstance().request(params);
    }
}
