/*
 * Handles the "mem/info" reply for MinePresenter. On err_code "200" it stores the returned
 * UserInfo as the cached user; otherwise it shows the server message. release() then redraws the
 * profile and clears needRefresh.
 */
package app.mine.main.presenter;

import android.content.Context;
import android.text.TextUtils;

import common.util.AppUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.UserInfo;

import app.net.http.callback.HttpCallback;

import okhttp3.Response;

public class UserInfoLoadCallback extends HttpCallback<BaseModel<UserInfo>> {
    public final MinePresenter presenter;
    public final String token;

    public UserInfoLoadCallback(MinePresenter p, Context context, String token) {
        super(context);
        presenter = p;
        this.token = token;
    }

    @Override
    public void onSuccess(Response response, BaseModel<UserInfo> data) {
        if (TextUtils.equals("200", data.getErr_code())) {
            UserInfo userInfo = data.getData();
            // The returned user is stamped with the token this request sent before it is saved.
            userInfo.setToken(token);
            AppUtils.saveUserInfo(userInfo);
        } else {
            presenter.showToast(data.getErr_msg());
        }
    }

    @Override
    public void release() {
        super.release();
        presenter.refreshViews();
        presenter.needRefresh = false;
    }
}
