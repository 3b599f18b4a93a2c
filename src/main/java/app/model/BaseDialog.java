/*
 * Base class for the app's dialogs. It creates a ViewPresenter during construction. In onCreate it
 * drops the title, clears the decor view's padding and background, and caches the window and
 * owning activity, then calls the subclass's initView to set content. Content is sized to wrap its
 * layout unless setContentAndSize gives explicit dimensions, and show and dismiss notify the
 * presenter when one exists.
 */
package app.model;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import app.base.presenter.ViewPresenter;
import app.util.ToastUtils;

public abstract class BaseDialog extends Dialog implements DialogHost {
    public final ViewPresenter presenter;
    public Context context;
    public Activity activity;
    public Window window;
    public View rootView;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // Runs inside the base constructor, so subclass field initializers and constructor bodies
        // have not run yet when createPresenter is called.
        presenter = createPresenter();
    }

    @Override
    public void showToast(String toastText) {
        ToastUtils.showToast(context, toastText, Toast.LENGTH_SHORT);
    }

    public String getString2(@StringRes int res) {
        return context.getString(res);
    }

    public void setAnimations(@StyleRes int styleRes) {
        // window is assigned only in onCreate; calling this earlier throws a NullPointerException.
        window.setWindowAnimations(styleRes);
    }

    public void showToastRes(@StringRes int toastRes) {
        showToast(getString2(toastRes));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (presenter != null) {
            presenter.onCreate();
        }
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog must be built with an Activity context, otherwise this cast throws
        // ClassCastException.
        activity = (Activity) context;
        window = getWindow();
        // requestFeature has to come before content is added, so initView, called last, is where
        // setContentView belongs.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        rootView = window.getDecorView();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        rootView.setPadding(0, 0, 0, 0);
        rootView.setBackgroundColor(Color.TRANSPARENT);
        initView();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Sizes the window to the layout in both directions, overriding whatever size the theme
        // gives.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void show() {
        super.show();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    public void setContentAndSize(@LayoutRes int layoutResID, int width, int height) {
        super.setContentView(layoutResID);
        // width and height take pixels or WindowManager.LayoutParams constants such as
        // MATCH_PARENT.
        window.setLayout(width, height);
    }

    public abstract ViewPresenter createPresenter();

    public abstract void initView();

    public <T extends View> T findView(@IdRes int id) {
        return findViewById(id);
    }

    public void setClickListeners(View.OnClickListener listener, int... ids) {
        for (int viewId : ids) {
            findView(viewId).setOnClickListener(listener);
        }
    }
}
