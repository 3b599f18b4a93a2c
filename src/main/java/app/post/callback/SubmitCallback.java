/*
 * Handles the server reply to a submission on the video details screen. A "200" code reloads the
 * post's details through the presenter; any other code shows the server's message as a toast.
 */
package app.post.callback;

import android.content.Context;
import android.text.TextUtils;

import app.net.http.callback.HttpCallback;

import cn.net.eldarix.base.http.model.BaseModel;

import okhttp3.Response;

public class SubmitCallback extends HttpCallback<BaseModel<String>> {
    public final VideoDetailsPresenter presenter;

    public SubmitCallback(VideoDetailsPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response response, BaseModel<String> model) {
        // TextUtils.equals compares the code as a string, so a null code falls through to the
        // toast branch.
        if (TextUtils.equals("200", model.getErr_code())) {
            presenter.loadDetails(presenter.placardId);
        } else {
            presenter.showToast(model.getErr_msg());
        }
    }

    @Override
    public void release() {
        super.release();
    }
}
