/*
 * Shows the notification settings screen. The back button closes it, and the do-not-disturb row
 * asks the presenter to open the mute settings. createPresenter must have created the presenter
 * before a row click arrives.
 */
package com.belrotro.hrq.mine.notify.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.View;

import app.ui.listener.SafeClickListener;
import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;

import com.belrotro.hrq.mine.R;
import app.mute.presenter.MutePresenterImpl;
import app.mute.view.MuteView;

import dagger.internal.Preconditions;

/**
 * @description：通知设置详情
 */
@Route(path = "/mine/NotifyActivity")
public class NotifyActivity extends BaseActivity implements MuteView {
    public MutePresenterImpl presenter;

    /**
     * Creates the mute presenter with this activity as its MuteView on the first call and returns
     * that same object afterwards; the argument is unused.
     */
    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter doubleBackExitPresenter) {
        if (presenter == null) {
            MutePresenterImpl mutePresenter = new MutePresenterImpl(this);
            Preconditions.checkNotNull(mutePresenter, "Cannot return null from a non-@Nullable @Provides method");
            presenter = mutePresenter;
        }

        return presenter;
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_notify);

        // Only the back and mute-row ids are registered, so the handler sees just those two.
        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                int id = v.getId();
                if (id == R.id.iv_notify_back) {
                    finish();
                } else if (id == R.id.relative_notify_mute) {
                    // 免打扰模式
                    presenter.openMuteSettings();
                }
            }
        }, R.id.iv_notify_back, R.id.relative_notify_mute);
    }

    @Override
    public void initData() {

    }
}
