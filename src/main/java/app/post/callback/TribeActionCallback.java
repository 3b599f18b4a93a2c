/*
 * HTTP callback typed to BaseModel whose success handler does nothing; only the context reaches
 * the HttpCallback base constructor.
 */
package app.post.callback;

import android.content.Context;

import cn.net.eldarix.base.http.model.BaseModel;

import app.net.http.callback.HttpCallback;

import okhttp3.Response;

public class TribeActionCallback extends HttpCallback<BaseModel> {
    public TribeActionCallback(VideoDetailsPresenter callback, Context context) {
        super(context);
    }

    @Override
    public void onSuccess(Response http, BaseModel response) {
        // 解析成功，可获取详细的业务相关信息
    }

}
