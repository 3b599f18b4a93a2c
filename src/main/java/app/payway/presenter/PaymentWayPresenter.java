/*
 * Lists payment methods and places an order with the chosen one. showPaymentWays builds the
 * adapter and preselects the first row, and PaymentWayClickListener then keeps payType in step
 * with taps. submitOrder posts to ord/newGoodsOrder. On success the payType 3 branch deducts from
 * the cached integral and finishes at once, while other methods open the returned pay link and set
 * pendingPay so that onRestart later returns the order number.
 */
package app.payway.presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import common.util.AppUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.PaymentOrderModel;
import cn.net.eldarix.base.model.UserInfo;

import com.belrotro.hrq.mine.paymentway.adapter.PaymentWayAdapter;

import app.payway.view.PaymentWayLayout;
import app.base.presenter.DoubleBackExitPresenter;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.net.http.callback.HttpCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class PaymentWayPresenter extends DoubleBackExitPresenter implements PaymentWayView {
    public PaymentWayLayout layout;

    /**
     * 支付类型
     */
    public int payType;

    // 适配器
    public PaymentWayAdapter adapter;

    // 待支付状态
    public boolean pendingPay;

    // 订单编号
    public String orderNo;

    public PaymentWayPresenter(PaymentWayLayout view) {
        super(view);
        this.layout = view;
    }

    /**
     * Replaces any earlier adapter, and the listener reads presenter.adapter, so it acts on this
     * latest list. With an empty list nothing is selected, submit is not enabled here and payType
     * keeps its prior value.
     */
    public void showPaymentWays(List data) {
        adapter = new PaymentWayAdapter(data);
        layout.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        layout.getRecyclerView().setAdapter(adapter);

        // 选择支付方式
        adapter.setOnItemChildClickListener(new PaymentWayClickListener(this));
        // 默认位置
        if (adapter.getData().size() > 0) {
            // 选中
            adapter.setSelectedPosition(0);
            // Keeps payType matched to the default highlight, so an untouched list still submits
            // the first method's type.
            payType = adapter.getItem(0).type;
            layout.getSubmitButton().setEnabled(true);
        }
    }

    /**
     * Runs when the activity returns from the external pay page; pendingPay gates it so an
     * ordinary restart does not finish the screen.
     */
    @Override
    public void onRestart() {
        if (pendingPay) {
            returnOrderResult();
        }
    }

    /**
     * Both paths here run after orderNo is set; OrderId is the extra
     * TopUpPresenterImpl.onActivityResult reads.
     */
    public final void returnOrderResult() {
        Intent intent = new Intent();
        intent.putExtra("OrderId", orderNo);
        getActivity().setResult(Activity.RESULT_OK, intent);
        finishActivity();
    }

    /**
     * 支付订单
     *
     * @param orderType 订单类型
     */
    public void submitOrder(Map<String, String> extra, String orderType) {
        RequestParams params = new RequestParams();
        params.tag = this;
        params.setPath("ord/newGoodsOrder");
        // 共有参数
        params.initParams();
        // extra goes in first, so the type, token and pay_type entries put after it replace any
        // same keys it carries.
        params.params.putAll(extra);
        // 订单类型
        params.initParams();
        params.params.put("type", orderType);
        // 登录凭证
        String token = AppUtils.getToken();
        params.initParams();
        params.params.put("token", token);
        // 支付方式
        String payTypeValue = String.valueOf(payType);
        params.initParams();
        params.params.put("pay_type", payTypeValue);

        // 发起支付请求
        params.callback = new HttpCallback<BaseModel<PaymentOrderModel>>(getContext()) {
            @Override
            public void onSuccess(Response response, BaseModel<PaymentOrderModel> data) {
                // Only the exact string "200" is success; any other code just shows err_msg and
                // sets no orderNo.
                if (TextUtils.equals("200", data.getErr_code())) {
                    orderNo = data.getData().getOrder_no();
                    // 判断支付方式
                    if (3 == payType) {
                        // 更新金币数量
                        UserInfo userInfo = AppUtils.getUserInfo();
                        // Subtracts the TotalSum intent extra (0 when absent) from the cached
                        // balance, e.g. 100 minus 30 leaves 70.
                        userInfo.setIntegral(userInfo.getIntegral() - getActivity().getIntent().getDoubleExtra("TotalSum", 0));
                        // 直接支付
                        returnOrderResult();
                    } else {
                        // 跳转支付页面
                        if (!TextUtils.isEmpty(data.getData().getPay())) {
                            Uri uri = Uri.parse(data.getData().getPay());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                            // Set only after the pay page is launched, so onRestart finishes only
                            // for orders that reached it.
                            pendingPay = true;
                        }
                    }
                } else {
                    showToast(data.getErr_msg());
                }
            }
        };
        HttpClient.getInstance().request(params);
    }

}
