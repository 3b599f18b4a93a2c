package com.belrotro.hrq.mine.favorites.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.mine.favorites.presenter.FavoritesPresenter;
import app.mine.favorites.view.RefreshableListView;
import com.belrotro.hrq.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import app.ui.listener.SafeClickListener;
import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;

import e.i.a.d.b.o.j_2;
import e.n.a.a.b.i_2;
import e.n.a.a.e.c_2;

/**
 * 收藏
 */
public class FavoritesActivity extends BaseActivity implements RefreshableListView {
    
    public FavoritesPresenter presenter;
    
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    
    /**
     * Stores a FavoritesPresenter in the field on the first call and reuses it after that.
     */
    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter basePresenter) {
        if (presenter == null) {
            FavoritesPresenter created = new FavoritesPresenter(this);
            j_2.b(created, "Cannot return null from a non-@Nullable @Provides method");
            presenter = created;
        }
        return basePresenter;
    }
    
    @Override
    public void initData() {
        // The list setup runs before the refresh callbacks are attached.
        presenter.setupRecyclerView();
        
        // Callback a calls loadData(true) and callback b calls loadData(false).
        refreshLayout.a(new c_2() {
            @Override
            public void a(i_2 refreshLayout) {
                presenter.loadData(true);
            }
            
            @Override
            public void b(i_2 refreshLayout) {
                presenter.loadData(false);
            }
        });
        // This call comes after the listener above has been attached.
        refreshLayout.a();
    }
    
    @Override
    public void initView() {
        setContentView(R.layout.activity_favorites);
        
        recyclerView = findView(R.id.rv_favorites_content);
        refreshLayout = findView(R.id.refresh_favorites_content);
        
        // Only iv_favorites_back is registered, so the handler finishes without checking the view
        // id.
        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                finish();
            }
        }, R.id.iv_favorites_back);
    }
    
    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }
    
    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
