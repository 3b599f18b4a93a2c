/*
 * Handles the user-info reply that MainPresenter.onRestart requests. On "200" it saves the data
 * under the request's token; otherwise the presenter shows the server message.
 */
package app.main2;

import android.content.Context;
import android.text.TextUtils;

import common.util.AppUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.UserInfo;

import okhttp3.Response;

import app.net.http.callback.HttpCallback;

/**
 * Sets the token used for the request on the returned UserInfo before passing it to AppUtils.saveUserInfo.
 */
public class UserInfoCallback extends HttpCallback<BaseModel<UserInfo>> {
    public final MainPresenter presenter;
    /**
     * The token the request was sent with. setToken writes it over whatever token the returned
     * data holds, before the data is saved.
     */
    public final String token;

    public UserInfoCallback(MainPresenter presenter, Context context, String token) {
        super(context);
        this.presenter = presenter;
        this.token = token;
    }

    @Override
    public void onSuccess(Response response, BaseModel<UserInfo> baseModel) {
        if (TextUtils.equals("200", baseModel.getErr_code())) {
            UserInfo info = baseModel.getData();
            info.setToken(token);
            AppUtils.saveUserInfo(info);
        } else {
            // A failure is shown through the presenter's showToast, and no data is saved.
            presenter.showToast(baseModel.getErr_msg());
        }
    }
}
