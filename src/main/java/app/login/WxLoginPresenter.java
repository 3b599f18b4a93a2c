package app.login;

import android.text.TextUtils;

import c.u.v;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.UserInfo;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import l.b0;

import app.base.presenter.DoubleBackExitPresenter;
import app.cache.disk.DiskCache;
import app.login.view.LoginBaseView;
import app.net.http.callback.HttpCallback;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.support.RouterFacade;

import e.a.a.a.b.a;
import e.a.a.a.b.b.b;

public class WxLoginPresenter extends DoubleBackExitPresenter implements WxLoginView {

    public IWXAPI api;

    public WxLoginPresenter(LoginBaseView baseForm) {
        super(baseForm);
    }

    /**
     * Posts the code to "wxLogin" with type "1" and device "android".
     */
    public void loginByCode(String code) {
        RequestParams params = RouterFacade.newRequest("wxLogin");
        params.tag = this;
        params.initParams();
        params.params.put("code", code);
        params.initParams();
        params.params.put("type", "1");
        params.initParams();
        params.params.put("device", "android");
        params.callback = new HttpCallback<BaseModel<UserInfo>>(getContext2()) {
            @Override
            public void onSuccess(b0 response, BaseModel<UserInfo> baseModel) {
                // Only the string err_code "200" counts as success. Any other value, including
                // null, shows err_msg instead.
                if (TextUtils.equals("200", baseModel.getErr_code())) {
                    v.a(baseModel.getData());
                    goToMain();
                } else {
                    showToast(baseModel.getErr_msg());
                }
            }
        };
        HttpClient.getInstance().request(params);
    }

    /**
     * Writes "iSReadAgreement" = "1" to DiskCache inside the b callback. Keep the key's exact
     * casing, or lookups of it will not match.
     */
    public void goToMain() {
        RouterFacade.route("/app/MainActivity").postcard
                .a(getContext2(), new b() {
                    @Override
                    public void a(a postcard) {
                        DiskCache diskCache = DiskCache.getInstance(getContext2());
                        diskCache.put("iSReadAgreement", "1");
                    }
                });
    }

    public void goToPhoneLogin() {
        RouterFacade.route("/app/PhoneLoginActivity").postcard.a();
    }

    /**
     * A new IWXAPI is created and registered on every call. If WeChat is not installed, a toast is
     * shown and no request is sent.
     */
    public void sendAuthRequest() {

        api = WXAPIFactory.createWXAPI(getContext2(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            showToast("请先安装微信");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns state unchanged with its response, so "login" marks the reply as coming
        // from this request.
        req.state = "login";
        api.sendReq(req);
    }

}
