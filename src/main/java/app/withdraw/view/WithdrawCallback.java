/*
 * Shows the server's message as a toast for every withdrawal reply that reaches onSuccess. It does
 * not check for a "200" code, and it updates nothing else.
 */
package app.withdraw.view;

import android.content.Context;

import app.net.http.callback.HttpCallback;

import cn.net.eldarix.base.http.model.BaseModel;

import okhttp3.Response;

/**
 * 提现请求回调
 */
public class WithdrawCallback extends HttpCallback<BaseModel<String>> {
    public final WithdrawPresenter presenter;

    public WithdrawCallback(WithdrawPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response response, BaseModel<String> model) {
        presenter.showToast(model.getErr_msg());
    }
}
