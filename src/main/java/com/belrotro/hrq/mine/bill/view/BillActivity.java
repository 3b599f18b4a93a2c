/*
 * Bill list screen whose title, filter control and list content depend on two route extras.
 * initView injects detailType and isIncome and picks the title from them, and initData hands both
 * to BillPresenter to fill the list and maps pull-to-refresh and load-more to its refresh call.
 * The presenter reaches the list, the refresh layout and the filter text through the ListView
 * getters.
 */
package com.belrotro.hrq.mine.bill.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrotro.hrq.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.bill.presenter.BillPresenter;
import mine.list.view.ListView;
import dagger.internal.Preconditions;
import app.ui.listener.SafeClickListener;
import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;

/**
 * 账单列表
 */
@Route(path = "/mine/BillActivity")
public class BillActivity extends BaseActivity implements ListView {

    /**
     * The value 2 selects detail mode, which has a visible filter/switch control.
     */
    public int detailType;

    /**
     * 1 收益
     */
    public int isIncome;

    public BillPresenter billPresenter;

    /**
     * Creates the BillPresenter on the first call and returns the same instance afterwards; the
     * argument is ignored.
     */
    @Override public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter presenter) {
        if (billPresenter == null) {
            BillPresenter instance = new BillPresenter(this);
            Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
            billPresenter = instance;
        }
        return billPresenter;
    }

    @Override public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Messages appear in the filter/switch text, which is the same view getTitleView returns.
     */
    @Override public void showMessage(String text) {
        searchChangeText.setText(text);
    }

    @Override public TextView getTitleView() {
        return searchChangeText;
    }

    @Override public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override public void initView() {
        // Has to come first, because the title choice below reads detailType and isIncome.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_bill);
        recyclerView = (RecyclerView) findView(R.id.rv_bill_content);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_bill_content);
        searchChangeText = (TextView) findView(R.id.tv_bill_search_change);
        TextView titleText = (TextView) findView(R.id.tv_bill_title);
        // detailType 2 takes priority over isIncome; otherwise 1 means income and any other value
        // means expenses. Example: detailType 0 with isIncome 1 gives the income title, and
        // detailType 0 with isIncome 0 gives the expenses title.
        titleText.setText(detailType == 2 ? R.string.detail : isIncome == 1 ? R.string.income_record : R.string.expenses_record);
        // This has the same view id as searchChangeText, so it toggles that view's visibility;
        // outside detail mode the view is gone and cannot be tapped.
        TextView searchObservationFiltrate = (TextView) findView(R.id.tv_bill_search_change);
        searchObservationFiltrate.setVisibility(detailType == 2 ? View.VISIBLE : View.GONE);
        setClickListeners(new SafeClickListener() {
            @Override public void onSafeClick(View v) {
                int id = v.getId();
                if (id == R.id.iv_bill_back) {
                    // 返回
                    BillActivity.this.finish();
                } else if (id == R.id.tv_bill_search_change) {
                    // 筛选/切换
                    billPresenter.toggleFilterPopup();
                }
            }
        }, R.id.iv_bill_back, R.id.tv_bill_search_change);
    }

    @Override public void initData() {
        // Passes the injected values on, so the list follows the mode chosen by the route extras.
        billPresenter.initList(detailType, isIncome);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override public void onRefresh(RefreshLayout refreshLayout) {
                // true for a pull-down refresh and false for loading more at the bottom of the
                // list.
                billPresenter.refresh(true);
            }

            @Override public void onLoadMore(RefreshLayout refreshLayout) {
                billPresenter.refresh(false);
            }
        });
    }

    /**
     * 内容列表
     */
    public RecyclerView recyclerView;

    /**
     * 刷新器
     */
    public SmartRefreshLayout refreshLayout;

    /**
     * 筛选/切换文本
     */
    public TextView searchChangeText;
}
