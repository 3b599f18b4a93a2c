/*
 * Keeps MainApplication.currentActivity pointing at the activity most recently created, started or
 * resumed. Those three callbacks always overwrite the field. Pause, stop and save-state callbacks
 * only fill it when it is null. Destroy clears it only when the destroyed activity is the one
 * held.
 */
package app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 活动生命周期回调
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * The application whose currentActivity field every callback reads and writes; lifecycle
     * callbacks arrive on the main thread.
     */
    public final MainApplication app;

    public ActivityLifecycleTracker(MainApplication app) {
        this.app = app;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        app.currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        app.currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        app.currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (app.currentActivity == null) {
            app.currentActivity = activity;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (app.currentActivity == null) {
            app.currentActivity = activity;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        if (app.currentActivity == null) {
            app.currentActivity = activity;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Identity check matters: if A is resumed, then B is created (current = B), and A is later
        // destroyed, B stays current.
        if (app.currentActivity == activity) {
            app.currentActivity = null;
        }
    }
}
