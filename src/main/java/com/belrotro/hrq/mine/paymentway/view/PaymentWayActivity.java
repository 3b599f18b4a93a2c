/*
 * Lets the user pick how to pay for an order and then submit it. initView first injects the
 * routing extras (totalSum, orderType, parameter) and then inflates the layout. initData builds
 * the payment methods from those extras and the user's points balance, then passes them to the
 * presenter. getRecyclerView and getSubmitButton expose the views through PaymentWayLayout, and
 * the done button submits the order with the injected map and order type.
 */
package com.belrotro.hrq.mine.paymentway.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.util.AppUtils;

import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrotro.hrq.mine.R;
import app.payway.model.PaymentWayItem;
import app.payway.presenter.PaymentWayPresenter;
import app.payway.view.PaymentWayLayout;

import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @description： 支付方式
 */
@Route(path = "/mine/PaymentWayActivity")
public class PaymentWayActivity extends BaseActivity implements PaymentWayLayout {
    public PaymentWayPresenter presenter;
    public RecyclerView recyclerView;
    /**
     * Order total from the TotalSum extra. It stays 0.0 when the extra is absent, and initData
     * compares it with the points balance.
     */
    public double totalSum;
    public String orderType;
    public Map<String, String> parameter;
    public TextView doneButton;


    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter doubleBackExitPresenter) {
        if (presenter == null) {
            PaymentWayPresenter paymentWayPresenter = new PaymentWayPresenter(this);
            Preconditions.checkNotNull(paymentWayPresenter, "Cannot return null from a non-@Nullable @Provides method");
            presenter = paymentWayPresenter;
        }
        return presenter;
    }

    @Override
    public void initView() {
        // Must run before initData reads orderType and totalSum, since inject fills those fields
        // from the Intent.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_payment_way);

        this.recyclerView = (RecyclerView) findView(R.id.rv_payment_way_content);
        this.doneButton = (TextView) findView(R.id.tv_payment_way_done);

        setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.iv_payment_way_back) {
                    finish();
                } else if (id == R.id.tv_payment_way_done) {
                    /* 提交订单 */
                    presenter.submitOrder(parameter, orderType);
                }

            }
        }, R.id.iv_payment_way_back, R.id.tv_payment_way_done);
    }

    @Override
    public void initData() {
        List<PaymentWayItem> paymentWays = new ArrayList<>();

        // Alipay, created with type 2, is added for every order; its selected flag is not set
        // here.
        PaymentWayItem item1 = new PaymentWayItem(2);
        item1.id = R.mipmap.alipay;
        item1.name = getString(R.string.alipay_payment);
        paymentWays.add(item1);

        // Points payment (type 3) is left out only when orderType equals "3". TextUtils.equals
        // treats a null orderType as different, so a missing extra still offers points.
        if (!TextUtils.equals(orderType, "3")) {
            PaymentWayItem item2 = new PaymentWayItem(3);
            item2.id = R.mipmap.coin_payment;
            double coin = AppUtils.getUserInfo().getIntegral();
            item2.name = String.valueOf(coin);
            // The points row becomes choosable only when the balance covers the total. With 50.0
            // points and a 49.9 total it is choosable; with 49.0 points it is not. A missing
            // TotalSum makes any non-negative balance qualify.
            item2.selected = (coin >= totalSum);
            paymentWays.add(item2);
        }

        presenter.showPaymentWays(paymentWays);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public TextView getSubmitButton() {
        return doneButton;
    }
}
