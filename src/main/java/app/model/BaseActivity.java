/*
 * Base class for the app's activities. Before the context is attached, it applies the saved
 * language. During onCreate it builds a DoubleBackExitPresenter through the subclass's
 * createPresenter, then forwards lifecycle, result and key callbacks to that presenter while it is
 * non-null. Subclasses supply initView and initData, which run once, in that order, after portrait
 * lock and presenter registration. The launch overrides play one slide animation pair and finish
 * and back play the reverse pair, while setContentView makes the status bar translucent first.
 */
package app.model;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import common.util.AppUtils;
import app.base.presenter.DoubleBackExitPresenter;
import app.cache.disk.SpUtils;
import app.util.ToastUtils;
import ui.statusbar.StatusBarUtils;

import cn.com.eldarix.base.R;

import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity implements ActivityHost {
    /**
     * Null until init has run and again after onDestroy; each lifecycle forwarder checks it, so
     * callbacks outside that window are skipped.
     */
    public DoubleBackExitPresenter presenter;

    @Override
    public void showToast(String toastText) {
        ToastUtils.showToast(this, toastText, Toast.LENGTH_SHORT);
    }

    /**
     * Rebuilds the base context before super so every resource lookup in this activity sees the
     * chosen locale. The preference value is -1 when the user has never set one and is passed to
     * AppUtils.getLocale as is.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        if (Build.VERSION.SDK_INT > 24) {
            String userLanguage = String.valueOf(SpUtils.getInstance().prefs.getInt("UserLanguage", -1));
            AppUtils.logDebug("配置语言...默认locale=" + Locale.getDefault() + ";用户设置的为=" + AppUtils.getLocale(userLanguage));
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                Resources resources = newBase.getResources();
                Locale locale = AppUtils.getLocale(userLanguage);
                Configuration configuration = resources.getConfiguration();
                configuration.setLocale(locale);
                // createConfigurationContext returns a new context instead of changing newBase, so
                // this reassignment is what hands the localized context to super.
                newBase = newBase.createConfigurationContext(configuration);
            } else {
                Resources resources = newBase.getResources();
                Configuration configuration = resources.getConfiguration();
                configuration.setLocale(AppUtils.getLocale(userLanguage));
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }
        super.attachBaseContext(newBase);
    }

    /**
     * The return type is inferred from the assignment target, so a wrong view type surfaces as a
     * ClassCastException at the caller, and an id absent from the layout yields null.
     */
    public <T extends View> T findView(@IdRes int resId) {
        return getDelegate().findViewById(resId);
    }

    public void showToastRes(@StringRes int toastRes) {
        // 0 equals Toast.LENGTH_SHORT, so the duration matches showToast.
        ToastUtils.showToast(this, getString(toastRes),0);
    }

    @Override
    public void finish() {
        /*关闭*/
        if (presenter != null) {
            presenter.onResume();
        }
        super.finish();
        // Runs after super.finish so the exit slide replaces the default window transition;
        // onBackPressed uses the same pair.
        overridePendingTransition(R.anim.activity_left_quit_in,R.anim.activity_right_enter_out);
    }

    public void initStatusBar() {
        StatusBarUtils.setLightMode(this, false);
        StatusBarUtils.setTranslucent(this);
        // Paints the status bar white; setContentView runs this whole setup before the layout is
        // set.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.c_FFFFFF));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (presenter != null) {
            presenter.onStart();
        }
        super.onBackPressed();
        overridePendingTransition(R.anim.activity_left_quit_in,R.anim.activity_right_enter_out);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, hence the guard, and the flags are
        // set before super.onCreate so the window starts laid out under the status bar with dark
        // icons.
        if (Build.VERSION.SDK_INT >= 23) {
            /*Android 6.0 背景变色的效果*/
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        super.onCreate(savedInstanceState);
        // init runs after super.onCreate, so the AppCompat delegate and window are ready when
        // initView sets content.
        init(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Unregistered before super.onDestroy, then the field is cleared so any late callback
            // finds null.
            presenter.unregister();
        }
        super.onDestroy();
        presenter = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int back_res = -1;
        if (presenter != null) {
            /*处理返回*/
            back_res = presenter.handleBackKey(keyCode);
            // handleBackKey yields a code. 0 returns false without default processing, 1 consumes
            // the key, and anything else, such as the initial -1, goes to the framework. For
            // example, a return of 1 on the back key keeps the activity open.
            switch (back_res) {
                case 0: {/*不拦截*/
                    return false;
                }
                case 1: {/*拦截*/
                    return true;
                }
                default: {
                    return super.onKeyDown(keyCode, event);
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        if (presenter != null) {
            presenter.onPause();
        }
        super.onPause();
    }

    @Override
    public void onRestart() {
        if (presenter != null) {
            presenter.onStop();
        }
        super.onRestart();
    }

    @Override
    public void onResume() {
        if (presenter != null) {
            presenter.onRestart();
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        if (presenter != null) {
            presenter.onSaveState();
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        if (presenter != null) {
            presenter.onNewIntent();
        }
        super.onStop();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        /*透明状态栏*/
        initStatusBar();
        // Goes straight to the AppCompat delegate once the status bar is set up.
        getDelegate().setContentView(layoutResID);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Forward-navigation slide; the three other launch overrides repeat it, so every start
        // path animates the same way.
        overridePendingTransition(R.anim.activity_right_enter_in,R.anim.activity_left_quit_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.activity_right_enter_in,R.anim.activity_left_quit_out);
    }

    public abstract DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter presenter);

    public void init(Bundle savedInstanceState) {
        try {
            // The subclass receives a presenter already bound to this activity and may return it
            // or another one. A null return makes registerActivity throw, which lands in the catch
            // below.
            presenter = createPresenter(new DoubleBackExitPresenter(this));

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            presenter.registerActivity();
            // initView runs before initData, so data setup can use the views found there.
            initView();
            initData();
        } catch (Exception e) {
            // Any exception during setup closes the activity through finish, which also plays the
            // exit animation, instead of propagating.
            finish();
        }
    }

    public abstract void initData();

    public abstract void initView();

    @Override
    public Activity getActivity() {
        // Returns this, so ActivityHost callers get the same object as both activity and context.
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void startActivity(Intent intent, @Nullable Bundle options) {
        super.startActivity(intent, options);
        overridePendingTransition(R.anim.activity_right_enter_in,R.anim.activity_left_quit_out);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        overridePendingTransition(R.anim.activity_right_enter_in,R.anim.activity_left_quit_out);
    }

    /**
     * Each id must resolve in the current layout. A missing id makes findView return null and
     * throw a NullPointerException here, leaving later ids without listeners.
     */
    public void setClickListeners(View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            findView(id).setOnClickListener(listener);
        }
    }
}
