/*
 * A search screen with two panels, a history/recommend panel and a result panel, that it swaps
 * between. Submitting a non-empty query from the keyboard shows the results and asks the presenter
 * to search. Clearing the input brings the history panel back. The presenter is created lazily in
 * createPresenter and then drives the lists, refresh layout and filter popup through the getters
 * exposed here. selectType records which of two search kinds is active, as the code "1" or "2"
 * that is sent with each search.
 */
package com.belrotro.hrq.search.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrotro.hrq.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.ui.listener.SafeClickListener;
import app.ui.listener.SimpleTextWatcher;
import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;
import app.search.page.SearchFragment;
import app.search.view.SearchView;

import dagger.internal.Preconditions;

@Route(path = "/app/SearchActivity")
public class SearchActivity extends BaseActivity implements SearchView {
    public TextView titleText;
    public EditText searchInput;
    public LinearLayout topLayout;
    public TextView searchText;
    public LinearLayout resultLayout;
    public LinearLayout historyLayout;
    public RecyclerView suggestList;
    public RecyclerView historyList;
    public RecyclerView resultList;
    public SearchFragment searchPresenter;
    public SmartRefreshLayout refreshLayout;
    /**
     * The search kind code sent with each query. It starts as "1" and only selectType changes it.
     */
    public String searchType = "1";

    //_______________Provides_______________//

    @Override
    public LinearLayout getFilterAnchor() {
        return topLayout;
    }

    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter presenter) {
        // Creates the presenter once and reuses it on later calls. initData, search and the title
        // click all dereference searchPresenter, so they rely on this having run first.
        if (searchPresenter == null) {
            SearchFragment created = new SearchFragment(this);
            Preconditions.checkNotNull(created, "Cannot return null from a non-@Nullable @Provides method");
            searchPresenter = created;
        }
        return searchPresenter;
    }

    @Override
    public RecyclerView getRecommendList() {
        // Returns the view bound from rv_recommend, which is stored in historyList.
        return historyList;
    }

    @Override
    public RecyclerView getResultList() {
        return resultList;
    }

    @Override
    public void selectType(String type) {
        searchText.setText(type);
        // A type equal to the tribe_type string maps to "1", and any other text maps to "2". For
        // example, picking the tribe label and then searching sends "1"; picking any other label
        // sends "2".
        searchType = TextUtils.equals(getString(R.string.tribe_type), type)
                ? "1" : "2";
        titleText.setText(type);

    }

    @Override
    public EditText getSearchInput() {
        return searchInput;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public RecyclerView getHistoryList() {
        // Returns the view bound from rv_suggest, which is stored in suggestList.
        return suggestList;
    }

    @Override
    public void search(String query) {
        // Null or empty queries are ignored and the panel currently shown stays visible.
        if (TextUtils.isEmpty(query)) return;
        // Switches to the result panel; the text watcher in initView switches back once the input
        // is emptied.
        resultLayout.setVisibility(View.VISIBLE);
        historyLayout.setVisibility(View.GONE);
        searchPresenter.searchTribes(query, searchType);

    }

    //_______________ViewImplement_______________//

    @Override
    public void initData() {
        searchPresenter.initAdapters();
    }

    @Override
    public void initView() {
        // The layout must be set before any findView call, and every view field must be bound here
        // before search or the listeners can touch them.
        setContentView(R.layout.activity_search);
        topLayout = (LinearLayout) findView(R.id.ll_top_container);
        titleText = (TextView) findView(R.id.tv_search_title);
        suggestList = (RecyclerView) findView(R.id.rv_suggest);
        resultList = (RecyclerView) findView(R.id.rv_result);
        historyList = (RecyclerView) findView(R.id.rv_recommend);
        historyLayout = (LinearLayout) findView(R.id.ll_recommend);
        resultLayout = (LinearLayout) findView(R.id.ll_result);
        searchText = (TextView) findView(R.id.tv_search_type);
        refreshLayout = (SmartRefreshLayout) findView(R.id.srl_refresh);
        // Both pull-to-refresh and load-more are switched off on the refresh layout that
        // getRefreshLayout hands out.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Only the back arrow and the title are registered, so the default branch never
                // runs. The title opens the presenter's filter popup.
                switch (v.getId()) {
                    case R.id.iv_search_back:
                        finish();
                        break;
                    case R.id.tv_search_title:
                        searchPresenter.showFilterPopup();
                        break;
                    default:
                }
            }
        }, R.id.iv_search_back, R.id.tv_search_title);

        searchInput = (EditText) findView(R.id.et_search);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action triggers a search. Returning false leaves the event
                // unconsumed, so the system's default Done handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String value = searchInput.getText().toString();
                    search(value);
                }
                return false;
            }
        });
        searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the input restores the history panel. Typing non-empty text does not
                // show results until a search is submitted.
                if (TextUtils.isEmpty(s)) {
                    resultLayout.setVisibility(View.GONE);
                    historyLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
