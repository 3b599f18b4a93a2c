/*
 * Routed at /mine/UserInfoActivity. Taps on the alias, gender and slogan rows go to an
 * AvatarEditPresenter, and a tap on the avatar row starts image selection. The presenter reaches
 * the avatar image through getAvatarView. refreshUserInfo re-reads only the nickname, while
 * onResume reloads the avatar, nickname and gender together.
 */
package com.belrotro.hrq.mine.userinfo.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.mine.avatar.AvatarEditPresenter;
import app.mine.avatar.view.AvatarView;

import common.util.AppUtils;

import cn.net.eldarix.base.model.UserInfo;
import cn.net.eldarix.base.view.ShapedImageView;

import com.belrotro.hrq.mine.R;

import app.ui.listener.SafeClickListener;
import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;

import dagger.internal.Preconditions;

/**
 * Profile screen. The avatar, nickname and gender are filled from AppUtils.getUserInfo() on every resume.
 */
@Route(path = "/mine/UserInfoActivity")
public class UserInfoActivity extends BaseActivity implements AvatarView {

    public ShapedImageView avatarView;
    public TextView nameText, genderText;

    public AvatarEditPresenter presenter;

    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter presenter) {
        // Builds the presenter once and reuses it afterwards
        if (this.presenter == null) {
            AvatarEditPresenter created = new AvatarEditPresenter(this);
            Preconditions.checkNotNull(created, "Cannot return null from a non-@Nullable @Provides method");
            this.presenter = created;
        }
        return this.presenter;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_user_info);

        avatarView = (ShapedImageView) findView(R.id.iv_user_info_avatar);
        nameText = (TextView) findView(R.id.tv_user_info_name);
        genderText = (TextView) findView(R.id.tv_user_info_gender);

        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                int id = view.getId();
                if (id == R.id.iv_user_info_back) {
                    finish();
                } else if (id == R.id.relative_user_info_alias) {
                    presenter.openAliasEditor();
                } else if (id == R.id.relative_user_info_gender) {
                    presenter.openGenderEditor();
                } else if (id == R.id.relative_user_info_payment) {
                    // The row with id relative_user_info_payment opens the slogan editor.
                    presenter.openSloganEditor();
                } else if (id == R.id.relative_user_info_avatar) {
                    // Avatar picking goes through AppUtils.selectImage with this activity and the
                    // value 1, not through the presenter.
                    AppUtils.selectImage(getActivity(), 1);
                }
            }
        }, R.id.iv_user_info_back, R.id.relative_user_info_alias, R.id.relative_user_info_gender,
                R.id.relative_user_info_payment, R.id.relative_user_info_avatar);
    }

    @Override
    public ShapedImageView getAvatarView() {
        return avatarView;
    }

    @Override
    public void onResume() {
        super.onResume();
        UserInfo userInfo = AppUtils.getUserInfo();
        // The portrait is reloaded on every resume, so an avatar changed elsewhere appears when
        // the screen returns.
        AppUtils.loadImage(this, userInfo.getPortrait(), avatarView);
        nameText.setText(userInfo.getNickname());
        // "1" is male, "2" is female, anything else is kept private
        if (TextUtils.equals(userInfo.getSex(), "1")) {
            genderText.setText("男");
        } else if (TextUtils.equals(userInfo.getSex(), "2")) {
            genderText.setText("女");
        } else {
            genderText.setText("保密");
        }
    }

    @Override
    public void refreshUserInfo() {
        UserInfo userInfo = AppUtils.getUserInfo();
        nameText.setText(userInfo.getNickname());
    }
}
