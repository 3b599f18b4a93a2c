/*
 * Presenter that forwards messages, activity and context lookups to a DialogHost; onCreate and
 * onDestroy are empty hooks.
 */
package app.base.presenter;

import android.app.Activity;
import android.content.Context;

import app.model.DialogHost;

public class ViewPresenter implements SimplePresenter {

    public DialogHost view;

    public ViewPresenter(DialogHost view) {
        this.view = view;
    }

    /**
     * Drops the message when view is null; getActivity and getContext lack this check.
     */
    public void showMessage(String message) {
        if (view != null) view.showToast(message);
    }

    public Activity getActivity() {
        return view.getActivity();
    }

    public Context getContext() {
        return view.getContext();
    }

    public void onCreate() { }

    public void onDestroy() { }

}
