/*
 * Shows the help screen with two clickable views: the commit view asks the feedback presenter to
 * open feedback, and the back view closes the screen. The click handler uses the presenter field,
 * so createPresenter must have set it before any click arrives.
 */
package com.belrotro.hrq.mine.help.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.View;

import app.ui.listener.SafeClickListener;
import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;

import com.belrotro.hrq.mine.R;
import app.mine.feedback.presenter.FeedbackPresenter;
import app.mine.feedback.view.FeedbackHostView;

import dagger.internal.Preconditions;

/**
 * @description：帮助
 */
@Route(path = "/mine/HelpActivity")
public class HelpActivity extends BaseActivity implements FeedbackHostView {
    public FeedbackPresenter presenter;

    /**
     * Builds the feedback presenter on the first call, with this activity as its host view, and
     * returns that same instance on every later call. The passed-in argument is ignored.
     */
    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter doubleBackExitPresenter) {
        if (presenter == null) {
            FeedbackPresenter feedbackPresenter = new FeedbackPresenter(this);
            Preconditions.checkNotNull(feedbackPresenter, "Cannot return null from a non-@Nullable @Provides method");
            presenter = feedbackPresenter;
        }
        return presenter;
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_help);

        // Only the commit and back ids are registered, so these are the only ids the branches
        // below can receive.
        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                int id = v.getId();
                if (id == R.id.tv_help_commit) {
                    // 提交意见
                    presenter.openFeedback();
                } else if (id == R.id.iv_help_back) {
                    finish();
                }
            }
        }, R.id.tv_help_commit, R.id.iv_help_back);
    }

    @Override
    public void initData() {

    }
}
