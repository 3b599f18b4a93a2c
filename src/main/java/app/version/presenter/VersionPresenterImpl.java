package app.version.presenter;

import android.text.TextUtils;

import common.util.AppUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.VersionModel;

import app.version.view.VersionView;
import app.base.presenter.DoubleBackExitPresenter;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.net.http.callback.HttpCallback;
import app.route.Router;
import app.version.update.VersionDialog;
import support.Shortcuts;

import l.b0;

public class VersionPresenterImpl extends DoubleBackExitPresenter implements VersionPresenter {

    public VersionPresenterImpl(VersionView view) {
        super(view);
    }

    // 绑定新版本升级数据
    public final void showUpdateDialog(VersionModel data) {
        // Max and min must be numeric strings, or parseInt throws.
        if (data == null) {
            return;
        }
        long versionCode = AppUtils.getVersionCode(getContext2());
        int currentVersion = Integer.parseInt(data.getMax());
        int minVersion = Integer.parseInt(data.getMin());
        // 仅针对新版本更新，若当前版本已经是最新版则不执行后续操作
        if (versionCode >= currentVersion) {
            return;
        }
        //否则显示升级弹框
        new VersionDialog(getContext2()).bindVersion(data, !(versionCode < minVersion));
    }

    // 打开通知页面
    public void openNotification() {
        Shortcuts.route("/mine/NotifyActivity").postcard.a();
    }

    public void openServicePage() {
        Router.logoutToLogin(null, null);
    }

    // 请求新版本
    public void requestVersion() {
        RequestParams params = new RequestParams();
        params.tag = this;
        params.setPath("home/version");
        // 不缓存数据
        params.cache = false;
        // 登录凭证
        String token = AppUtils.getToken();
        params.initParams();
        params.paramMap.put("token", token);
        // type
        params.initParams();
        params.paramMap.put("type", "1");
        // 发起请求
        params.callback = new HttpCallback<BaseModel<VersionModel>>(getContext2()) {
            @Override
            public void onSuccess(b0 response, Object data0) {
                BaseModel<VersionModel> data = (BaseModel<VersionModel>) data0; 
                if (TextUtils.equals("200", data.getErr_code())) {
                    // A null payload returns early inside showUpdateDialog.
                    showUpdateDialog(data.getData());
                } else {
                    showToast(data.getErr_msg());
                }
            }
        };
        HttpClient.getInstance().request(params);
    }

    /**
     * 打开绑定手机号
     */
    public void openBindPhone() {
        Shortcuts.route("/mine/BindPhoneActivity")
                .postcard.a();
    }
    
}
