/*
 * Searches a tribe's posts by keyword and pages through the results in a pull-to-refresh list. The
 * keyboard's done action starts a refresh, and a refresh with a non-empty keyword calls the
 * presenter's search with that keyword and true. Load-more calls search with a null keyword and
 * false. initView injects tribeId and binds the views, and initData then hands tribeId to the
 * presenter. The two getters expose the list and the refresh layout through the view interface.
 */
package com.belrotro.hrq.tribe.searchposts.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrotro.hrq.tribe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.model.BaseActivity;
import app.posts.list.presenter.PostsListPresenter;
import app.posts.list.view.PostsListView;
import app.base.presenter.DoubleBackExitPresenter;
import app.ui.listener.SafeClickListener;

import dagger.internal.Preconditions;

@Route(path = "/tribe/SearchPostsActivity")
public class SearchPostsActivity extends BaseActivity implements PostsListView {
    /**
     * Created lazily in createPresenter and returned from it, so later calls reuse the same
     * instance.
     */
    public PostsListPresenter presenter;

    public String tribeId;

    public RecyclerView recyclerView;
    public EditText keywordInput;
    public SmartRefreshLayout refreshLayout;

    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter basePresenter) {
        if (presenter == null) {
            PostsListPresenter postsListPresenter = new PostsListPresenter(this);
            Preconditions.checkNotNull(postsListPresenter, "Cannot return null from a non-@Nullable @Provides method");
            presenter = postsListPresenter;
        }
        return presenter;
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_search_posts);
        recyclerView = (RecyclerView) findView(R.id.rv_search_posts_content);
        keywordInput = (EditText) findView(R.id.et_search_posts_keyword);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_search_posts_content);
        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                finish();
            }
        }, R.id.tv_search_posts_cancel);
        keywordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action triggers a search, and other editor actions are ignored.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    refreshLayout.autoRefresh();
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                String keyword = keywordInput.getText().toString();
                // An empty keyword ends the refresh at once without searching and leaves the
                // current list as it is.
                if (TextUtils.isEmpty(keyword)) {
                   refreshLayout.finishRefresh();
                   return;
                }
                // Load-more is switched back on for each new search with a keyword.
                SearchPostsActivity.this.refreshLayout.setEnableLoadMore(true);
                presenter.search(keyword, true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.search(null, false);
            }
        });
    }

    @Override
    public void initData() {
        // Runs after initView, which has already injected tribeId.
        presenter.init(tribeId);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }
}
