package app.web.bridge;

import android.webkit.JavascriptInterface;

/**
 * Methods here run on a WebView thread, not the UI thread.
 */
public class WebBridge {

    @JavascriptInterface
    public void over() {
        n.a.a.c_2.b().a(new OverEvent());
    }
}
