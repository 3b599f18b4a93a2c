/*
 * Checks for a newer app version and offers navigation from the version screen. requestVersion
 * posts home/version with token and type "1", without caching. A "200" reply goes to
 * showUpdateDialog, which compares the installed version code with the reply's max and min. The
 * other methods only route or delegate.
 */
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
import router.RouterFacade;

import okhttp3.Response;

public class VersionPresenterImpl extends DoubleBackExitPresenter implements VersionPresenter {

    public VersionPresenterImpl(VersionView view) {
        super(view);
    }

    // 绑定新版本升级数据
    public final void showUpdateDialog(VersionModel data) {
        // A "200" reply with no data body ends here quietly.
        if (data == null) {
            return;
        }
        long versionCode = AppUtils.getVersionCode(getContext());
        // max and min must be integer strings; anything else throws NumberFormatException here.
        int currentVersion = Integer.parseInt(data.getMax());
        int minVersion = Integer.parseInt(data.getMin());
        // 仅针对新版本更新，若当前版本已经是最新版则不执行后续操作
        if (versionCode >= currentVersion) {
            return;
        }
        //否则显示升级弹框
        new VersionDialog(getContext()).bindVersion(data, !(versionCode < minVersion));
    }

    // 打开通知页面
    public void openNotification() {
        RouterFacade.build("/mine/NotifyActivity").postcard.navigation();
    }

    public void openServicePage() {
        // Only delegates to Router.logoutToLogin with both arguments null.
        Router.logoutToLogin(null, null);
    }

    // 请求新版本
    public void requestVersion() {
        RequestParams params = new RequestParams();
        params.tag = this;
        params.setPath("home/version");
        // 不缓存数据
        params.shouldCache = false;
        // 登录凭证
        String token = AppUtils.getToken();
        params.initParams();
        params.params.put("token", token);
        // type
        params.initParams();
        params.params.put("type", "1");
        // 发起请求
        params.callback = new HttpCallback<BaseModel<VersionModel>>(getContext()) {
            @Override
            public void onSuccess(Response response, BaseModel<VersionModel> data) {
                if (TextUtils.equals("200", data.getErr_code())) {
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
        RouterFacade.build("/mine/BindPhoneActivity")
                .postcard.navigation();
    }
    
}
