/*
 * Tests WebActivity against pages from the test backend, which answers any path ending in .html
 * with a page generated from its file name. open signs in first, then launches the screen with the
 * page URL in "Constant" and the title in "Title". One test checks the loaded URL, the title and
 * the "question" bridge's over() call; the other checks link handling in the WebViewClient and the
 * file chooser in the WebChromeClient.
 */
package com.belrotro.hrq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import app.web.bridge.WebBridge;

import com.belrotro.hrq.testing.AppTest;
import com.belrotro.hrq.web.WebActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** /app/WebActivity: the page, its close bridge, outside links and the file chooser. */
public class WebTest extends AppTest {

    /** /app/WebActivity with the extras its callers (WebLinkSpan, the video conventions) pass. */
    private WebActivity open(String page, String title) throws InterruptedException {
        signIn("13800000001");
        return launch(WebActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("Constant", server.url() + page).putExtra("Title", title));
    }

    @Test
    public void thePageLoadsWithItsTitleAndItsOverCallClosesTheScreen() throws Exception {
        WebActivity screen = open("/bridge/over.html", "Done");
        assertEquals(server.url() + "/bridge/over.html", shadowOf(screen.webView).getLastLoadedUrl());
        assertEquals("Done", ((TextView) screen.findViewById(R.id.title_text)).getText().toString());

        // the page's button calls question.over() on the web view's own thread
        WebBridge bridge = (WebBridge) shadowOf(screen.webView).getJavascriptInterface("question");
        // Calling over() from a separate thread and joining it keeps the call off the main looper,
        // as a page call would be; waitUntil then idles the looper until the screen is finishing.
        Thread page = new Thread(bridge::over);
        page.start();
        page.join();
        waitUntil("the screen to close", screen::isFinishing);
    }

    @Test
    public void outsideLinksGoOutAsIntentsAndTheChosenFileOrNoneReachesThePage() throws Exception {
        WebActivity screen = open("/conventions.html", "Conventions");
        WebView web = screen.webView;
        // Each non-http link must be claimed by the client and leave the app as an ACTION_VIEW
        // intent carrying the same link.
        for (String link : new String[] {"weixin://dl/business", "alipays://platformapi/startapp", "tel:10086"}) {
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
            Intent out = nextStarted();
            assertEquals(Intent.ACTION_VIEW, out.getAction());
            assertEquals(link, out.getDataString());
        }
        // A page on the backend is claimed as well but loads in the same web view, so no intent is
        // started.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.url() + "/policy.html"));
        assertEquals(server.url() + "/policy.html", shadowOf(web).getLastLoadedUrl());
        assertNull(nextStarted());

        List<Uri[]> chosen = new ArrayList<>();
        // Collects every Uri array, or null, that the screen passes back to the page.
        ValueCallback<Uri[]> page = chosen::add;
        File photo = File.createTempFile("photo", ".jpg");
        // Three bytes are written so the URI points to a file that exists.
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, page, null));
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Delivers the picker's OK result to the screen as if the photo had been chosen.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertArrayEquals(new Uri[] {Uri.fromFile(photo)}, chosen.get(0));

        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, page, null));
        // A cancelled pick with no data must still answer the page, with null, so the list grows
        // to two entries.
        shadowOf(screen).receiveResult(nextStarted(), Activity.RESULT_CANCELED, null);
        assertEquals(2, chosen.size());
        assertNull(chosen.get(1));
    }
}
