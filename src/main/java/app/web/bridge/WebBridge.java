/*
 * Lets WebView script call over(), which posts a new OverEvent on the default EventBus.
 */
package app.web.bridge;

import android.webkit.JavascriptInterface;

import org.greenrobot.eventbus.EventBus;

public class WebBridge {

    @JavascriptInterface
    public void over() {
        EventBus.getDefault().post(new OverEvent());
    }
}
