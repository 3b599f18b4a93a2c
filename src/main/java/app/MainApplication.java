/*
 * Holds the application object in a static field set in onCreate, plus the currentActivity field
 * that the lifecycle tracker keeps. initRouter configures ARouter and only then registers the
 * tracker, so currentActivity stays null until initRouter has been called.
 */
package app;

import android.app.Activity;
import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import common.util.AppUtils;

public class MainApplication extends Application {
    public static MainApplication instance;
    public Activity currentActivity;

    public static MainApplication getInstance() {
        if (instance == null) {
            synchronized (MainApplication.class) {
                if (instance == null) {
                    instance = new MainApplication();
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void initRouter() {
        // ARouter's log and debug switches only take effect when set before init.
        if (AppUtils.debugMode) {
            ARouter.openLog();
            ARouter.openDebug();
            ARouter.printStackTrace();
        }
        // one-time router initialisation, then the interceptor service lookup
        ARouter.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
    }
}
