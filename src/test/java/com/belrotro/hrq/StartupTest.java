/*
 * Checks the startup wiring: the manifest's application class is AppContext, the launcher activity
 * is LoginActivity, the router resolves a route path to its activity class, and the login screen
 * shows both agreement links and leads to phone login.
 */
package com.belrotro.hrq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.belrotro.hrq.login.view.LoginActivity;
import com.belrotro.hrq.login.view.PhoneLoginActivity;
import com.belrotro.hrq.testing.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartupTest extends AppTest {

    @Test
    public void manifestStartsAppContextAndTheLoginScreenLeadsToPhoneLogin() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppContext);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        // AppContext.onCreate set up the router: its tables come from the @Route annotations
        Postcard postcard = new Postcard("/mine/SettingActivity", "mine");
        // completion fills the postcard's destination from the router's tables, which works only
        // once AppContext has set the router up.
        LogisticsCenter.completion(postcard);
        assertEquals("com.belrotro.hrq.mine.setting.view.SettingActivity", postcard.getDestination().getName());

        LoginActivity login = launch(LoginActivity.class, launch);
        String agreement = ((TextView) login.findViewById(R.id.agreement_text)).getText().toString();
        assertTrue(agreement, agreement.contains(login.getString(R.string.policy_url)));
        assertTrue(agreement, agreement.contains(login.getString(R.string.privacy_url)));
        assertNotNull(login.findViewById(R.id.wechat_login_button));

        // The click must start PhoneLoginActivity; nextStarted returns null if it started nothing,
        // and the assertNotNull message then reports that.
        login.findViewById(R.id.phone_login_button).performClick();
        Intent next = nextStarted();
        assertNotNull("phone login opened nothing", next);
        assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
