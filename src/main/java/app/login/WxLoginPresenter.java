/*
 * Runs login through WeChat. sendAuthRequest registers with the WeChat SDK and, if the WeChat app
 * is installed, sends an authorization request with scope snsapi_userinfo. loginByCode sends a
 * code to the "wxLogin" request. On err_code "200" it saves the returned user info and opens the
 * main screen; any other code shows the server message. goToPhoneLogin switches to the
 * phone-number login route instead.
 */
package app.login;

import android.text.TextUtils;

import common.util.AppUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.UserInfo;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.Response;

import app.base.presenter.DoubleBackExitPresenter;
import app.cache.disk.DiskCache;
import app.login.view.LoginBaseView;
import app.net.http.callback.HttpCallback;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import router.RouterFacade;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

public class WxLoginPresenter extends DoubleBackExitPresenter implements WxLoginView {

    /**
     * Replaced by every sendAuthRequest call and null before the first one.
     */
    public IWXAPI api;

    public WxLoginPresenter(LoginBaseView baseForm) {
        super(baseForm);
    }

    public void loginByCode(String code) {
        // The body sends the code, a fixed type "1" and device "android". The request is tagged
        // with this presenter.
        RequestParams params = RouterFacade.newRequest("wxLogin");
        params.tag = this;
        params.initParams();
        params.params.put("code", code);
        params.initParams();
        params.params.put("type", "1");
        params.initParams();
        params.params.put("device", "android");
        params.callback = new HttpCallback<BaseModel<UserInfo>>(getContext()) {
            @Override
            public void onSuccess(Response response, BaseModel<UserInfo> baseModel) {
                // The same "200" rule as phone login decides between saving the user and showing
                // err_msg.
                if (TextUtils.equals("200", baseModel.getErr_code())) {
                    AppUtils.saveUserInfo(baseModel.getData());
                    goToMain();
                } else {
                    showToast(baseModel.getErr_msg());
                }
            }
        };
        HttpClient.getInstance().request(params);
    }

    /**
     * Writes "iSReadAgreement" = "1" to DiskCache inside the NavCallback. Keep the key's exact
     * casing, or lookups of it will not match.
     */
    public void goToMain() {
        // Unlike the phone login presenter, this path does not finish the current activity when
        // the route arrives.
        RouterFacade.build("/app/MainActivity").postcard
                .navigation(getContext(), new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        DiskCache diskCache = DiskCache.getInstance(getContext());
                        diskCache.put("iSReadAgreement", "1");
                    }
                });
    }

    public void goToPhoneLogin() {
        RouterFacade.build("/app/PhoneLoginActivity").postcard.navigation();
    }

    public void sendAuthRequest() {

        // A new API object is created and registered on every call, so api always holds the most
        // recent one.
        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // When the WeChat app is missing, no request is sent: a toast is shown and the method
        // returns.
        if (!api.isWXAppInstalled()) {
            showToast("请先安装微信");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks WeChat for user-info scope. WeChat returns the state value "login"
        // with its response.
        req.scope = "snsapi_userinfo";
        req.state = "login";
        api.sendReq(req);
    }

}
