/*
 * Abstract presenter that forwards toast, activity and context calls to its FragmentHost and
 * splits loading into firstLoad and reload from LoadablePresenter. register and unregister put the
 * instance on and off the default EventBus, where baseEvent receives ResultBase events on the main
 * thread. All lifecycle hooks are empty defaults.
 */
package app.base.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.model.FragmentHost;
import app.result.model.ResultBase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseLifecyclePresenter implements LoadablePresenter {

    /**
     * Set only after firstLoad returns, so if firstLoad throws, the next load tries firstLoad
     * again.
     */
    public boolean initialized;
    public FragmentHost view;

    public BaseLifecyclePresenter(FragmentHost view) {
        this.view = view;
    }

    public void showToast(String message) { view.showToast(message); }

    /**
     * Must be paired with unregister, which undoes it on the same instance.
     */
    public void register() { EventBus.getDefault().register(this); }

    public Activity getActivity() {
        return view.getActivity();
    }

    public Context getContext() {
        return view.getContext();
    }

    public void load() {
        if (!initialized) {
            firstLoad();
            initialized = true;
        } else {
            reload();
        }

    }

    /**
     * Clearing the flag makes the next load run firstLoad again.
     */
    public void reset() {
        initialized = false;
    }

    public void onCreateView() { }

    public void onStart() { }

    public void onStop() { }

    public void onResume() { }

    public void onPause() { }

    public void onDestroyView() { }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) { }

    public void onFinish() { }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(ResultBase event) { }

}
