/*
 * Feedback entry screen. The text box is capped at MAX_FEET_BACK_LENGTH characters, and a counter
 * shows used/max after every edit. ShellPresenter is created lazily as the presenter. Clicks are
 * registered for the back and done ids, and the back id closes the screen.
 */
package com.belrotro.hrq.mine.feedback.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.mine.shell.presenter.ShellPresenter;
import app.mine.shell.view.ShellView;
import com.belrotro.hrq.mine.R;
import app.ui.listener.SafeClickListener;
import app.ui.listener.SimpleTextWatcher;
import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;

import dagger.internal.Preconditions;

import java.util.Locale;

/**
 * 我要吐槽
 */
@Route(path = "/mine/FeedbackActivity")
public class FeedbackActivity extends BaseActivity implements ShellView {

    /**
     * The limit is measured in chars as counted by CharSequence.length and is used both for
     * truncation and for the right-hand number of the counter.
     */
    private static final int MAX_FEET_BACK_LENGTH = 1500;

    public ShellPresenter presenter;

    public EditText contentInput;

    public TextView indexView;


    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter basePresenter) {
        // The presenter is built on the first call and kept in the field for reuse.
        if (presenter == null) {
            ShellPresenter created = new ShellPresenter(this);
            Preconditions.checkNotNull(created, "Cannot return null from a non-@Nullable @Provides method");
            presenter = created;
        }
        return presenter;
    }

    @Override
    public void initData() {
        contentInput.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                CharSequence text = s;
                // Pasting text that brings the length to 1600 chars writes the first 1500 back;
                // setText fires this watcher again with length 1500, which skips truncation and
                // ends the loop.
                if (s.length() > MAX_FEET_BACK_LENGTH) {
                    text = s.subSequence(0, MAX_FEET_BACK_LENGTH);
                    contentInput.setText(text);
                }
                // This uses text rather than s so the count matches the truncated length, showing
                // "1500/1500" rather than "1600/1500".
                indexView.setText(String.format(Locale.CHINA, "%d/%d", text.length(), MAX_FEET_BACK_LENGTH));
            }
        });
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_feedback);

        contentInput = findView(R.id.et_feedback_content);

        indexView = findView(R.id.tv_feedback_index);

        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                int viewId = view.getId();
                if (viewId == R.id.iv_feedback_back) {
                    finish();
                }
            }
        }, R.id.iv_feedback_back, R.id.tv_feedback_done);
    }
}
