/*
 * Lists messages. initView inflates the layout and stores the RecyclerView, initData calls the
 * presenter's setupList, and getRecyclerView hands the stored list out through the InformListView
 * interface. getRecyclerView returns null until initView has run, and initData needs
 * createPresenter to have set the presenter first.
 */
package com.belrotro.hrq.mine.inform.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.SafeClickListener;
import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;

import com.belrotro.hrq.mine.R;
import app.mine.inform.contract.InformPresenter;
import app.mine.inform.view.InformListView;

import dagger.internal.Preconditions;

/**
 * @description：消息
 */
@Route(path = "/mine/InformActivity")
public class InformActivity extends BaseActivity implements InformListView {
    public InformPresenter presenter;
    public RecyclerView recyclerView;

    /**
     * Lazily builds the message presenter with this activity as its view, then reuses it on later
     * calls; the argument is not consulted.
     */
    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter doubleBackExitPresenter) {
        if (presenter == null) {
            InformPresenter informPresenter = new InformPresenter(this);
            Preconditions.checkNotNull(informPresenter, "Cannot return null from a non-@Nullable @Provides method");
            presenter = informPresenter;
        }
        return presenter;
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_inform);

        // Kept in a field so that getRecyclerView can return it later.
        this.recyclerView = (RecyclerView) findView(R.id.rv_inform_content);

        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                int id = v.getId();
                if (id == R.id.iv_inform_back) {
                    finish();
                }
            }
        }, R.id.iv_inform_back);


    }

    @Override
    public void initData() {
        presenter.setupList();
    }


    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
