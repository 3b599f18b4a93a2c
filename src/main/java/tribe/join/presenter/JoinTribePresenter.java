/*
 * Handles joining a circle. requestJoinInfo fetches the circle's details from cir/docstoc, stores
 * them in joinInfo and shows them. pay then either opens the payment screen for a paid circle or
 * joins at once. The payment screen's result returns through onActivityResult, and joinCircle
 * posts the join to cir/join. On success, a TribeSyncResult event is broadcast, and goTribeHome
 * opens the circle's home and closes this screen. joinCircle, goTribeHome and pay all read
 * joinInfo, so requestJoinInfo must have succeeded before any of them runs.
 */
package tribe.join.presenter;

import android.content.Intent;
import android.text.TextUtils;

import common.util.AppUtils;

import app.result.model.tribe.TribeSyncResult;
import app.base.presenter.DoubleBackExitPresenter;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.net.http.callback.HttpCallback;
import app.route.Router;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.JoinInfoModel;

import tribe.join.view.JoinView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import router.RouterFacade;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

/**
 * 加入圈子
 */
public class JoinTribePresenter extends DoubleBackExitPresenter implements JoinPresenter {

    /**
     * Kept with its JoinView type so showJoinInfo can be called; the superclass receives the same
     * object.
     */
    public JoinView view;

    /**
     * Null until requestJoinInfo succeeds; each later success replaces it.
     */
    public JoinInfoModel joinInfo;

    public JoinTribePresenter(JoinView view) {
        super(view);
        this.view = view;
    }

    /**
     * requestCode and resultCode are not checked, so any non-null result Intent starts a join. If
     * the OrderId extra is absent, orderNo is null and joinCircle sends no order_no.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            String orderNo = data.getStringExtra("OrderId");
            joinCircle(orderNo);
        }
    }

    /**
     * Sends the token and circle_id, tagged with this presenter. The callback runs only when the
     * server replies.
     */
    public void requestJoinInfo(String circleId) {
        RequestParams requestParams = new RequestParams();
        requestParams.tag = this;
        requestParams.setPath("cir/docstoc");
        String token = AppUtils.getToken();
        requestParams.initParams();
        requestParams.params.put("token", token);
        requestParams.initParams();
        requestParams.params.put("circle_id", circleId);
        requestParams.callback = new HttpCallback<BaseModel<JoinInfoModel>>(getContext()) {
            @Override
            public void onSuccess(Response response, BaseModel<JoinInfoModel> model) {
                // Only the string err_code "200" counts as success; any other code shows the
                // server's err_msg instead.
                if (TextUtils.equals("200", model.getErr_code())) {
                    joinInfo = model.getData();
                    view.showJoinInfo(joinInfo);
                } else {
                    showToast(model.getErr_msg());
                }
            }
        };

        HttpClient.getInstance().request(requestParams);
    }

    /**
     * order_no is added only for a paid circle with a non-empty order number. For example, a free
     * circle, or a paid one with a null orderNo, sends just token and circle_id.
     */
    public final void joinCircle(String orderNo) {
        RequestParams requestParams = new RequestParams();
        requestParams.tag = this;
        requestParams.setPath("cir/join");
        String token = AppUtils.getToken();
        requestParams.initParams();
        requestParams.params.put("token", token);
        String circleId = joinInfo.getId();
        requestParams.initParams();
        requestParams.params.put("circle_id", circleId);
        if (TextUtils.equals("1", joinInfo.getIs_pay()) && !TextUtils.isEmpty(orderNo)) {
            requestParams.initParams();
            requestParams.params.put("order_no", orderNo);
        }
        requestParams.callback = new HttpCallback<BaseModel<String>>(getContext()) {
            @Override
            public void onSuccess(Response response, BaseModel<String> model) {
                if (TextUtils.equals("200", model.getErr_code())) {
                    // The event goes out before navigation, so EventBus subscribers learn of the
                    // join even if routing fails.
                    EventBus.getDefault().post(new TribeSyncResult());
                    goTribeHome();
                } else {
                    showToast(model.getErr_msg());
                }
            }
        };
        HttpClient.getInstance().request(requestParams);
    }

    /**
     * Passes the circle's name, portrait and id as TribeName, Avatar and TribeId.
     */
    public void goTribeHome() {
        Postcard postcard = RouterFacade.build("/tribe/TribeHomeActivity").postcard;
        postcard.withString("TribeName", joinInfo.getName());
        postcard.withString("Avatar", joinInfo.getPortrait());
        postcard.withString("TribeId", joinInfo.getId());
        postcard.navigation(getContext(), new NavCallback() {
            @Override
            public void onArrival(Postcard target) {
                // This screen closes only after the home screen is reached, so a failed route
                // leaves the user here.
                finishActivity();
            }
        });
    }

    /**
     * is_pay "1" means a paid circle: open the payment-method screen with request code 10010,
     * whose result comes back to onActivityResult. Any other value joins at once without an
     * order. getCost must be a numeric string for parseDouble, for example "9.9" becomes 9.9.
     */
    public void pay() {
        if (TextUtils.equals("1", joinInfo.getIs_pay())) {
            // The circle_id travels to the payment screen inside this map, sent as the Parameter
            // object.
            Map<String, Object> params = new HashMap<>();
            params.put("circle_id", joinInfo.getId());
            Router.PostcardBuilder request = Router.getInstance().newPostcard("/mine/PaymentWayActivity");
            request.withDefaultTransition();
            Postcard postcard = request.postcard;
            postcard.withDouble("TotalSum", Double.parseDouble(joinInfo.getCost()));
            postcard.withString("OrderType", "5");
            postcard.withObject("Parameter", params);
            postcard.navigation(getActivity(), 10010);
        } else {
            joinCircle(null);
        }
    }
}
