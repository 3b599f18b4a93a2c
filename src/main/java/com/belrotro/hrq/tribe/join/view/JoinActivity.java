/*
 * Shows the page for joining one tribe. initView injects tribeId from the launching intent,
 * inflates the layout, caches the views and wires the back and pay clicks. initData then asks the
 * presenter for join info for that id, and showJoinInfo, the JoinView callback, fills the cached
 * views and reveals the bottom bar. createPresenter builds a single JoinTribePresenter that
 * initData and the click handler share. onResume sizes a placeholder view to the status bar
 * height, so content sits below the translucent status bar set up in initStatusBar.
 */
package com.belrotro.hrq.tribe.join.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import common.util.AppUtils;

import cn.net.eldarix.base.model.JoinInfoModel;
import cn.net.eldarix.base.view.ShapedImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import tribe.join.presenter.JoinTribePresenter;
import tribe.join.view.JoinView;
import com.belrotro.hrq.tribe.R;

import dagger.internal.Preconditions;

import app.ui.listener.SafeClickListener;
import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;
import ui.statusbar.StatusBarUtils;

@Route(path = "/tribe/JoinActivity")
public class JoinActivity extends BaseActivity implements JoinView {

    /**
     * Set by ARouter injection from the "TribeId" extra; stays null if the intent has no such
     * extra, and is passed to the presenter as is.
     */
    public String tribeId;

    public JoinTribePresenter presenter;

    public View statusBarView;
    public ImageView backgroundView;
    public ShapedImageView avatarView;
    public ShapedImageView creatorAvatarView;
    public TextView nameView;
    public TextView idView;
    public TextView countView;
    public TextView creatorNameView;
    public TextView createTimeView;
    public TextView introView;
    public TextView priceView;

    @Override
    public void initData() {
        // Relies on the inject call in initView having already filled tribeId.
        presenter.requestJoinInfo(tribeId);
    }

    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter presenter) {
        // Builds the presenter once; later calls return the same instance and ignore the argument.
        if (this.presenter == null) {
            JoinTribePresenter joinTribePresenter = new JoinTribePresenter(this);
            Preconditions.checkNotNull(joinTribePresenter, "Cannot return null from a non-@Nullable @Provides method");
            this.presenter = joinTribePresenter;
        }
        return this.presenter;
    }

    @Override
    public void initView() {
        //依赖注入
        ARouter.getInstance().inject(this);

        // The layout must be set before any findView call, or the lookups return null.
        setContentView(R.layout.activity_join);

        statusBarView = findView(R.id.view_join_bar);

        backgroundView = (ImageView) findView(R.id.iv_join_bg);
        avatarView = (ShapedImageView) findView(R.id.iv_join_avatar);
        creatorAvatarView = (ShapedImageView) findView(R.id.iv_join_creator);
        nameView = (TextView) findView(R.id.tv_join_name);
        idView = (TextView) findView(R.id.tv_join_id);
        countView = (TextView) findView(R.id.tv_join_count);
        creatorNameView = (TextView) findView(R.id.tv_join_creator_name);
        createTimeView = (TextView) findView(R.id.tv_join_create_time);
        introView = (TextView) findView(R.id.tv_join_tribe_intro);
        priceView = (TextView) findView(R.id.tv_join_price);

        final TextView doneButton = (TextView) findView(R.id.tv_join_done);

        //监听点击事件
        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                int id = v.getId();

                if (id == R.id.iv_join_back) {
                    JoinActivity.this.finish();
                } else if (id == R.id.tv_join_done) {
                    presenter.pay();
                }

            }
        }, R.id.iv_join_back, R.id.tv_join_done);
    }

    /**
     * 初始化状态栏
     */
    @Override
    public void initStatusBar() {

        // A translucent bar with a transparent color lets the layout draw under the status bar;
        // statusBarView fills that strip.
        StatusBarUtils.setLightMode(this, false);
        StatusBarUtils.setTranslucent(this);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.transparent));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips resizing while statusBarView has not been assigned yet.
        if (statusBarView != null) {
            ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
            // Sets the placeholder to the status bar height, so the views below it start under the
            // bar instead of behind it.
            layoutParams.height = AppUtils.getStatusBarHeight(getContext());
            statusBarView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void showJoinInfo(JoinInfoModel model) {
        // A null model leaves every view and the bottom bar as they were.
        if (model == null) return;

        AppUtils.loadAvatar(this, model.getBackground(), backgroundView);
        AppUtils.loadAvatar(this, model.getPortrait(), avatarView);
        AppUtils.loadAvatar(this, model.getMasterPortrait(), creatorAvatarView);

        nameView.setText(model.getName());
        // For example, an id of 123 shows "ID:123".
        idView.setText(String.format("ID:%s", model.getId()));
        createTimeView.setText(String.format("创建于%s", model.getCreated_at()));
        creatorNameView.setText(String.format("圈主:%s", model.getMasterName()));
        // For example, 12 posts and 3 essence posts show "12条帖子 | 3条精华".
        countView.setText(String.format("%s条帖子 | %s条精华", model.getPla_count(), model.getEssenceNum()));
        introView.setText(model.getDescribe());


        // Only the exact string "1" counts as paid, so a cost of 99 shows "¥99"; null, "0" or any
        // other value shows the free text.
        if (TextUtils.equals("1", model.getIs_pay())) {
            priceView.setText(String.format("¥%s", model.getCost()));
        } else {
            priceView.setText(R.string.free);
        }

        // The bottom bar appears only after join info has been shown.
        findView(R.id.constraint_join_bottom).setVisibility(View.VISIBLE);
    }

}
