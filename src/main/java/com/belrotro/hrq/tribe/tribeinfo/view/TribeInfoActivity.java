/*
 * Shows a tribe's portrait, background, name, category, description and slogan, and lets a member
 * whose role is "1" reach the editors for them. initView injects tribeHome from the Intent through
 * ARouter, inflates the layout and wires one click listener that forwards taps to the
 * TribeEditPresenter. initData needs the views and tribeHome that initView sets. It decorates or
 * disables the editable rows by role, then fills them through onTribeLoaded. onTribeLoaded is also
 * the TribeHomeContract method, so a later call with a fresh model overwrites tribeHome and
 * redraws the same views.
 */
package com.belrotro.hrq.tribe.tribeinfo.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.listener.SafeClickListener;
import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;

import common.util.AppUtils;

import cn.net.eldarix.base.model.TribeHomeModel;
import cn.net.eldarix.base.view.ShapedImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import tribe.edit.presenter.TribeEditPresenter;
import tribe.home.contract.TribeHomeContract;
import com.belrotro.hrq.tribe.R;

import dagger.internal.Preconditions;

import me.jessyan.autosize.utils.AutoSizeUtils;
import ui.statusbar.StatusBarUtils;

@Route(path = "/tribe/TribeInfoActivity")
public class TribeInfoActivity extends BaseActivity implements TribeHomeContract {

    /**
     * Set by the ARouter injection in initView; stays null when no SerializationService is
     * registered, and initData then does nothing.
     */
    public TribeHomeModel tribeHome;
    public TribeEditPresenter infoPresenter;

    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter presenter) {
        // Builds the presenter on the first call only and returns that same instance afterwards;
        // the passed-in presenter is not used.
        if (infoPresenter == null) {
            infoPresenter = new TribeEditPresenter(this);
            Preconditions.checkNotNull(infoPresenter, "Cannot return null from a non-@Nullable @Provides method");
        }
        return infoPresenter;
    }


    public View statusBarView;
    public ImageView backgroundImage;
    public TextView nameView;
    public TextView categoryView;
    public TextView informationView;
    public TextView sloganView;

    @Override
    public void initData() {
        // Without a tribe the rows keep their layout defaults, neither decorated nor disabled.
        if (tribeHome == null) return;
        infoPresenter.loadCategories(tribeHome);
        /**判断是队长才能修改******/
        boolean isCaptain = false;
        TribeHomeModel.MemberInfoBean memberInfo = tribeHome.getMemberInfo();
        // TextUtils.equals accepts a null role, which then counts as not captain.
        if (memberInfo != null && TextUtils.equals(memberInfo.getRole(), "1")) {
            isCaptain = true;
        }
        if (isCaptain) {
            // setBounds is required because setCompoundDrawables, unlike the WithIntrinsicBounds
            // variant, draws nothing without bounds; the same drawable goes on both name and
            // category.
            Drawable right = ContextCompat.getDrawable(this, R.mipmap.arrows_right_white);
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
            nameView.setCompoundDrawables(null, null, right, null);
            nameView.setCompoundDrawablePadding(AutoSizeUtils.dp2px(this, 30));
            categoryView.setCompoundDrawables(null, null, right, null);
            // This 20dp padding replaces the 30dp just set on nameView, so name and category end
            // with the same gap.
            int padding = AutoSizeUtils.dp2px(this, 20);
            nameView.setCompoundDrawablePadding(padding);
            categoryView.setCompoundDrawablePadding(padding);
            Drawable arrow = ContextCompat.getDrawable(this, R.mipmap.arrow_right);
            arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
            informationView.setCompoundDrawables(null, null, arrow, null);
            sloganView.setCompoundDrawables(null, null, arrow, null);
            // Only captains get the skin entry shown; for others it keeps its layout visibility.
            findView(R.id.linear_tribe_info_skin).setVisibility(View.VISIBLE);
        } else {
            // Disabled views don't deliver clicks, so non-captains can't reach these editors,
            // while back and skin stay enabled.
            nameView.setEnabled(false);
            categoryView.setEnabled(false);
            findView(R.id.constraint_tribe_info_slogan).setEnabled(false);
            findView(R.id.constraint_tribe_info_info).setEnabled(false);
            findView(R.id.iv_tribe_info_avatar).setEnabled(false);
        }
        onTribeLoaded(tribeHome);
    }


    @Override
    public void initView() {
        // Injection must run before initData, which reads tribeHome.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_tribe_info);
        statusBarView = findView(R.id.view_tribe_info_bar);
        backgroundImage = (ImageView) findView(R.id.iv_tribe_info_bg);
        nameView = (TextView) findView(R.id.tv_tribe_info_name);
        categoryView = (TextView) findView(R.id.tv_tribe_info_category);
        informationView = (TextView) findView(R.id.tv_tribe_info_information);
        sloganView = (TextView) findView(R.id.tv_tribe_info_slogan);
        // One listener serves every id listed after it; an id left out of that list never reaches
        // this branch chain.
        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                int id = view.getId();
                if (id == R.id.iv_tribe_info_back) {
                    finish();
                } else if (id == R.id.iv_tribe_info_skin) {
                    infoPresenter.showBackgroundOptions();
                } else if (id == R.id.constraint_tribe_info_slogan) {
                    // The slogan row passes 2 and the information row passes 1 to the same editor
                    // entry point.
                    infoPresenter.openSloganEditor(2);
                } else if (id == R.id.constraint_tribe_info_info) {
                    infoPresenter.openSloganEditor(1);
                } else if (R.id.tv_tribe_info_name == id) {
                    infoPresenter.openAliasEditor();
                } else if (R.id.tv_tribe_info_category == id) {
                    // no action for the category
                } else if (R.id.iv_tribe_info_avatar == id) {
                    infoPresenter.pickPortrait();
                }
            }
        }, R.id.constraint_tribe_info_slogan, R.id.iv_tribe_info_back,
                R.id.constraint_tribe_info_info, R.id.iv_tribe_info_skin,
                R.id.tv_tribe_info_name, R.id.tv_tribe_info_category,
                R.id.iv_tribe_info_avatar);
    }

    @Override
    public void initStatusBar() {
        // The translucent, transparent bar lets content draw beneath it, which is why onResume
        // sizes statusBarView to the bar height.
        StatusBarUtils.setLightMode(this, false);
        StatusBarUtils.setTranslucent(this);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.transparent));
    }

    @Override
    public void onResume() {
        super.onResume();
        // statusBarView is null until initView runs; once set, its height becomes the status bar
        // height so the views below it start under the bar.
        if (statusBarView != null) {
            ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
            layoutParams.height = AppUtils.getStatusBarHeight(getContext());
            statusBarView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onTribeLoaded(TribeHomeModel tribe) {
        // Keeps the stored model current for later edits; tribe must be non-null because its
        // getters are called directly.
        this.tribeHome = tribe;
        ShapedImageView avatarView = (ShapedImageView) findView(R.id.iv_tribe_info_avatar);
        AppUtils.loadAvatar(this, tribe.getPortrait(), avatarView);
        // The background image also goes through loadAvatar, into backgroundImage instead of the
        // avatar view.
        AppUtils.loadAvatar(this, tribe.getBackground(), backgroundImage);
        nameView.setText(tribe.getName());
        categoryView.setText(tribe.getCategory_name());
        informationView.setText(tribe.getDescribe());
        sloganView.setText(tribe.getSlogan());
    }
}
