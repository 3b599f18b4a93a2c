package com.belrotro.hrq.testing;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import app.cache.disk.SpUtils;
import app.net.request.HttpClient;
import app.ui.listener.SafeClickListener;

import backend.BackendServer;
import cn.net.eldarix.base.model.UserInfo;
import com.belrotro.hrq.login.view.LoginActivity;
import com.belrotro.hrq.main.view.MainActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import common.util.AppUtils;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the job tests: the app as the manifest starts it (AppContext), pointed at the backend
 * stand-in on loopback through the hrq.server setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer server;
    /** The main screen of a signed-in start (signIn). */
    protected MainActivity main;

    @Before
    public void startServer() throws Exception {
        server = new BackendServer().start();
        System.setProperty("hrq.server", server.url());
    }

    /** ARouter, the cached user and the preferences are static: Robolectric keeps them between tests. */
    @After
    public void stopServer() throws Exception {
        settle(); // replies still on their way would land in the next test's main looper
        server.stop();
        System.clearProperty("hrq.server");
        AppUtils.userInfo = null;
        SpUtils.instances = null;
        SafeClickListener.lastClickTime = 0L;
        // the screens of this test stay registered on the default bus: the next test gets a new one
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /** Waits until no request is in flight and their replies have landed. */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 250 && HttpClient.client != null
                && HttpClient.client.dispatcher().runningCallsCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (replies come back from OkHttp's threads). */
    protected void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean met;
            try {
                met = condition.getAsBoolean();
            } catch (RuntimeException notYet) { // a screen not yet built: wait on, unless time is up
                if (System.currentTimeMillis() > end) throw notYet;
                met = false;
            }
            if (met) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    /**
     * A signed-in start: a user of the stand-in stored as the app stores it, then the launcher
     * (LoginActivity), which goes on to MainActivity. Returns the stand-in's user.
     */
    protected Map<String, Object> signIn(String phone) throws InterruptedException {
        Map<String, Object> user = server.addUser(phone);
        AppUtils.saveUserInfo(new Gson().fromJson(new Gson().toJson(user), UserInfo.class));
        AppUtils.userInfo = null; // a new start reads the user back from the store
        launch(LoginActivity.class, new Intent());
        main = launch(MainActivity.class, nextStarted());
        settle(); // the start's own requests land before the test changes the stand-in
        return user;
    }

    /** SafeClickListener drops a click that comes within 100 ms of the one before. */
    protected static void click(View view) throws InterruptedException {
        Thread.sleep(150);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast: the app's toasts carry their own view (ToastUtils), with the text in toast_tv. */
    protected static String toast() {
        if (ShadowToast.getLatestToast() == null) return null;
        View view = ShadowToast.getLatestToast().getView();
        return view == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) view.findViewById(com.belrotro.hrq.R.id.toast_tv)).getText().toString();
    }

    /**
     * What WeChat sends back after the user allowed the auth: a SendAuth.Resp in the extras, passed
     * the way the SDK's own channel passes messages (checksum, token key).
     */
    protected static void weChatReplies(String code, String state) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity the app started (by ARouter or directly), or null. */
    protected Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
