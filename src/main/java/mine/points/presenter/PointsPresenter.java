/*
 * Shows the user's points balance and opens the top-up and bill screens. loadIntegral sends the
 * stored token and puts the returned data string into the view's integral text; on a non-200 code
 * it toasts the server message instead. openTopUp and openBill both start their screens for a
 * result with request code 10010. onActivityResult reloads the balance whenever a result comes
 * back RESULT_OK, without looking at the request code.
 */
package mine.points.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import common.util.AppUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import app.base.presenter.DoubleBackExitPresenter;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.net.http.callback.HttpCallback;

import mine.points.view.PointsView;

import okhttp3.Response;

import router.RouterFacade;
import com.alibaba.android.arouter.facade.Postcard;

public class PointsPresenter extends DoubleBackExitPresenter implements PointsContract {
    public PointsView view;

    public PointsPresenter(PointsView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result leaves the shown balance as it is and sends no request.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        loadIntegral();
    }

    public void openTopUp() {
        // Starting for a result is what makes a RESULT_OK return trigger loadIntegral.
        RouterFacade.build("/mine/TopUpActivity").postcard.navigation(getActivity(), 10010);
    }

    public void loadIntegral() {
        RequestParams params = RouterFacade.newRequest("mem/integral");
        params.tag = this;
        String token = AppUtils.getToken();

        params.initParams();
        params.params.put("token", token);

        params.callback = new HttpCallback<BaseModel<String>>(getContext()) {
            @Override
            public void onSuccess(Response response, BaseModel<String> data) {
                if (TextUtils.equals("200", data.getErr_code())) {
                    // The data string is shown exactly as the server returned it, with no number
                    // formatting.
                    view.getIntegralView().setText(data.getData());
                } else {
                    showToast(data.getErr_msg());
                }
            }
        };
        HttpClient.getInstance().request(params);
    }

    public void openBill(boolean isInput) {
        Postcard postcard = RouterFacade.build("/mine/BillActivity").postcard;
        // detailType is always 1 from this screen; only isIncome changes between the two calls.
        postcard.withInt("detailType", 1);
        // 1 = income, 2 = expenses
        int isIncome = isInput ? 1 : 2;
        postcard.withInt("isIncome", isIncome);
        // This uses the same request code as the top-up screen, so both returns go through the one
        // RESULT_OK check in onActivityResult.
        postcard.navigation(getActivity(), 10010);
    }
}
