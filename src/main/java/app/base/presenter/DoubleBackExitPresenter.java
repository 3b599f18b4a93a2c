/*
 * Activity presenter that routes toasts, strings, context and activity lookups through an
 * ActivityHost, and can make the back key need two quick presses to finish the activity.
 * registerActivity adds the host activity to the shared ActivityStack and subscribes this instance
 * to the default EventBus, while unregister only unsubscribes. Lifecycle hooks and the ResultBase
 * handler are empty.
 */
package app.base.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import app.model.ActivityHost;
import app.result.model.ResultBase;
import app.util.ActivityStack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DoubleBackExitPresenter implements ActivityPresenter {
    public ActivityHost view;

    /**
     * Starts false and nothing in this class sets it, so handleBackKey returns -1 until a caller
     * sets it true.
     */
    public boolean exitArmed = false;

    public long lastBackTime = 0L;

    public DoubleBackExitPresenter(ActivityHost view) {
        this.view = view;
    }

    public void startActivity(Intent intent) {
        getActivity().startActivity(intent);
    }

    public int handleBackKey(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK && exitArmed) {
            long now = System.currentTimeMillis();
            // Presses 1500 ms or more apart only record the time; e.g. presses at 10000 and 11000
            // ms are 1000 apart, so the second finishes the activity. With lastBackTime at 0, the
            // first press only records.
            if (now - lastBackTime >= 1500L) {
                lastBackTime = now;
            } else {
                finishActivity();
            }
            // Returned whether or not the activity was finished; -1 means another key or disarmed.
            return 1;    // intercepted
        }
        return -1;    // default
    }

    public void showMessageRes(int msgResId) {
        showToast(getString(msgResId));
    }

    public void registerActivity() {
        ActivityStack.getInstance().trimMemory(9999);
        ActivityStack stack = ActivityStack.getInstance();
        Activity activity = getActivity();
        stack.getActivities().add(activity);
        EventBus.getDefault().register(this);
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    public void finishActivity() {
        getActivity().finish();
    }

    public void showToast(String message) {
        if (view != null) view.showToast(message);
    }

    public Context getContext() {
        return view.getContext();
    }

    public String getString(int resId) {
        return getActivity().getString(resId);
    }

    public Activity getActivity() {
        return view.getActivity();
    }

    public void onStart() { }

    public void onResume() { }

    public void onPause() { }

    public void onStop() { }

    public void onRestart() { }

    public void onSaveState() { }

    public void onActivityResult(int requestCode, int resultCode, Intent data) { }

    public void onNewIntent() { }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(ResultBase event) { }

}
