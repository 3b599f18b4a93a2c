/*
 * Handles the reply to pay/IntegralRecharge sent by TopUpPresenterImpl.onActivityResult. On
 * err_code "200" it sets RESULT_OK and finishes the activity.
 */
package app.topup.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.net.eldarix.base.http.model.BaseModel;

import app.net.http.callback.HttpCallback;

import okhttp3.Response;

public class RechargeOrderCallback extends HttpCallback<BaseModel> {
    public final TopUpPresenterImpl presenter;

    public RechargeOrderCallback(TopUpPresenterImpl presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response response, BaseModel data) {
        if (TextUtils.equals("200", data.getErr_code())) {
            // 结束页面
            presenter.getActivity().setResult(Activity.RESULT_OK);
            presenter.finishActivity();
        }
        // Runs for every reply, so the server message shows on success as well as failure.
        presenter.showToast(data.getErr_msg());
    }
    
}
