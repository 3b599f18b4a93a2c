/*
 * Callback for the like request sent by FeedPresenter.postSupport; it ignores its presenter
 * argument and does nothing with a successful reply.
 */
package app.feed;

import android.content.Context;

import app.net.http.callback.HttpCallback;

import cn.net.eldarix.base.http.model.BaseModel;

import okhttp3.Response;

public class SupportCallback extends HttpCallback<BaseModel> {

    public SupportCallback(FeedPresenter presenter, Context context) {
        super(context);
    }

    @Override
    public void onSuccess(Response response, BaseModel result) {

    }
}
