/*
 * Receives the reply to a like request; onSuccess changes no state, because CommentPresenter
 * applies the new like state and count before it sends the request.
 */
package app.posts.detail.presenter;

import android.content.Context;

import cn.net.eldarix.base.http.model.BaseModel;

import app.net.http.callback.HttpCallback;

import okhttp3.Response;

public class SupportCallback extends HttpCallback<BaseModel> {
    public SupportCallback(CommentPresenter presenter, Context context) {
        super(context);
    }

    @Override
    public void onSuccess(Response response, BaseModel o) {
    }
}
