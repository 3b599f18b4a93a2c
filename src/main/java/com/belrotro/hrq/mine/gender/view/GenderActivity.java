/*
 * Gender picker in which three options map to the codes "1", "2" and "3", and the done button
 * sends the chosen code through ModifySexPresenter. initData reads the user's current code and
 * calls updateSelection. That method marks the matching icon and enables done only when the choice
 * differs from the original. selectedSex and originalSex are the state that ties clicks, icons and
 * the done button together.
 */
package com.belrotro.hrq.mine.gender.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.mine.sex.presenter.ModifySexPresenter;
import app.mine.sex.view.ModifySexView;
import com.belrotro.hrq.mine.R;
import app.ui.listener.SafeClickListener;
import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;

import common.util.AppUtils;

import dagger.internal.Preconditions;

/**
 * 性别选择
 */
@Route(path = "/mine/GenderActivity")
public class GenderActivity extends BaseActivity implements ModifySexView {

    public ModifySexPresenter presenter;

    public ImageView maleView, femaleView, privateView;

    public TextView doneView;

    /**
     * originalSex is set once in initData; selectedSex changes on each option click and is the
     * value modifySex sends.
     */
    public String selectedSex, originalSex;


    @Override
    public void initData() {
        originalSex = AppUtils.getUserInfo().getSex();
        // This needs the views from initView. If the stored code is null or is not one of 1 to 3,
        // no icon is marked and done stays disabled.
        updateSelection(originalSex);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_gender);

        maleView = findView(R.id.iv_gender_male);
        femaleView = findView(R.id.iv_gender_female);
        privateView = findView(R.id.iv_gender_private);
        doneView = findView(R.id.tv_gender_done);

        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                int viewId = view.getId();
                if (viewId == R.id.iv_gender_back) {
                    finish();
                } else if (R.id.relative_gender_male == viewId) {
                    updateSelection("1");
                } else if (R.id.relative_gender_female == viewId) {
                    updateSelection("2");
                } else if (R.id.relative_gender_private == viewId) {
                    updateSelection("3");
                } else if (viewId == R.id.tv_gender_done) {
                    // Done is disabled while the choice equals the original, so this sends only a
                    // changed code; for example, original "1" followed by a tap on female sends
                    // "2".
                    presenter.modifySex(selectedSex);
                }
            }
        }, R.id.iv_gender_back, R.id.relative_gender_private, R.id.tv_gender_done, R.id.relative_gender_female,
                R.id.relative_gender_male);
    }

    // 刷新选中图标；与原性别相同时禁用完成按钮
    public final void updateSelection(String sex) {
        selectedSex = sex;
        // Exactly one icon shows payment_select_1 for a code from 1 to 3; any other value leaves
        // all three showing payment_select_0.
        maleView.setImageResource(TextUtils.equals(sex, "1") ? R.mipmap.payment_select_1 : R.mipmap.payment_select_0);
        femaleView.setImageResource(TextUtils.equals(sex, "2") ? R.mipmap.payment_select_1 : R.mipmap.payment_select_0);
        privateView.setImageResource(TextUtils.equals(sex, "3") ? R.mipmap.payment_select_1 : R.mipmap.payment_select_0);

        // TextUtils.equals is null-safe and treats two nulls as equal, so picking the original
        // again greys out and disables done.
        if (TextUtils.equals(originalSex, sex)) {
            doneView.setEnabled(false);
            doneView.setTextColor(ContextCompat.getColor(getContext(), R.color.c_82898B));
        } else {
            doneView.setEnabled(true);
            doneView.setTextColor(ContextCompat.getColor(getContext(), R.color.c_181818));
        }
    }

    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter basePresenter) {
        if (presenter == null) {
            ModifySexPresenter created = new ModifySexPresenter(this);
            Preconditions.checkNotNull(created, "Cannot return null from a non-@Nullable @Provides method");
            presenter = created;
        }
        return presenter;
    }
}
