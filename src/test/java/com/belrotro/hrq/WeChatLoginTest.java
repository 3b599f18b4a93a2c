/*
 * Tests WeChat sign-in on Robolectric against the in-memory backend that AppTest starts for each
 * test. Without WeChat installed, the login button shows a toast and starts nothing; with a
 * simulated auth reply, WXEntryActivity hands the code to LoginActivity, which signs in and goes
 * on to MainActivity.
 */
package com.belrotro.hrq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import com.belrotro.hrq.login.view.LoginActivity;
import com.belrotro.hrq.main.view.MainActivity;
import com.belrotro.hrq.testing.AppTest;
import com.belrotro.hrq.wxapi.WXEntryActivity;


import common.util.AppUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class WeChatLoginTest extends AppTest {

    @Test
    public void withoutWeChatTheButtonOnlyAsksToInstallIt() {
        LoginActivity login = launch(LoginActivity.class, launcher());
        login.findViewById(R.id.wechat_login_button).performClick();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv);
        // The text is read from the app's own toast view (toast_tv), not from the plain toast
        // text.
        assertEquals("\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1", toast.getText().toString());
        // Null means no activity at all was started after the click.
        assertNull("something was sent to WeChat", nextStarted());
    }

    @Test
    public void weChatsAuthCodeSignsInThroughWXEntryActivity() throws Exception {
        weChatReplies("0a1b2c", "login");
        Intent fromWeChat = nextStarted();
        assertEquals(WXEntryActivity.class.getName(), fromWeChat.getComponent().getClassName());

        launch(WXEntryActivity.class, fromWeChat);
        Intent toLogin = nextStarted();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        launch(LoginActivity.class, toLogin);
        // Idles the main looper for up to 10 seconds until the wxLogin reply has stored a token.
        waitUntil("wxLogin", () -> !AppUtils.getToken().isEmpty());
        // The backend derives the openid as "wx_" plus the code, so code "0a1b2c" gives
        // "wx_0a1b2c" on the signed-in user.
        assertEquals("wx_0a1b2c", server.users.get(AppUtils.getUserInfo().getId()).get("bind_openid"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * The same intent the home screen would use to start the app.
     */
    private static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }
}
