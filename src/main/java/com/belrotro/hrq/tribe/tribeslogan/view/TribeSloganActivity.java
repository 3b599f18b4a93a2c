/*
 * Edits one short text under a length cap: a tribe intro, a circle promotion or a personal
 * signature, chosen by type. initView injects the launch extras and binds the views. initData
 * needs those views, and it picks the title, hint and cap and loads the starting text. Every edit
 * runs refreshState, which cuts the text to the cap and updates the count. It also enables the
 * done button only for non-empty text that differs from oldData. Done hands type and text to
 * ProfileEditPresenter.saveField.
 */
package com.belrotro.hrq.tribe.tribeslogan.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrotro.hrq.tribe.R;

import common.util.AppUtils;

import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;
import app.ui.listener.SafeClickListener;
import app.ui.listener.SimpleTextWatcher;

import profile.edit.presenter.ProfileEditPresenter;
import profile.edit.view.ProfileEditView;

import dagger.internal.Preconditions;

import java.util.Locale;

@Route(path = "/tribe/TribeSloganActivity")
public class TribeSloganActivity extends BaseActivity implements ProfileEditView {

    /**
     * 1：部落简介，2：圈子宣传，3：个人签名
     */
    public int type;

    /**
     * Starting text and the baseline for the done button, which stays disabled while the input
     * equals it. For type 3, initData replaces the injected value with the user's current
     * signature.
     */
    public String oldData;

    /**
     * 最多输入字数
     */
    public int maxLength;

    public EditText sloganInput;
    public TextView indexView;
    public TextView titleView, subtitleView, doneView;

    public ProfileEditPresenter editPresenter;

    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter presenter) {
        // Builds the presenter once and returns the same instance on later calls; the passed-in
        // presenter is ignored.
        if (editPresenter == null) {
            ProfileEditPresenter created = new ProfileEditPresenter(this);
            Preconditions.checkNotNull(created, "Cannot return null from a non-@Nullable @Provides method");
            editPresenter = created;
        }
        return editPresenter;
    }

    @Override
    public void initData() {

        // For a type outside 1 to 3 none of these branches runs, so maxLength stays 0 and
        // refreshState trims any text to empty.
        if (type == 1) {
            titleView.setText(R.string.change_intro);
            subtitleView.setText(R.string.tribe_intro);
            sloganInput.setHint(R.string.welcome_join);
            maxLength = 50;
        } else if (type == 2) {
            titleView.setText("修改宣传");
            subtitleView.setText("圈子宣传");
            sloganInput.setHint(R.string.welcome_join);
            maxLength = 30;
        } else if (type == 3) {
            titleView.setText("个人签名");
            subtitleView.setText("个人签名");
            sloganInput.setHint("修改个人签名");
            maxLength = 20;
            oldData = AppUtils.getUserInfo().getSignature();
        }

        sloganInput.setText(oldData);
        refreshState();
    }

    @Override
    public void initView() {
        // Fills type and oldData from the launch extras; initData reads both of them along with
        // the views bound below.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activty_tribe_slogan);
        sloganInput = findView(R.id.et_tribe_slogan_slogan);
        indexView = findView(R.id.tv_tribe_slogan_index);
        titleView = findView(R.id.tv_tribe_slogan_title);
        subtitleView = findView(R.id.tv_tribe_slogan_subtitle);
        doneView = findView(R.id.tv_tribe_slogan_done);

        SafeClickListener clickListener = new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                int id = view.getId();
                if (id == R.id.iv_tribe_slogan_back) {
                    finish();
                } else if (id == R.id.tv_tribe_slogan_done) {
                    editPresenter.saveField(type, sloganInput.getText().toString()); //保存信息
                }
            }
        };

        setClickListeners(clickListener, R.id.iv_tribe_slogan_back, R.id.tv_tribe_slogan_done);

        sloganInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshState();
            }
        });
    }

    /**
     * 文本框状态的刷新:字数、按钮可用不可用状态、文本长度
     */
    public void refreshState() {
        String content = sloganInput.getText().toString();

        int length = content.length();
        // Example: with a cap of 20, a 25-character paste becomes a 20-character text and the
        // counter shows 20/20. The setText below fires the watcher, which re-enters this method;
        // that pass finds the length equal to the cap and stops.
        if (length > maxLength) {
            content = content.substring(0, maxLength);
            sloganInput.setText(content);
        }

        indexView.setText(String.format(Locale.CHINA, "%d/%d", content.length(), maxLength));

        Editable sloganEdit = sloganInput.getText();
        // TextUtils.equals compares characters, so retyping the original text disables the done
        // button again.
        if (TextUtils.equals(oldData, sloganEdit) || TextUtils.isEmpty(sloganEdit)) {
            doneView.setEnabled(false);
            doneView.setTextColor(ContextCompat.getColor(getContext(), R.color.c_82898B));
        } else {
            doneView.setEnabled(true);
            doneView.setTextColor(ContextCompat.getColor(getContext(), R.color.c_181818));
        }
    }
}
