/*
 * Handles the reply to an order confirmation: a success code makes the presenter fetch the post
 * details again, and any other code shows the server message as a toast.
 */
package app.posts.detail.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.net.eldarix.base.http.model.BaseModel;

import app.net.http.callback.HttpCallback;

import okhttp3.Response;

public class PayCallback extends HttpCallback<BaseModel<String>> {
    /**
     * The presenter whose details are reloaded and whose toast is used.
     */
    public final CommentPresenter presenter;

    public PayCallback(CommentPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response response, BaseModel<String> o) {

        if (TextUtils.equals("200", o.getErr_code())) {
            presenter.loadDetails();
        } else {
            presenter.showToast(o.getErr_msg());
        }
    }
}
