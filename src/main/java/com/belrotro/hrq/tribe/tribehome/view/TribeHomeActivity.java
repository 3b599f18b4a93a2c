/*
 * Tribe home screen with a collapsing header above tabs and a pager. initView injects the
 * tribeName, avatar and tribeId extras, binds the views, attaches a TribeHomeAppBarListener to the
 * app bar and wires the header buttons. initData shows the intent's avatar and name at once and
 * passes tribeId to a HomePresenter built with this activity as its view. showTribe then
 * overwrites the header from the loaded TribeHomeModel, while the tab layout, pager and fragment
 * manager are exposed through the TribeHomeView getters.
 */
package com.belrotro.hrq.tribe.tribehome.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.ui.listener.SafeClickListener;
import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;

import common.util.AppUtils;

import cn.net.eldarix.base.model.TribeHomeModel;
import cn.net.eldarix.base.view.ShapedImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrotro.hrq.tribe.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import dagger.internal.Preconditions;

import ui.statusbar.StatusBarUtils;

import app.tribe.home.HomePresenter;
import tribe.home.view.TribeHomeAppBarListener;
import tribe.home.view.TribeHomeView;

@Route(path = "/tribe/TribeHomeActivity")
public class TribeHomeActivity extends BaseActivity implements TribeHomeView {
    /**
     * Filled from intent extras by ARouter injection; any of them may be null when the caller
     * omits it.
     */
    public String tribeName, avatar, tribeId;

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ShapedImageView avatarView;
    public TextView nameView, memberView, testView, titleView;
    public ImageView backView, searchView, moreView;
    public HomePresenter presenter;
    public RelativeLayout headerLayout;

    /**
     * Supplies the activity's support FragmentManager to the TribeHomeView contract.
     */
    @Override
    public FragmentManager getPresenter() {
        return getSupportFragmentManager();
    }

    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter basePresenter) {
        // Creates the presenter once and reuses it afterwards; the basePresenter argument is
        // ignored.
        if (presenter == null) {
            presenter = new HomePresenter(this);
            Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        }
        return presenter;
    }

    @Override
    public void showTribe(TribeHomeModel model) {
        // The title keeps the intent's tribeName, while nameView is overwritten two lines below
        // with model.getName().
        nameView.setText(tribeName);
        titleView.setText(tribeName);
        AppUtils.loadImage(this, model.getPortrait(), avatarView);
        nameView.setText(model.getName());
        // Both counts go through %s, so they print as given, and a null count prints as "null".
        memberView.setText(String.format("%s用户   %s帖子", model.getMember_count(), model.getPla_count()));
        // The test badge shows only when type is exactly "0"; null or any other value hides it.
        testView.setVisibility(TextUtils.equals("0", model.getType()) ? View.VISIBLE : View.GONE);
        ImageView backgroundView = findView(R.id.iv_tribe_home_bg);
        AppUtils.loadImage(this, model.getBackground(), backgroundView);
    }

    @Override
    public TabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void initData() {
        AppUtils.loadImage(this, avatar, avatarView);
        nameView.setText(tribeName);
        titleView.setText(tribeName);
        presenter.setTribeId(tribeId);
    }

    @Override
    public void initView() {
        // Injection comes before everything else so the three extras are set before initData reads
        // them.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_tribe_home);
        headerLayout = findView(R.id.relative_tribe_home_top);
        tabLayout = findView(R.id.tab_tribe_home_title);
        avatarView = findView(R.id.iv_tribe_home_avatar);
        nameView = findView(R.id.tv_tribe_home_name);
        memberView = findView(R.id.tv_tribe_home_member);
        backView = findView(R.id.iv_tribe_home_back);
        moreView = findView(R.id.iv_tribe_home_more);
        searchView = findView(R.id.iv_tribe_home_search);
        viewPager = findView(R.id.pager_tribe_home_content);
        testView = findView(R.id.tv_tribe_home_test);
        titleView = findView(R.id.tv_tribe_home_title);
        AppBarLayout appBarLayout = findView(R.id.bar_tribe_home_bar);
        Toolbar toolbar = findView(R.id.toolbar_tribe_home_top);
        // TribeHomeAppBarListener receives the app bar's offset changes together with this
        // activity and the toolbar.
        appBarLayout.addOnOffsetChangedListener(new TribeHomeAppBarListener(this, toolbar));
        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                int id = v.getId();
                if (id == R.id.iv_tribe_home_back) {
                    finish();
                } else if (id == R.id.iv_tribe_home_search) {
                    presenter.openSearch();
                } else if (id == R.id.iv_tribe_home_more) {
                    presenter.openSettings();
                } else if (id == R.id.iv_tribe_home_filtrate) {
                    // the filter button has no action
                } else if (id == R.id.iv_tribe_home_edit_article) {
                    presenter.showInviteDialog();
                }
            }
        }, R.id.iv_tribe_home_back, R.id.iv_tribe_home_search, R.id.iv_tribe_home_more,
                R.id.iv_tribe_home_filtrate, R.id.iv_tribe_home_edit_article);
    }

    @Override
    public void initStatusBar() {
        // Dark status-bar icons are turned off and the bar is made translucent and transparent, so
        // the header draws beneath it; onResume then moves the header down by the bar's height.
        StatusBarUtils.setLightMode(this, false);
        StatusBarUtils.setTranslucent(this);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.transparent));
    }

    @Override
    public void onResume() {
        super.onResume();
        int statusBarHeight = AppUtils.getStatusBarHeight(this);
        // New params are built on each resume, replacing any layout params set elsewhere on
        // headerLayout; with a 72px status bar the header gets a 72px top margin and fills the
        // width.
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, statusBarHeight, 0, 0);
        headerLayout.setLayoutParams(params);
    }
}
