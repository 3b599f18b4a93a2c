package com.belrotro.hrq.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

import app.cache.disk.SpUtils;

import backend.BackendServer;
import common.util.AppUtils;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the job tests: the app as the manifest starts it (AppContext), pointed at the backend
 * stand-in on loopback through the hrq.server setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = new BackendServer().start();
        System.setProperty("hrq.server", server.url());
    }

    /** ARouter, the cached user and the preferences are static: Robolectric keeps them between tests. */
    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("hrq.server");
        AppUtils.userInfo = null;
        SpUtils.instances = null;
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /** Runs the main looper until the condition holds (replies come back from OkHttp's threads). */
    protected void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            Thread.sleep(20);
        }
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
