/*
 * Drafts screen that inflates a layout with a RecyclerView and a back button, then leaves filling
 * the list to DraftPresenter. The presenter can reach the list through getRecyclerView.
 */
package com.belrotro.hrq.mine.draft.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import mine.draft.presenter.DraftPresenter;
import mine.draft.view.DraftView;
import com.belrotro.hrq.mine.R;
import app.ui.listener.SafeClickListener;
import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;

import dagger.internal.Preconditions;

/**
 * 草稿箱
 */
@Route(path = "/mine/DraftActivity")
public class DraftActivity extends BaseActivity implements DraftView {
    
    public DraftPresenter presenter;
    
    public RecyclerView recyclerView;
    
    
    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter basePresenter) {
        // The presenter is created on the first call only and reused, so initData and any later
        // call see the same presenter.
        if (presenter == null) {
            DraftPresenter created = new DraftPresenter(this);
            Preconditions.checkNotNull(created, "Cannot return null from a non-@Nullable @Provides method");
            presenter = created;
        }
        return presenter;
    }

    @Override
    public void initData() {
        // getRecyclerView returns null until initView has run, so setting up the list depends on
        // initView coming first.
        presenter.initList();
    }
    
    @Override
    public void initView() {
        setContentView(R.layout.activity_draft);
        
        recyclerView = findView(R.id.rv_draft_content);
        
        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Only the back button is registered, so every click that reaches here comes from
                // it; the id check keeps any later additions separate.
                if (view.getId() == R.id.iv_draft_back) {
                    finish();
                }
            }
        }, R.id.iv_draft_back);
    }
    
    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
