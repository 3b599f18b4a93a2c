/*
 * Screen on the /mine/VipActivity route that lists VIP plans in a RecyclerView. createPresenter
 * builds one VipPresenter bound to this activity, and initView inflates the layout and finds the
 * list. initData then asks the presenter to load data. The presenter was given this activity, and
 * getRecyclerView from the RecyclerListView interface hands it the list.
 */
package com.belrotro.hrq.mine.vip.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;
import app.mine.list.VipPresenter;
import app.mine.list.view.RecyclerListView;
import app.ui.listener.SafeClickListener;

import com.belrotro.hrq.mine.R;

import dagger.internal.Preconditions;

@Route(path = "/mine/VipActivity")
public class VipActivity extends BaseActivity implements RecyclerListView {

    public VipPresenter vipPresenter;
    public RecyclerView vipCaseList;

    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter pPresenter) {
        // The presenter is created on the first call and reused afterwards; initData needs this
        // field set before it runs.
        if (vipPresenter == null) {
            VipPresenter presenter = new VipPresenter(this);
            Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            vipPresenter = presenter;
        }
        return vipPresenter;
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_vip);

        vipCaseList = findView(R.id.rv_vip_case);

        SafeClickListener safeClickListener = new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                int id = v.getId();
                if (id == R.id.iv_vip_back) {
                    finish();
                }
            }
        };
        setClickListeners(safeClickListener, R.id.iv_vip_back, R.id.tv_vip_top_up);
    }

    @Override
    public void initData() {
        vipPresenter.loadData();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return vipCaseList;
    }
}
