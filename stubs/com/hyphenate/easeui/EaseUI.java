// Stand-in for EaseUI 3.x (com.hyphenate.easeui), not served (ease-im-kit has EaseIM instead): initialises the
// chat client if the app has not done so.
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;

public class EaseUI {

    private static final EaseUI INSTANCE = new EaseUI();
    private Context appContext;

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public synchronized boolean init(Context context, EMOptions options) {
        if (appContext != null) return true;
        appContext = context.getApplicationContext();
        if (!EMClient.getInstance().isSdkInited()) EMClient.getInstance().init(context, options == null ? new EMOptions() : options);
        return true;
    }
}
