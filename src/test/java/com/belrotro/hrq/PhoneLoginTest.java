/*
 * Covers SMS login from the launcher: the launch intent opens LoginActivity, its phone button
 * leads to PhoneLoginActivity, and a code read back from the server logs in and starts
 * MainActivity. The first test follows the whole path: the send-code countdown, a stored token
 * equal to the server's, the main tabs, and the chat client's current user. The second shows that
 * malformed numbers send nothing and that a wrong code stores no token. openPhoneLogin() and the
 * delayed click() serve both tests.
 */
package com.belrotro.hrq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.belrotro.hrq.login.view.LoginActivity;
import com.belrotro.hrq.login.view.PhoneLoginActivity;
import com.belrotro.hrq.main.view.MainActivity;
import com.belrotro.hrq.testing.AppTest;
import com.hyphenate.chat.EMClient;


import common.util.AppUtils;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PhoneLoginTest extends AppTest {

    /**
     * Eleven digits starting with 1; the second test's bad numbers break this once by length and
     * once by first digit.
     */
    private static final String PHONE = "13800138000";

    @Test
    public void smsCodeLogsInAndMainStartsWithItsTabs() throws Exception {
        PhoneLoginActivity screen = openPhoneLogin();
        screen.phoneEdit.setText(PHONE);
        click(screen.sendCodeButton);
        // Sending disables the button for a countdown whose label is digits followed by s.
        waitUntil("the countdown", () -> !screen.sendCodeButton.isEnabled());
        assertNotNull("the stand-in sent no SMS", server.smsCode(PHONE));
        assertTrue(screen.sendCodeButton.getText().toString(), screen.sendCodeButton.getText().toString().matches("[0-9]+s"));

        screen.codeEdit.setText(server.smsCode(PHONE));
        // Typing the code must leave the countdown running.
        assertFalse("typing the code reset the countdown", screen.sendCodeButton.isEnabled());
        // Sixty seconds of main-looper time run the countdown out, after which the original label
        // and the enabled button come back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(screen.getString(R.string.app_get_code), screen.sendCodeButton.getText().toString());
        assertTrue(screen.sendCodeButton.isEnabled());
        assertTrue(screen.loginButton.isEnabled());
        click(screen.loginButton);
        // An empty token means logged out, so a non-empty one marks the login as done.
        waitUntil("the login", () -> !AppUtils.getToken().isEmpty());
        String id = AppUtils.getUserInfo().getId();
        assertEquals(PHONE, server.users.get(id).get("phone"));
        assertEquals(server.users.get(id).get("token"), AppUtils.getToken());
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(screen.isFinishing());

        MainActivity home = launch(MainActivity.class, main);
        // Once started, MainActivity must have called both mem/info and home/version on the
        // server.
        waitUntil("mem/info and home/version", () -> server.calls.containsAll(Arrays.asList("mem/info", "home/version")));
        String[] tabs = new String[home.tabLayout.getTabCount()];
        for (int i = 0; i < tabs.length; i++) tabs[i] = home.tabLayout.getTitleView(i).getText().toString();
        assertEquals(Arrays.asList(home.getString(R.string.home), home.getString(R.string.tribe),
                home.getString(R.string.message), home.getString(R.string.mine)), Arrays.asList(tabs));
        // The chat client is logged in under the app's user id.
        assertEquals(id, EMClient.getInstance().getCurrentUser());
        assertFalse(home.isFinishing());
    }

    @Test
    public void badPhoneSendsNothingAndWrongCodeStoresNothing() throws Exception {
        PhoneLoginActivity screen = openPhoneLogin();
        // A ten-digit number and an eleven-digit one starting with 2: each keeps the button
        // disabled, and a click anyway only shows the format-error toast.
        for (String phone : new String[] {"1380013800", "23800138000"}) {
            screen.phoneEdit.setText(phone);
            assertFalse(phone, screen.sendCodeButton.isEnabled());
            click(screen.sendCodeButton);
            assertEquals("\u624b\u673a\u53f7\u7801\u683c\u5f0f\u4e0d\u6b63\u786e", toast());
        }
        // After the looper has run out its tasks, the server must have seen no call at all.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.calls.toString(), server.calls.isEmpty());

        screen.phoneEdit.setText(PHONE);
        click(screen.sendCodeButton);
        waitUntil("the SMS", () -> server.smsCode(PHONE) != null && !screen.sendCodeButton.isEnabled());
        // Any code but the real one will do; choosing between two fixed values makes a mismatch
        // certain.
        screen.codeEdit.setText(server.smsCode(PHONE).equals("000000") ? "111111" : "000000");
        click(screen.loginButton);
        waitUntil("the refusal", () -> "Wrong verification code".equals(toast()));
        assertEquals("", AppUtils.getToken());
        // No screen is started after the refusal.
        assertNull(nextStarted());
        assertFalse(screen.isFinishing());
    }

    private PhoneLoginActivity openPhoneLogin() {
        // The app's own launcher intent is used so that LoginActivity starts as it would from the
        // home screen.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        launch(LoginActivity.class, launcher).findViewById(R.id.phone_login_button).performClick();
        return launch(PhoneLoginActivity.class, nextStarted());
    }

    /** SafeClickListener drops a click that comes within 100 ms of the one before. */
    private static void click(TextView button) throws InterruptedException {
        // Without the pause, a click right after the one before would be dropped, and the test
        // would wait on a step that never happens.
        Thread.sleep(150);
        button.performClick();
    }

    /** The app's toasts carry their own view (ToastUtils), with the text in toast_tv. */}
