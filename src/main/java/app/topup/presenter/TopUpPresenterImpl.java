/*
 * Drives coin top-up. initView shows a three-column grid of packages and requests them from
 * config/configuration. submitRecharge checks the typed amount and opens the payment-method screen
 * with request code 10010. When that screen returns RESULT_OK, onActivityResult posts its OrderId
 * to pay/IntegralRecharge, and RechargeOrderCallback closes this screen.
 */
package app.topup.presenter;

import com.alibaba.android.arouter.facade.Postcard;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import common.util.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrotro.hrq.mine.topup.adapter.TopUpAdapter;

import java.util.HashMap;
import java.util.Map;

import app.topup.view.TopUpView;
import app.base.presenter.DoubleBackExitPresenter;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import router.RouterFacade;

/**
 * 充值金币
 */
public class TopUpPresenterImpl extends DoubleBackExitPresenter implements TopUpPresenter {
    public TopUpView layout;

    public TopUpAdapter adapter;

    public TopUpPresenterImpl(TopUpView view) {
        super(view);
        this.layout = view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not compared, so any RESULT_OK result with an intent sends the
        // recharge notice.
        if (Activity.RESULT_OK == resultCode && data != null) {
            String resultOrderId = data.getStringExtra("OrderId");

            // 充值金币，需要通知后台
            RequestParams params = new RequestParams();
            params.tag = this;
            params.setPath("pay/IntegralRecharge");
            // 登录凭证
            String token = AppUtils.getToken();
            params.initParams();
            params.params.put("token", token);
            // 订单编号
            params.initParams();
            // Null when the returning intent has no OrderId extra.
            params.params.put("order_no", resultOrderId);
            // 发起请求
            params.callback = new RechargeOrderCallback(this, getContext());
            HttpClient.getInstance().request(params);
        }
    }

    /**
     * 结算充值
     */
    public void submitRecharge(String coins) {
        // Empty input stops here. Non-numeric text is rejected at parseDouble below.
        if (TextUtils.isEmpty(coins)) {
            showToast("请输入选择充值金额");
            return;
        }
        double totalAmount;
        try {
            // The parsed number goes out as TotalSum while the raw text goes out as integral, e.g.
            // "50" gives 50.0 and "50".
            totalAmount = Double.parseDouble(coins);
        } catch (NumberFormatException e) {
            showToast("请输入选择充值金额");
            return;
        }
        Map peers = new HashMap<>();
        peers.put("integral", coins);
        Postcard postcard = RouterFacade.build("/mine/PaymentWayActivity").postcard;
        postcard.withDouble("TotalSum", totalAmount);
        postcard.withString("OrderType", "3");
        postcard.withObject("Parameter", peers);
        postcard.navigation(getActivity(), 10010);
    }


    public void initView() {
        // Starts with no rows; CoinConfigCallback appends them once config/configuration answers.
        adapter = new TopUpAdapter(null);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        layout.getRecyclerView().setLayoutManager(manager);
        layout.getRecyclerView().setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Choosing a package clears and unfocuses the typed amount, so a preset and a
                // typed value are not shown together.
                adapter.setSelectedPosition(i);
                layout.getInputView().setText(null);
                layout.getInputView().clearFocus();
                layout.showMessage(adapter.getItem(i).getValue());
            }
        });

        // 请求支付规格
        RequestParams params = new RequestParams();
        params.tag = this;
        params.setPath("config/configuration");
        // 登录凭证
        String token = AppUtils.getToken();
        params.initParams();
        params.params.put("token", token);
        // The request is sent last, after adapter exists, because the callback writes to
        // presenter.adapter.
        params.callback = new CoinConfigCallback(this, getContext());
        HttpClient.getInstance().request(params);
    }
    
}
