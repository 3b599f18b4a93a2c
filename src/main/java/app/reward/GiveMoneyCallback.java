/*
 * Handles the server reply to a reward submission made by GiveMoneyDialog. An err_code of "200"
 * posts a TribeAckResult on the default EventBus and dismisses the dialog. The server's err_msg is
 * shown as a toast in both the success and failure cases.
 */
package app.reward;

import android.content.Context;
import android.text.TextUtils;

import app.net.http.callback.HttpCallback;
import app.result.model.tribe.TribeAckResult;

import cn.net.eldarix.base.http.model.BaseModel;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class GiveMoneyCallback extends HttpCallback<BaseModel<String>> {

    public final GiveMoneyDialog dialog;

    public GiveMoneyCallback(GiveMoneyDialog view, Context context) {
        super(context);
        dialog = view;
    }

    @Override
    public void onSuccess(Response response, BaseModel<String> result) {
        if (TextUtils.equals("200", result.getErr_code())) {
            EventBus.getDefault().post(new TribeAckResult());
            dialog.dismiss();
        }
        dialog.showToast(result.getErr_msg());
    }
}
