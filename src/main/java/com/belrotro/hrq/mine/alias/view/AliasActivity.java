/*
 * Screen for editing a nickname of at most ten characters and returning it to the caller. The
 * starting value comes from the "Name" extra or, if that is missing, the stored user nickname. A
 * text watcher caps the input, updates the counter and enables the done button only when the text
 * is non-empty and differs from that starting value. Done returns the text with RESULT_OK under
 * the extras "Key" = "name" and "Content".
 */
package com.belrotro.hrq.mine.alias.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import common.util.AppUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrotro.hrq.mine.R;

import app.feature.module.mine.alias.presenter.AliasPresenter;
import app.feature.module.mine.alias.view.IAliasView;
import dagger.internal.Preconditions;
import app.ui.listener.SafeClickListener;
import app.ui.listener.SimpleTextWatcher;
import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;

import java.util.Locale;

/**
 * 设置别名
 */
@Route(path = "/mine/AliasActivity")
public class AliasActivity extends BaseActivity implements IAliasView {

    public AliasPresenter aliasPresenter;

    public String name;

    /**
     * Creates the AliasPresenter on the first call and returns the same instance afterwards; the
     * argument is ignored.
     */
    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter presenter) {
        if (aliasPresenter == null) {
            AliasPresenter instance = new AliasPresenter(this);
            Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
            aliasPresenter = instance;
        }
        return aliasPresenter;
    }

    @Override
    public void initData() {
        // Relies on initView having found editText and resolved name. Setting the text fires the
        // watcher, which finds it equal to name and so leaves done disabled.
        editText.setText(name);
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_alias);
        editText = (EditText) findView(R.id.et_alias_alias);
        indexText = (TextView) findView(R.id.tv_alias_index);
        doneText = (TextView) findView(R.id.tv_alias_done);
        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                int id = v.getId();
                if (id == R.id.iv_alias_clear) {
                    editText.setText("");
                } else if (id == R.id.iv_alias_back) {
                    finish();
                } else if (id == R.id.tv_alias_done) {
                    String content = editText.getText().toString();
                    Intent intent = new Intent();
                    intent.putExtra("Key", "name");
                    // The caller reads the new value from "Content"; "Key" says which field the
                    // value is for.
                    intent.putExtra("Content", content);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }, R.id.iv_alias_clear, R.id.iv_alias_back, R.id.tv_alias_done);
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                CharSequence sequence;
                // Text over ten characters is cut to its first ten and written back, which fires
                // this watcher again with the cut text. Example: 12 characters give a nested pass
                // that shows "10/10", and then this pass also shows "10/10".
                if (s.length() > 10) {
                    sequence = s.subSequence(0, 10);
                    editText.setText(sequence);
                } else {
                    sequence = s;
                }
                indexText.setText(String.format(Locale.CHINA, "%d/%d", sequence.length(), 10));
                // Example: with name "Tom", the text "Tom" or an empty field disables done in
                // grey, while "Tim" enables it in dark text.
                if (TextUtils.equals(name, sequence) || TextUtils.isEmpty(sequence)) {
                    doneText.setEnabled(false);
                    doneText.setTextColor(ContextCompat.getColor(getContext(), R.color.c_82898B));
                } else {
                    doneText.setEnabled(true);
                    doneText.setTextColor(ContextCompat.getColor(getContext(), R.color.c_181818));
                }
            }
        });
        // Runs after the watcher is attached, so every later text change is compared against this
        // fallback value.
        if (name == null) {
            name = AppUtils.getUserInfo().getNickname();
        }
    }

    /**
     * 昵称输入框
     */
    public EditText editText;

    /**
     * 昵称字数文本框
     */
    public TextView indexText;

    /**
     * 完成按钮
     */
    public TextView doneText;
}
