/*
 * Settings screen at route /mine/SettingActivity. It shows the app version name, the cache size
 * and the user's bound phone. Taps on its rows go to a VersionPresenterImpl for phone binding,
 * notification settings, the service page and version checks. initView looks up the views and
 * registers one SafeClickListener for six view ids. initData fills the version and cache labels,
 * and onResume re-reads the phone each time the screen comes to the front. Clearing the cache
 * happens in place, followed by a refresh of the size label through updateCacheSize.
 */
package com.belrotro.hrq.mine.setting.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.version.presenter.VersionPresenterImpl;
import app.version.view.VersionView;

import common.util.AppUtils;

import cn.net.eldarix.base.model.UserInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrotro.hrq.mine.R;

import app.ui.listener.SafeClickListener;
import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;

import dagger.internal.Preconditions;

import java.io.File;

@Route(path = "/mine/SettingActivity")
public class SettingActivity extends BaseActivity implements VersionView {

    public TextView phoneText;
    public RelativeLayout phoneLayout;
    public ImageView phoneMoreIcon;
    public TextView versionText;
    public TextView cacheText;

    public VersionPresenterImpl presenter;

    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter presenter) {
        // Builds the presenter once and reuses it afterwards
        if (this.presenter == null) {
            VersionPresenterImpl created = new VersionPresenterImpl(this);
            Preconditions.checkNotNull(created, "Cannot return null from a non-@Nullable @Provides method");
            this.presenter = created;
        }
        return this.presenter;
    }

    @Override
    public void initData() {
        String version = null;
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            // String.valueOf turns a null versionName into the text "null". A null version
            // therefore comes only from the exception path.
            version = String.valueOf(info.versionName);
        } catch (Exception e) {
            // version stays null when the package lookup fails
        }
        // When version is null, setText leaves the label empty.
        versionText.setText(version);
        updateCacheSize();
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_setting);

        phoneText = (TextView) findView(R.id.tv_setting_phone);
        phoneLayout = (RelativeLayout) findView(R.id.relative_setting_phone);
        phoneMoreIcon = (ImageView) findView(R.id.iv_setting_phone_more);
        versionText = (TextView) findView(R.id.tv_setting_version_code);
        cacheText = (TextView) findView(R.id.tv_setting_cache);

        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                int id = view.getId();
                if (id == R.id.iv_setting_back) {
                    finish();
                } else if (id == R.id.relative_setting_phone) {
                    presenter.openBindPhone();
                } else if (id == R.id.relative_setting_notify) {
                    presenter.openNotification();
                } else if (id == R.id.relative_setting_cache) {
                    // Clears the internal cache, the external one when storage is mounted, then shows the new size
                    Context context = getContext();
                    AppUtils.deleteFiles(context.getCacheDir());
                    // The external cache is deleted only when the state equals MEDIA_MOUNTED, so
                    // unmounted or read-only storage is skipped.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        File file = context.getExternalCacheDir();
                        AppUtils.deleteFiles(file);
                    }
                    // Inside the anonymous listener, SettingActivity.this names the activity whose
                    // label is refreshed after the deletion.
                    refreshCacheSize(SettingActivity.this);
                } else if (id == R.id.tv_setting_done) {
                    presenter.openServicePage();
                } else if (id == R.id.tv_setting_version_code) {
                    presenter.requestVersion();
                }
            }
        }, R.id.iv_setting_back, R.id.relative_setting_phone, R.id.relative_setting_notify,
                R.id.relative_setting_cache, R.id.tv_setting_done, R.id.tv_setting_version_code);
    }

    /**
     * Static route to updateCacheSize on the given activity. It adds no logic of its own.
     */
    public static void refreshCacheSize(SettingActivity activity) {
        activity.updateCacheSize();
    }

    /**
     * Recomputes the size with AppUtils.getCacheSize and writes it to cacheText. Any exception is
     * printed and the previous label text stays.
     */
    public final void updateCacheSize() {
        try {
            cacheText.setText(AppUtils.getCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user info is read on every resume, so a phone bound after openBindPhone shows up
        // when this screen returns.
        UserInfo userInfo = AppUtils.getUserInfo();
        String rawPhone = userInfo.getPhone();
        // A null phone and an empty phone both count as unbound.
        boolean isPhoneEmpty = TextUtils.isEmpty(rawPhone);
        if (isPhoneEmpty) {
            // The unbound label comes with the visible more icon, which hints that the row can be
            // tapped.
            phoneText.setText("未绑定");
            phoneMoreIcon.setVisibility(View.VISIBLE);
        } else {
            phoneText.setText(rawPhone);
            phoneMoreIcon.setVisibility(View.GONE);
        }

        // Binding is only offered while no phone is set
        phoneLayout.setEnabled(isPhoneEmpty);
    }

}
