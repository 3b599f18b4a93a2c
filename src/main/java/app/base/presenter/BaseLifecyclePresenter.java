package app.base.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.model.FragmentHost;
import app.result.model.ResultBase;

import n.a.a.l_2;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseLifecyclePresenter implements LoadablePresenter {

    /**
     * False until the first load finishes and again after reset.
     */
    public boolean initialized;
    public FragmentHost view;

    public BaseLifecyclePresenter(FragmentHost view) {
        this.view = view;
    }

    public void showToast(String message) { view.showToast(message); }

    /**
     * Must be paired with unregister, which makes the matching c call on the same instance.
     */
    public void register() { n.a.a.c_2.b().b(this); }

    public Activity getActivity() {
        return view.getActivity();
    }

    public Context getContext() {
        return view.getContext();
    }

    /**
     * The flag is set only after firstLoad returns, so if firstLoad throws, the next load retries
     * firstLoad.
     */
    public void load() {
        if (!initialized) {
            firstLoad();
            initialized = true;
        } else {
            reload();
        }

    }

    /**
     * The next load calls firstLoad again instead of reload.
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
        n.a.a.c_2.b().c(this);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) { }

    public void onFinish() { }

    /**
     * Empty handler declared with ThreadMode.MAIN; subclasses override it to act on ResultBase
     * events.
     */
    @l_2(threadMode = ThreadMode.MAIN)
    public void baseEvent(ResultBase event) { }

}
