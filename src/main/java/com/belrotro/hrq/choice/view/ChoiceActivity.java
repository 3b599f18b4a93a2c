/*
 * Searchable, pull-to-refresh list screen reached through an ARouter route. initView injects route
 * data, inflates the layout and wires the back button. initData passes tribeId to a
 * MemberChoicePresenter, loads the first page, and forwards keyboard searches and refresh or
 * load-more gestures to the presenter. The presenter reaches the list widgets through
 * getRefreshLayout and getRecyclerView.
 */
package com.belrotro.hrq.choice.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.SafeClickListener;
import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import app.view.RefreshableListView;
import com.belrotro.hrq.choice.page.MemberChoicePresenter;
import com.belrotro.hrq.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import dagger.internal.Preconditions;

@Route(path = "/app/ChoiceActivity")
public class ChoiceActivity extends BaseActivity implements RefreshableListView {

    /**
     * Handed to the presenter in initData. It is whatever value the field holds at that point,
     * possibly null.
     */
    public String tribeId;

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public EditText searchEdit;

    /**
     * Created lazily in createPresenter and reused on later calls, so the base class and initData
     * work with the same instance.
     */
    public MemberChoicePresenter presenter2;

    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter presenter) {
        // The null check means repeated createPresenter calls return the existing presenter and
        // never replace it.
        if (presenter2 == null) {
            MemberChoicePresenter choicePresenter = new MemberChoicePresenter(this);
            Preconditions.checkNotNull(choicePresenter, "Cannot return null from a non-@Nullable @Provides method");
            presenter2 = choicePresenter;
        }

        return presenter2;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void initData() {
        // init runs before the first loadPage, so the presenter already has the tribe id when the
        // first page is requested.
        presenter2.init(tribeId);

        presenter2.loadPage(true);

        //搜索
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Matches the keyboard's search action or an Enter key event. event is null for
                // pure IME actions, so it is null-checked before its key code is read. Returning
                // true consumes the action; anything else falls through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    presenter2.onKeywordChanged(searchEdit.getText().toString());
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The flag tells the presenter which gesture fired: true for pull-down refresh,
                // false for load-more.
                presenter2.refresh(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter2.refresh(false);
            }
        });
    }

    @Override
    public void initView() {
        // Injection runs first, so route data is in place before the views are built and initData
        // reads it.
        ARouter.getInstance().inject(this);

        setContentView(R.layout.activity_choice);
        recyclerView = findView(R.id.list);
        searchEdit = findView(R.id.search_key);
        refreshLayout = findView(R.id.refresh_layout);

        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(final View v) {
                // Back is the only registered id; it closes the screen.
                switch (v.getId()) {
                    case R.id.back:
                        finish();
                        break;
                }
            }
        }, R.id.back);
    }
}
