/*
 * Report screen at route /mine/ReportActivity. It takes a type and an id from the launching intent
 * and hands both to a ReportPresenterImpl. It also exposes its RecyclerView so the presenter can
 * fill the list of reasons. initView injects the extras and inflates the layout, and initData
 * forwards the two values to setupReport. Submitting is left entirely to the presenter.
 */
package com.belrotro.hrq.mine.report.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.report.presenter.ReportPresenterImpl;
import app.report.view.ReportLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrotro.hrq.mine.R;

import app.ui.listener.SafeClickListener;
import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;

import dagger.internal.Preconditions;

@Route(path = "/mine/ReportActivity")
public class ReportActivity extends BaseActivity implements ReportLayout {

    // Filled from the "Type" intent extra by ReportActivity$$ARouter$$Autowired
    public String type;

    // Filled from the "Id" intent extra by ReportActivity$$ARouter$$Autowired
    public String id;

    public RecyclerView reportRecyclerView;

    public ReportPresenterImpl presenter;

    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter presenter) {
        // Builds the presenter once and reuses it afterwards
        if (this.presenter == null) {
            ReportPresenterImpl created = new ReportPresenterImpl(this);
            Preconditions.checkNotNull(created, "Cannot return null from a non-@Nullable @Provides method");
            this.presenter = created;
        }
        return this.presenter;
    }

    @Override
    public void initData() {
        // Both values are read from the intent by the inject call in initView. Either may be null
        // when the extra was not supplied.
        presenter.setupReport(type, id);
    }

    @Override
    public void initView() {
        // This must run before type or id are read, because it is what fills them from the intent
        // extras.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_report);

        reportRecyclerView = (RecyclerView) findView(R.id.rv_report_content);

        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // This local id shadows the id field. Here it holds the id of the clicked view,
                // not the report id.
                int id = v.getId();
                if (id == R.id.iv_report_back) {
                    finish();
                } else if (id == R.id.tv_top_up_done) {
                    // Submission is bound to the tv_top_up_done view id, the same id TopUpActivity
                    // uses for its confirm button.
                    presenter.submitReport();
                }
            }
        }, R.id.iv_report_back, R.id.tv_top_up_done);
    }

    /**
     * Gives the presenter access to the list view. It returns null until initView has assigned it.
     */
    @Override
    public RecyclerView getReasonList() {
        return reportRecyclerView;
    }

}
