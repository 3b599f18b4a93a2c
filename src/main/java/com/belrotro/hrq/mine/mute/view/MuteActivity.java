/*
 * Displays the do-not-disturb detail screen. It has a back button and three option rows, all
 * handled by one click listener. It also holds a pay presenter that createPresenter builds once
 * and then reuses.
 */
package com.belrotro.hrq.mine.mute.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.View;

import app.ui.listener.SafeClickListener;
import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;

import com.belrotro.hrq.mine.R;
import app.pay.presenter.PayPresenter;
import app.pay.view.PayView;

import dagger.internal.Preconditions;

/**
 * @description：免打扰详情
 */
@Route(path = "/mine/MuteActivity")
public class MuteActivity extends BaseActivity implements PayView {
    public PayPresenter presenter;

    /**
     * Returns the cached presenter after the first call. On the first call it builds the presenter
     * with this activity as its PayView. The argument is not consulted.
     */
    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter doubleBackExitPresenter) {
        if (presenter == null) {
            PayPresenter payPresenter = new PayPresenter(this);
            Preconditions.checkNotNull(payPresenter, "Cannot return null from a non-@Nullable @Provides method");
            presenter = payPresenter;
        }

        return presenter;
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_mute);

        // All four ids share one listener, which switches on the clicked view's id. The back id
        // closes the screen, and each of the three option rows reaches its own branch.
        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                int id = v.getId();
                if (id == R.id.iv_mute_back) {
                    finish();
                } else if (id == R.id.relative_mute_open) {
                    // 免打扰开启
                } else if (id == R.id.relative_mute_night) {
                    // 夜间免打扰
                } else if (id == R.id.relative_mute_close) {
                }
            }
        }, R.id.relative_mute_open, R.id.relative_mute_night, R.id.relative_mute_close, R.id.iv_mute_back);
    }

    @Override
    public void initData() {

    }
}
