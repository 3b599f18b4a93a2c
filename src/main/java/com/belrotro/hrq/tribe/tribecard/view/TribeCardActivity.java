/*
 * Shows the user's card within one tribe. initView injects the route extra, inflates the layout
 * and wires the back and rename clicks; initData fills the avatar, background, tribe name and the
 * member's circle name from tribeHomeModel and hands the tribe id to an AliasPresenter built with
 * this activity as its view. Through the TribeMeView callbacks, showTribeInfo renders three styled
 * counters and showAlias replaces the displayed name.
 */
package com.belrotro.hrq.tribe.tribecard.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.listener.SafeClickListener;
import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;

import common.util.AppUtils;

import cn.net.eldarix.base.model.TribeHomeModel;
import cn.net.eldarix.base.model.TribeMeInfoModel;
import cn.net.eldarix.base.view.ShapedImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrotro.hrq.tribe.R;

import dagger.internal.Preconditions;

import app.tribe.alias.AliasPresenter;
import app.tribe.alias.view.TribeMeView;

@Route(path = "/tribe/TribeCardActivity")
public class TribeCardActivity extends BaseActivity implements TribeMeView {
    /**
     * Set by ARouter injection and must be non-null before initData runs, which also dereferences
     * its getMemberInfo().
     */
    public TribeHomeModel tribeHomeModel;

    /**
     * Kept as a field because initData, the rename click and showAlias all read or write it.
     */
    public TextView myNameView;
    public AliasPresenter presenter;

    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter basePresenter) {
        // Builds the presenter once and returns that same instance on later calls; the
        // basePresenter argument is not used.
        if (presenter == null) {
            presenter = new AliasPresenter(this);
            Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        }
        return presenter;
    }

    @Override
    public void initData() {
        ShapedImageView ivCover = findView(R.id.iv_tribe_card_avatar);
        AppUtils.loadImage(this, tribeHomeModel.getPortrait(), ivCover);
        ImageView ivBg = findView(R.id.ri_tribe_card_bg);
        TextView tribeNameView = findView(R.id.ri_tribe_card_tribe_name);
        tribeNameView.setText(tribeHomeModel.getName());
        AppUtils.loadImage(this, tribeHomeModel.getBackground(), ivBg);
        myNameView.setText(tribeHomeModel.getMemberInfo().getCircle_name());
        // loadTribeInfo receives the tribe id before setTribeId stores it on the presenter.
        presenter.loadTribeInfo(tribeHomeModel.getId());
        presenter.setTribeId(tribeHomeModel.getId());
    }

    @Override
    public void initView() {
        // Injection runs first so tribeHomeModel holds the parsed extra before any later code
        // reads it.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_tribe_card);
        myNameView = findView(R.id.ri_tribe_card_my_name);
        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                int id = v.getId();
                if (id == R.id.iv_tribe_card_back) {
                    finish();
                } else if (id == R.id.iv_tribe_card_modify_name) {
                    // The editor opens with the name as currently displayed, which may already be
                    // an alias set by showAlias.
                    presenter.openAliasEditor(myNameView.getText().toString());
                }
            }
        }, R.id.iv_tribe_card_back, R.id.iv_tribe_card_modify_name);
    }

    @Override
    public void showTribeInfo(TribeMeInfoModel infoModel) {
        TextView groupDayView = findView(R.id.tv_tribe_card_day);
        TextView groupHomeView = findView(R.id.tv_tribe_card_home);
        TextView groupPraiseView = findView(R.id.tv_tribe_card_praise);
        // Each string ends in a one-character unit so setStyledText can style the number and the
        // unit apart; a pla_count of 3 gives a two-character string with split 1. %d needs an
        // integer value, otherwise String.format throws.
        setStyledText(groupDayView, String.format("%d天", infoModel.getAlready_time()));
        setStyledText(groupHomeView, String.format("%d条", infoModel.getPla_count()));
        setStyledText(groupPraiseView, String.format("%d次", infoModel.getSuper_count()));
    }

    @Override
    public void showAlias(String newAlias) {
        myNameView.setText(newAlias);
    }

    /**
     * Styles all but the last char with style_text and the last char with style_text1. Text
     * shorter than two characters makes setSpan throw. For "15天", "15" and "天" get the two
     * styles.
     */
    public final void setStyledText(TextView textView, String text) {
        Spannable spannable = new SpannableString(text);
        int split = text.length() - 1;
        spannable.setSpan(new TextAppearanceSpan(this, R.style.style_text), 0, split,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new TextAppearanceSpan(this, R.style.style_text1), split, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable, TextView.BufferType.SPANNABLE);
    }
}
