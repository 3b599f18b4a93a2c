/*
 * Receives the server reply to a collection toggle; onSuccess changes no state, because
 * CommentPresenter sets the new collection flag before it sends the request.
 */
package app.posts.detail.presenter;

import android.content.Context;

import cn.net.eldarix.base.http.model.BaseModel;

import app.net.http.callback.HttpCallback;

import okhttp3.Response;

public class CollectionCallback extends HttpCallback<BaseModel> {
    public CollectionCallback(CommentPresenter presenter, Context context) {
        super(context);
    }

    @Override
    public void onSuccess(Response response, BaseModel o) {
    }
}
