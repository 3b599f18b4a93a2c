package app.main2;

import android.content.Context;
import android.text.TextUtils;

import c.u.v;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.UserInfo;

import l.b0;

import app.net.http.callback.HttpCallback;

/**
 * Sets the token used for the request on the returned UserInfo before passing it to v.a.
 */
public class UserInfoCallback extends HttpCallback<BaseModel<UserInfo>> {
    public final MainPresenter presenter;
    public final String token;

    public UserInfoCallback(MainPresenter presenter, Context context, String token) {
        super(context);
        this.presenter = presenter;
        this.token = token;
    }

    @Override
    public void onSuccess(b0 response, BaseModel<UserInfo> baseModel) {
        // Assumes data is present whenever err_code is "200". Other codes show err_msg as a toast.
        if (TextUtils.equals("200", baseModel.getErr_code())) {
            UserInfo info = baseModel.getData();
            info.setToken(token);
            v.a(info);
        } else {
            presenter.showToast(baseModel.getErr_msg());
        }
    }
}
