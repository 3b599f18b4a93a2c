/*
 * Shows a tribe's settings page with background, category, name and membership end time, plus rows
 * that open info, share, card and quit flows through a TribeHomePresenter. initView injects
 * tribeHome from the "Tribe" Intent extra through ARouter, inflates the layout and wires the
 * clicks. initData then hands tribeHome to the presenter and fills the texts. The TribeHomeView
 * getters expose the member RecyclerView and the background ImageView. showTribe replaces the
 * stored model without redrawing.
 */
package com.belrotro.hrq.tribe.tribesettings.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.SafeClickListener;
import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;

import common.util.AppUtils;

import cn.net.eldarix.base.model.TribeHomeModel;

import com.alibaba.android.arouter.launcher.ARouter;
import tribe.home.presenter.TribeHomePresenter;
import tribe.home.view2.TribeHomeView;
import com.belrotro.hrq.tribe.R;

import dagger.internal.Preconditions;
import ui.statusbar.StatusBarUtils;

@Route(path = "/tribe/TribeSettingsActivity")
public class TribeSettingsActivity extends BaseActivity implements TribeHomeView {
    public TribeHomeModel tribeHome;

    public TribeHomePresenter settingsPresenter;
    public View statusBarView;
    public RecyclerView memberList;
    public ImageView backgroundImage;

    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter presenter) {
        // Creates the presenter once and returns the same instance on every later call; the
        // argument is ignored.
        if (settingsPresenter == null) {
            settingsPresenter = new TribeHomePresenter(this);
            Preconditions.checkNotNull(settingsPresenter, "Cannot return null from a non-@Nullable @Provides method");
        }
        return settingsPresenter;
    }

    @Override
    public void showTribe(TribeHomeModel tribe) {
        // Only stores the model; none of the views are refreshed here.
        this.tribeHome = tribe;
    }

    @Override
    public RecyclerView getRecyclerView() {
        // Null until initView has run.
        return memberList;
    }


    @Override
    public void initData() {
        // The presenter receives tribeHome before the null check below, so it is called even when
        // injection left the field null.
        settingsPresenter.setupHome(tribeHome);
        if (tribeHome == null) return;
        TextView tvValidTime = (TextView) findView(R.id.tv_tribe_settings_valid);
        TextView tvTribeInfo = (TextView) findView(R.id.tv_tribe_settings_info);
        TextView tvTribeCard = (TextView) findView(R.id.tv_tribe_settings_card);
        AppUtils.loadImage(TribeSettingsActivity.this, tribeHome.getBackground(), backgroundImage);
        // The category goes into the info row and the tribe name into the card row.
        tvTribeInfo.setText(tribeHome.getCategory_name());
        tvTribeCard.setText(tribeHome.getName());
        //注意这里判断tribe.getMemberInfo()方法非空处
        TribeHomeModel.MemberInfoBean memberInfo = tribeHome.getMemberInfo();
        // Without member info the validity text keeps its layout default.
        if (memberInfo == null) return;
        String endTime = memberInfo.getEnd_time();
        //结束时间为"-1"时显示"永久"
        if (TextUtils.equals("-1", endTime)) endTime = "永久";
        // Any other end_time value is shown as returned.
        tvValidTime.setText(endTime);
    }


    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_tribe_settings);
        statusBarView = findView(R.id.view_tribe_settings_bar);
        memberList = (RecyclerView) findView(R.id.rv_tribe_settings_member);
        backgroundImage = (ImageView) findView(R.id.iv_tribe_settings_bg);
        // Taps on the five ids listed after the listener arrive here; back closes the screen and
        // the rest go to the presenter.
        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                int id = view.getId();
                if (id == R.id.iv_tribe_settings_back) {
                    finish();
                } else if (id == R.id.constraint_tribe_settings_info) {
                    settingsPresenter.openTribeInfo();
                } else if (id == R.id.constraint_tribe_settings_share) {
                    settingsPresenter.shareTribe();
                } else if (id == R.id.constraint_tribe_settings_card) {
                    settingsPresenter.openTribeCard();
                } else if (id == R.id.constraint_tribe_settings_leave) {
                    settingsPresenter.confirmQuit();
                }
            }
        }, R.id.iv_tribe_settings_back, R.id.constraint_tribe_settings_info,
                R.id.constraint_tribe_settings_share, R.id.constraint_tribe_settings_card,
                R.id.constraint_tribe_settings_leave);


    }

    @Override
    public void initStatusBar() {
        StatusBarUtils.setLightMode(this, false);
        // The translucent, transparent bar lets the background draw under it, and onResume
        // compensates by sizing statusBarView.
        StatusBarUtils.setTranslucent(this);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.transparent));

    }

    @Override
    public void onResume() {
        super.onResume();
        // statusBarView is null before initView; once set, its height matches the status bar so
        // the content below clears it.
        if (statusBarView != null) {
            ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
            layoutParams.height = AppUtils.getStatusBarHeight(getContext());
            statusBarView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public ImageView getBackgroundView() {
        // Null before initView has found the view.
        return backgroundImage;
    }
}
