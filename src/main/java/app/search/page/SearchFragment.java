/*
 * Drives the search screen. initAdapters wires three lists into the SearchView: a horizontal hot
 * list, the search history and the results. It also restores the history from disk. onRestart
 * fetches hot items into the hot list through SearchResultCallback, and searchTribes records the
 * query in the history and loads results. Taps on rows and child views end in jumpToTribe or a new
 * search. The history is saved on onPause under the same key it is read from, and initAdapters
 * must run before onPause, onRestart or searchTribes, because they all dereference the adapters.
 */
package app.search.page;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.SearchModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrotro.hrq.R;
import com.belrotro.hrq.search.adapter.SearchHistoryAdapter;
import com.belrotro.hrq.search.adapter.SearchRecommendAdapter;
import com.belrotro.hrq.search.adapter.SearchResultAdapter;

import app.search.view.SearchView;
import router.RouterFacade;
import app.cache.disk.DiskCache;
import app.base.presenter.DoubleBackExitPresenter;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.net.http.callback.HttpCallback;
import app.ui.picker.PickerPopup;
import app.util.InstanceHolder;

import com.alibaba.android.arouter.facade.Postcard;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import common.util.AppUtils;

public class SearchFragment extends DoubleBackExitPresenter implements SearchPageContract {
    public SearchView searchView;
    public SearchRecommendAdapter recommendAdapter;
    public SearchHistoryAdapter historyAdapter;
    public SearchResultAdapter resultAdapter;
    /**
     * Sent as the "page" parameter of each search; searchTribes only reads it, and each response
     * replaces the result list rather than appending to it.
     */
    public int pageNumber = 1;

    /**
     * Created on first use by showFilterPopup and reused after that; unregister clears it only if
     * it is showing at that moment.
     */
    public PickerPopup filterPopup;

    public SearchFragment(SearchView view) {
        super(view);
        this.searchView = view;
    }

    @Override
    public void unregister() {
        super.unregister();
        // Closes a dropdown still open when the presenter is unregistered, so it is not left
        // attached to the screen.
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
            filterPopup = null;
        }
    }

    @Override
    public void onPause() {
        // 存储用户搜索记录
        String listJson = InstanceHolder.getInstance().toJson(historyAdapter.getData());
        DiskCache.getInstance(getContext()).put("SearchHistory", listJson);
    }

    @Override
    public void onRestart() {
        // 请求热门搜索
        RequestParams request = new RequestParams();
        request.tag = this;
        request.setPath("sea/hot");
        String token = AppUtils.getToken();
        request.initParams();
        request.params.put("token", token);
        // SearchResultCallback puts the returned hot items into recommendAdapter, not the result
        // list, or toasts err_msg when err_code is not "200".
        request.callback = new SearchResultCallback(this, getContext());
        HttpClient.getInstance().request(request);
    }

    public void initAdapters() {
        // 热门搜索列表
        List<SearchModel> list = new ArrayList<>();
        recommendAdapter = new SearchRecommendAdapter(list);
        recommendAdapter.setOnItemChildClickListener(childClickListener);
        // Hot labels scroll sideways, while the history and result lists use the default vertical
        // layout.
        searchView.getRecommendList().setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false));
        searchView.getRecommendList().setAdapter(recommendAdapter);

        // 搜索历史列表
        List<String> listH = new ArrayList<>();
        historyAdapter = new SearchHistoryAdapter(listH);
        searchView.getHistoryList().setLayoutManager(new LinearLayoutManager(getContext()));
        searchView.getHistoryList().setAdapter(historyAdapter);
        historyAdapter.setOnItemChildClickListener(childClickListener);
        // 从磁盘中载入用户搜索历史纪录
        String history = DiskCache.getInstance(getContext()).get("SearchHistory");
        if (!TextUtils.isEmpty(history)) {
            List<String> listHis = InstanceHolder.getInstance().fromJson(history, List.class);
            historyAdapter.addData(listHis);
        }

        // 搜索结果列表
        List<SearchModel> listR = new ArrayList<>();
        resultAdapter = new SearchResultAdapter(listR);
        searchView.getResultList().setLayoutManager(new LinearLayoutManager(getContext()));
        searchView.getResultList().setAdapter(resultAdapter);
        resultAdapter.setOnItemChildClickListener(childClickListener);
        // The empty layout shows while the result list has no items, including before the first
        // search.
        resultAdapter.setEmptyView(R.layout.view_empty, searchView.getResultList());
        // A tap on a whole result row goes through SearchResultClickListener to jumpToTribe, while
        // taps on child views share childClickListener.
        resultAdapter.setOnItemClickListener(new SearchResultClickListener(this));
    }

    public void showFilterPopup() {
        // Built once, with the user and tribe labels as its two items in that order.
        if (filterPopup == null) {
            filterPopup = new PickerPopup(getContext());
            List<String> select = new ArrayList<>();
            select.add(getString(R.string.user));
            select.add(getString(R.string.tribe));
            filterPopup.addItems(select);
            filterPopup.addOnItemClickListener(new PickerPopup.PickerItemListener() {
                @Override
                public void onItemSelected(String item, int position) {
                    // Passes the chosen label text, not its position, so selectType receives the
                    // displayed string.
                    searchView.selectType(item);
                }
            });
        }

        // Each call toggles the dropdown: it closes it if open, otherwise shows it under the
        // filter anchor.
        if (filterPopup.isShowing()) {
            filterPopup.dismiss();
        } else {
            filterPopup.showAsDropDown(searchView.getFilterAnchor());
        }
    }

    // 按条件搜索
    public void searchTribes(String content, String filter) {
        // 加入搜索历史中
        if (historyAdapter.getData().contains(content)) {
            // Moves a repeated query to the front instead of listing it twice: with history
            // ["a","b"] and content "b", index 1 is removed, then "b" is inserted at 0, giving
            // ["b","a"].
            int position = historyAdapter.getData().indexOf(content);
            historyAdapter.remove(position);
        }
        historyAdapter.addData(0, content);

        // 开始搜索
        RequestParams request = new RequestParams();
        request.tag = this;
        request.setPath("sea/search");
        String token = AppUtils.getToken();
        request.initParams();
        request.params.put("token", token);
        request.initParams();
        request.params.put("type", filter);
        String page = String.valueOf(pageNumber);
        request.initParams();
        request.params.put("page", page);
        request.initParams();
        request.params.put("content", content);
        // The result list is filled only by this search callback.
        request.callback = new HttpCallback<BaseModel<List<SearchModel>>>(getContext()) {
            @Override
            public void onSuccess(Response response, BaseModel<List<SearchModel>> model) {
                // Only err_code "200" counts as success; any other code shows err_msg and leaves
                // the current results in place.
                if (TextUtils.equals("200", model.getErr_code())) {
                    List<SearchModel> list = model.getData();
                    // setNewData replaces the adapter's contents with this page, so the results of
                    // an earlier query are discarded.
                    resultAdapter.setNewData(list);
                } else {
                    showToast(model.getErr_msg());
                }
            }

            @Override
            public void release() {
                super.release();
                // Stops the load-more indicator in addition to the base release work, so the
                // refresh layout does not stay in its loading state.
                searchView.getRefreshLayout().finishLoadMore();
            }
        };
        HttpClient.getInstance().request(request);
    }

    // 点击后，跳转至Tribe渲染页面
    public final void jumpToTribe(SearchModel model) {
        // An entry with no is_join value is ignored and the tap does nothing.
        if (TextUtils.isEmpty(model.getIs_join())) {
            return;
        }

        // Only "1" opens the tribe home page with its name, avatar and id; any other non-empty
        // value opens the join page with just the tribe id.
        if (TextUtils.equals("1", model.getIs_join())) {
            Postcard postcard = RouterFacade.build("/tribe/TribeHomeActivity").postcard;
            String nickname = model.getNickname();
            postcard.withString("TribeName", nickname);
            String portrait = model.getPortrait();
            postcard.withString("Avatar", portrait);
            String id = model.getId();
            postcard.withString("TribeId", id);
            postcard.navigation();
        } else {
            Postcard postcard = RouterFacade.build("/tribe/JoinActivity").postcard;
            String id = model.getId();
            postcard.withString("TribeId", id);
            postcard.navigation();
        }
    }

    /**
     * A field initializer runs before the constructor body, so this listener is already set when
     * initAdapters hands it to the adapters.
     */
    public BaseQuickAdapter.OnItemChildClickListener childClickListener =
            new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // One listener serves all three adapters, and each id fixes which list
                    // position indexes. The history row and its delete icon read historyAdapter,
                    // the hot label reads recommendAdapter.
                    switch (view.getId()) {
                        case R.id.iv_item_search_history_keyword_delete: // 点击关闭，清除历史纪录
                            historyAdapter.remove(position);
                            break;
                        case R.id.tv_item_search_recommend_label_name:// 点击加入tribe按钮
                            jumpToTribe(recommendAdapter.getItem(position));
                            break;
                        // A tap on a history row puts the stored keyword into the input box and
                        // asks the view to search with it.
                        case R.id.layout_item_search_history_keyword:
                            String item = historyAdapter.getItem(position);
                            searchView.getSearchInput().setText(item);
                            searchView.search(item);
                            break;
                        default:
                            break;
                    }
                }
            };
}
