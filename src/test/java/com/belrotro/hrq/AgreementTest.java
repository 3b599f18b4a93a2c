/*
 * Robolectric tests of the agreement on the login screen. The first test checks that its text
 * holds two link spans, each covering its localized page name. Each link opens WebActivity with
 * the server's policy or privacy URL and the page title, and the launched page loads that URL and
 * shows that title. The second test checks that both login buttons only show a toast while the
 * agreement is unticked, and that ticking it lets the phone login start.
 */
package com.belrotro.hrq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import app.link.WebLinkSpan;

import com.belrotro.hrq.login.view.LoginActivity;
import com.belrotro.hrq.login.view.PhoneLoginActivity;
import com.belrotro.hrq.testing.AppTest;
import com.belrotro.hrq.web.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AgreementTest extends AppTest {

    @Test
    public void agreementLinksOpenThePolicyAndPrivacyPagesOfTheServer() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        TextView agreement = login.findViewById(R.id.agreement_text);
        Spanned text = (Spanned) agreement.getText();
        // The loop pairs links[i] with pages[i] and names[i], so the order of the returned spans
        // decides which page each link is checked against.
        WebLinkSpan[] links = text.getSpans(0, text.length(), WebLinkSpan.class);
        assertEquals(2, links.length);
        // taps on the text reach the links (Robolectric's text geometry is too rough to aim a tap)
        assertTrue(agreement.getMovementMethod() instanceof LinkMovementMethod);
        String[] pages = {"/policy.html", "/privacy.html"};
        int[] names = {R.string.policy_url, R.string.privacy_url};
        for (int i = 0; i < 2; i++) {
            // The text each span covers must equal the localized name of the page it opens.
            assertEquals(login.getString(names[i]),
                    text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            links[i].onClick(agreement);
            Intent web = nextStarted();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            // The URL travels in the "Constant" extra and the header text in "Title"; launching
            // WebActivity with this very intent then checks that the page uses both.
            assertEquals(server.url() + pages[i], web.getStringExtra("Constant"));
            assertEquals(login.getString(names[i]), web.getStringExtra("Title"));

            WebActivity page = launch(WebActivity.class, web);
            assertEquals(server.url() + pages[i], shadowOf(page.webView).getLastLoadedUrl());
            assertEquals(login.getString(names[i]), ((TextView) page.findViewById(R.id.title_text)).getText().toString());
        }
    }

    @Test
    public void withoutTheAgreementTickedNeitherLoginButtonOpensAnything() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        // Clicking the image toggles the tick. This click leaves the agreement unticked, and the
        // click further down ticks it again.
        login.findViewById(R.id.image).performClick();
        for (int button : new int[] {R.id.phone_login_button, R.id.wechat_login_button}) {
            // The count is taken before each button, so each click must add exactly one toast,
            // with no more and no fewer.
            int toasts = ShadowToast.shownToastCount();
            login.findViewById(button).performClick();
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            // The toast has a custom view, and its text is read from the base library's toast_tv
            // view.
            TextView toast = ShadowToast.getLatestToast().getView().findViewById(cn.com.eldarix.base.R.id.toast_tv);
            assertEquals(login.getString(R.string.agreement_unaccept), toast.getText().toString());
            // Nothing may be started while the agreement is unticked.
            assertNull(nextStarted());
        }
        // ticked again, the phone login opens
        login.findViewById(R.id.image).performClick();
        login.findViewById(R.id.phone_login_button).performClick();
        assertEquals(PhoneLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
