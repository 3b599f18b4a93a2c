/*
 * Receives WeChat SDK callbacks. Each launch or new intent is passed to the IWXAPI, which calls
 * onResp, and the activity then finishes right away. A successful SendAuth result is routed by its
 * state to either the login screen or the withdrawals screen.
 */
package com.belrotro.hrq.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat hands its answers to <package>.wxapi.WXEntryActivity: an auth code for login goes on to
 * LoginActivity as Action "999" + Code, one for binding the withdrawal account to WithdrawalsActivity.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onNewIntent uses this field, which is set here before any new intent can arrive.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.handleIntent(getIntent(), this);
        // finish follows handleIntent so the activity does not stay on screen.
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled, denied and non-auth responses fall through, and nothing is routed.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            SendAuth.Resp auth = (SendAuth.Resp) resp;
            // A null state, or any state other than "login", takes the withdrawals branch.
            if ("login".equals(auth.state)) {
                ARouter.getInstance().build("/app/LoginActivity")
                        .withString("Action", "999").withString("Code", auth.code).navigation();
            } else {
                ARouter.getInstance().build("/app/WithdrawalsActivity")
                        .withString("Code", auth.code).navigation();
            }
        }
    }
}
