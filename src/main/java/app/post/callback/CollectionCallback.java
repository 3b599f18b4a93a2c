/*
 * Handles the HTTP reply to the favourite toggle that VideoDetailsPresenter.toggleCollection
 * sends, typed as a plain BaseModel and bound to the given context.
 */
package app.post.callback;

import android.content.Context;

import app.net.http.callback.HttpCallback;

import cn.net.eldarix.base.http.model.BaseModel;

import okhttp3.Response;

public class CollectionCallback extends HttpCallback<BaseModel> {

    public CollectionCallback(VideoDetailsPresenter vdp, Context context) {
        super(context);
    }

    @Override
    public void onSuccess(Response response, BaseModel data) {
    }
}
