/*
 * Covers both ends of a stored session: a user saved from a login reply sends the login screen
 * straight on to the main screen, and a 402 reply to a request made with an unknown token clears
 * the user and reopens login with an expired notice. Each test stores its user through
 * AppUtils.saveUserInfo before any screen starts, then follows the started intents.
 */
package com.belrotro.hrq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.cache.disk.DiskCache;
import app.ui.dialog.ios.IosDialog;

import cn.net.eldarix.base.model.UserInfo;

import com.belrotro.hrq.login.view.LoginActivity;
import com.belrotro.hrq.mine.setting.view.SettingActivity;
import com.belrotro.hrq.testing.AppTest;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import common.util.AppUtils;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SessionTest extends AppTest {

    @Test
    public void aStoredSessionGoesStraightOnToMain() throws Exception {
        // a user signed in on the stand-in (WeChat login), stored as the app stores it
        String reply = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/api/client/wxLogin")
                .post(RequestBody.create("code=resume&type=1&device=android&",
                        MediaType.parse("application/x-www-form-urlencoded"))).build()).execute().body().string();
        // Only the "data" object of the reply is turned into a UserInfo, and it is saved the same
        // way the app saves a signed-in user.
        AppUtils.saveUserInfo(new Gson().fromJson(JsonParser.parseString(reply).getAsJsonObject().get("data"), UserInfo.class));
        AppUtils.userInfo = null; // a new start reads the user back from the store

        // With a stored user, the login screen starts the main screen by itself with no tap, and
        // records iSReadAgreement as "1" in the disk cache.
        LoginActivity login = launch(LoginActivity.class, new Intent());
        Intent main = nextStarted();
        assertEquals("com.belrotro.hrq.main.view.MainActivity", main.getComponent().getClassName());
        assertEquals("1", DiskCache.getInstance(login).get("iSReadAgreement"));
    }

    @Test
    public void aReplyOf402ClearsTheUserAndTheLoginScreenSaysTheSessionExpired() throws Exception {
        UserInfo user = new UserInfo();
        user.phone = "13800000000";
        // A token the server has not issued makes its reply 402.
        user.token = "unknown-token";
        AppUtils.saveUserInfo(user);
        // the settings screen asks home/version with the stored token; the stand-in answers 402
        SettingActivity setting = launch(SettingActivity.class, new Intent());
        setting.findViewById(com.belrotro.hrq.mine.R.id.tv_setting_version_code).performClick();
        // A one-element array lets the lambda hand back the intent it found, since a lambda may
        // only capture effectively final locals; polling is needed because the login screen starts
        // only after the reply arrives.
        Intent[] started = new Intent[1];
        waitUntil("the login screen", () ->
                (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);

        assertEquals(LoginActivity.class.getName(), started[0].getComponent().getClassName());
        // The login intent carries "402" as its Action, the setting screen finishes and the stored
        // user is gone.
        assertEquals("402", started[0].getStringExtra("Action"));
        assertTrue(setting.isFinishing());
        assertNull(AppUtils.getUserInfo());

        // Opened with that intent, the login screen shows the expired-session message in a dialog
        // and goes on to no other screen.
        LoginActivity login = launch(LoginActivity.class, started[0]);
        IosDialog dialog = (IosDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(login.getString(R.string.login_info_expired),
                ((TextView) dialog.findViewById(cn.com.eldarix.base.R.id.tv_ios_message)).getText().toString());
        assertNull(nextStarted());
    }
}
