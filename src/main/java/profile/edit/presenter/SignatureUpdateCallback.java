/*
 * Handles the server reply to a signature change. When err_code equals the string "200", the
 * signature kept since construction is written into the saved UserInfo and the edit screen is
 * closed through the presenter. The server's err_msg is shown as a toast whatever the code.
 */
package profile.edit.presenter;

import android.content.Context;
import android.text.TextUtils;

import common.util.AppUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.UserInfo;

import app.net.http.callback.HttpCallback;

import okhttp3.Response;

/**
 * 个性签名更新回调
 */
public class SignatureUpdateCallback extends HttpCallback<BaseModel<String>> {

    public final ProfileEditPresenter presenter;
    public final String signature;

    public SignatureUpdateCallback(ProfileEditPresenter presenter, Context context, String signature) {
        super(context);
        this.presenter = presenter;
        this.signature = signature;
    }

    @Override
    public void onSuccess(Response http, BaseModel<String> response) {
        // 解析成功，可获取详细的业务相关信息
        if (TextUtils.equals("200", response.getErr_code())) {
            // The stored user info is read, changed and saved back, so the saved copy carries the
            // new signature.
            UserInfo userInfo = AppUtils.getUserInfo();
            userInfo.setSignature(signature);
            AppUtils.saveUserInfo(userInfo);
            presenter.finishActivity();
        }
        presenter.showToast(response.getErr_msg());
    }

}
