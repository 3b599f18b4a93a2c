/*
 * Sends the chosen sex to "mem/modify" with the user's token. On err_code "200" it updates the
 * cached UserInfo and closes the screen. The server message is shown as a toast on both success
 * and failure.
 */
package app.mine.sex.presenter;

import android.text.TextUtils;

import common.util.AppUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.UserInfo;

import app.base.presenter.DoubleBackExitPresenter;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.net.http.callback.HttpCallback;
import app.mine.sex.view.ModifySexView;

import okhttp3.Response;

public class ModifySexPresenter extends DoubleBackExitPresenter implements SexEditView {
    public ModifySexPresenter(ModifySexView view) {
        super(view);
    }

    public void modifySex(String sex) {
        RequestParams request = new RequestParams();
        request.tag = this;
        request.setPath("mem/modify");

        request.initParams();
        request.params.put("token", AppUtils.getToken());
        request.initParams();
        request.params.put("sex", sex);

        // The anonymous callback captures the sex argument, so the cached value changes only after
        // the server replies with "200".
        request.callback = new HttpCallback<BaseModel<String>>(getContext()) {
            @Override
            public void onSuccess(Response response, BaseModel<String> data) {
                if (TextUtils.equals("200", data.getErr_code())) {
                    UserInfo userInfo = AppUtils.getUserInfo();
                    userInfo.setSex(sex);
                    AppUtils.saveUserInfo(userInfo);

                    // The toast below still runs after finishActivity(), so the message appears as
                    // the screen closes.
                    finishActivity();
                }
                showToast(data.getErr_msg());
            }
        };
        HttpClient.getInstance().request(request);
    }
}
