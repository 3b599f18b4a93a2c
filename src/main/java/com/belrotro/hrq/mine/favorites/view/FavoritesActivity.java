/*
 * Favorites screen with pull-to-refresh and load-more. initView finds the RecyclerView and the
 * SmartRefreshLayout. initData then has FavoritesPresenter set up the list, wires the refresh
 * callbacks and starts a refresh. The presenter can reach both views through the
 * RefreshableListView getters, and initData uses refreshLayout directly, so initView must run
 * first.
 */
package com.belrotro.hrq.mine.favorites.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.mine.favorites.presenter.FavoritesPresenter;
import app.mine.favorites.view.RefreshableListView;
import com.belrotro.hrq.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import app.ui.listener.SafeClickListener;
import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;

import dagger.internal.Preconditions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 收藏
 */
@Route(path = "/mine/FavoritesActivity")
public class FavoritesActivity extends BaseActivity implements RefreshableListView {
    
    public FavoritesPresenter presenter;
    
    public RecyclerView recyclerView;
    /**
     * This must be assigned before initData, which calls it directly.
     */
    public SmartRefreshLayout refreshLayout;
    
    /**
     * Stores a FavoritesPresenter in the field on the first call and returns it on every call.
     */
    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter basePresenter) {
        if (presenter == null) {
            FavoritesPresenter created = new FavoritesPresenter(this);
            Preconditions.checkNotNull(created, "Cannot return null from a non-@Nullable @Provides method");
            presenter = created;
        }
        return presenter;
    }
    
    @Override
    public void initData() {
        // This runs before the listener is set and before autoRefresh, so list setup is finished
        // before the first loadData call.
        presenter.setupRecyclerView();
        
        // onRefresh calls loadData(true) and onLoadMore calls loadData(false).
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadData(true);
            }
            
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadData(false);
            }
        });
        // This is called after the listener is set, so the automatic refresh fires onRefresh and
        // goes through loadData(true).
        refreshLayout.autoRefresh();
    }
    
    @Override
    public void initView() {
        setContentView(R.layout.activity_favorites);
        
        recyclerView = findView(R.id.rv_favorites_content);
        refreshLayout = findView(R.id.refresh_favorites_content);
        
        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                finish();
            }
        }, R.id.iv_favorites_back);
    }
    
    /**
     * Both getters return fields set in initView and are null before it runs.
     */
    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }
    
    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
