/*
 * Callback that DrariTraFragment.receiver(ProfileResult) attaches to each like or unlike request
 * sent to pla/support.
 */
package posts.details;

import android.content.Context;

import cn.net.eldarix.base.http.model.BaseModel;

import app.net.http.callback.HttpCallback;

import okhttp3.Response;

public class SupportCallback extends HttpCallback<BaseModel> {

    public SupportCallback(DrariTraFragment fragment, Context context) {
        super(context);
    }

    @Override
    public void onSuccess(Response response, BaseModel result) {
    }
}
