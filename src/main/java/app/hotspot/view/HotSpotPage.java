/*
 * One pager page listing items for a single category, split into a free segment (position 0) and a
 * paid segment (position 1). setup binds the views, the segment tabs, the refresh listener and the
 * list adapter, then shows the current segment. Each segment keeps its own stored list, next page
 * number and loaded flag, while pageNumber and the adapter follow whichever segment is shown.
 * Refreshes and load-more events go through loadPage, whose callback updates the requested type's
 * stored list and touches the adapter only while that type is shown. Tapping an item opens the
 * tribe home screen or the join screen.
 */
package app.hotspot.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.util.AppUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.CategoryModel;
import cn.net.eldarix.base.model.HotSpotModel;

import com.alibaba.android.arouter.facade.Postcard;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrotro.hrq.hotspot.adapter.HotSpotAdapter;
import com.flyco.tablayout.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.net.http.callback.HttpCallback;
import app.util.ToastUtils;
import app.R;

import router.RouterFacade;

public class HotSpotPage implements BaseQuickAdapter.OnItemClickListener {

    public SegmentTabLayout segmentTab;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    /**
     * Set by setup so the category tab listener builds this page only once.
     */
    public boolean loaded;

    /**
     * The segment on screen, where 0 is free and 1 is paid. PageTabListener sets it.
     */
    public int tabPosition = 0;

    /**
     * Next page to request for the shown segment. A refresh resets it to 1 and a non-empty load
     * advances it.
     */
    public int pageNumber = 1;

    public View view;

    public CategoryModel category;

    public HotSpotAdapter adapter;

    /**
     * Kept apart from the adapter's list so that switching segments can restore it.
     */
    public List<HotSpotModel> freeItems = new ArrayList<>();

    public List<HotSpotModel> paidItems = new ArrayList<>();

    /**
     * Set on the first visit in showData, before any data arrives.
     */
    public boolean freeLoaded;

    public boolean paidLoaded;

    /**
     * Next page for the free segment. showData copies it into pageNumber when the segment is shown
     * again.
     */
    private int freePage = 1;

    private int paidPage = 1;

    public Context context;

    public HotSpotPage(View view, CategoryModel category, Context context) {
        this.view = view;
        this.category = category;
        this.context = context;
    }

    /**
     * Position 0 is free and 1 is paid; any other position does nothing. On a segment's first
     * visit nothing is shown from the stored list: refreshLayout.autoRefresh() is called and the
     * segment is marked loaded, so later visits reuse the stored list.
     */
    public final void showData() {
        if (tabPosition == 0) {
            // 免费
            if (freeLoaded) {
                pageNumber = freePage;
                adapter.setNewData(new ArrayList<>(freeItems));
            } else {
                refreshLayout.autoRefresh();
                freeLoaded = true;
            }
        } else if (tabPosition == 1) {
            // 付费
            if (paidLoaded) {
                pageNumber = paidPage;
                adapter.setNewData(new ArrayList<>(paidItems));
            } else {
                refreshLayout.autoRefresh();
                paidLoaded = true;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the adapter field, not from the parameter of the same name. An is_join of "1"
        // opens the tribe home screen with the name, portrait and id. Any other value, including
        // null, opens the join screen with only the id.
        HotSpotModel item = this.adapter.getItem(position);
        if (TextUtils.equals("1", item.getIs_join())) {
            Postcard route = RouterFacade.build("/tribe/TribeHomeActivity").postcard;
            String name = item.getName();
            route.withString("TribeName", name);
            String portrait = item.getPortrait();
            route.withString("Avatar", portrait);
            String id = item.getId();
            route.withString("TribeId", id);
            route.navigation();
        } else {
            Postcard route = RouterFacade.build("/tribe/JoinActivity").postcard;
            String id = item.getId();
            route.withString("TribeId", id);
            route.navigation();
        }
    }

    /**
     * Shares its rule with PageRefreshListener.onRefresh, which applies it again on each refresh
     * because an empty page turns load more off.
     */
    public final void updateRefreshEnabled() {
        refreshLayout.setEnableLoadMore(!TextUtils.equals(category.getId(), "0"));
    }

    public void setup() {
        loaded = true;

        // query view
        segmentTab = view.findViewById(R.id.segmentTab);
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);

        // data
        String[] tabs = {"免费", "付费"};

        // setup
        segmentTab.setTabData(tabs);

        // Turned off first; updateRefreshEnabled below turns it back on unless the category id is
        // "0".
        refreshLayout.setEnableLoadMore(false);
        // One listener handles both pull-to-refresh and load more for this page.
        refreshLayout.setOnRefreshLoadMoreListener(new PageRefreshListener(this));

        // listener
        segmentTab.setOnTabSelectListener(new PageTabListener(this));

        adapter = new HotSpotAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // The adapter shows this layout while its list is empty, for example before the first
        // response or after an empty first page.
        adapter.setEmptyView(R.layout.lay_item_empty_hot, recyclerView);
        adapter.setOnItemClickListener(this);

        updateRefreshEnabled();

        // Runs last because showData uses adapter and refreshLayout, which are set above.
        showData();
    }


    /**
     * type selects the segment: 0 is free and any other value is paid. The request asks for 30
     * items from the page held in pageNumber.
     */
    public final void loadPage(final int type) {
        RequestParams params = new RequestParams();
        params.tag = context;
        params.setPath("home/hotlist");
        String token = AppUtils.getToken();
        params.initParams();
        params.params.put("token", token);
        String t = String.valueOf(type);
        params.initParams();
        params.params.put("type", t);
        String category = this.category.getId();
        params.initParams();
        params.params.put("category", category);
        // Captured now so the callback works with the page that was requested, even if a refresh
        // or a segment switch changes pageNumber while the request is in flight.
        final int requested = pageNumber;
        String page = String.valueOf(requested);
        params.initParams();
        params.params.put("page", page);
        String limit = String.valueOf(30);
        params.initParams();
        params.params.put("limit", limit);
        params.callback = new HttpCallback<BaseModel<List<HotSpotModel>>>(context) {
            @Override
            public void onSuccess(Response response, BaseModel<List<HotSpotModel>> model) {
                // Only an error code of "200" changes the lists. Any other code leaves them as
                // they are and shows the message.
                if (TextUtils.equals("200", model.getErr_code())) {
                    List<HotSpotModel> items = model.getData();
                    if (items != null && items.size() > 0) {
                        // Page 1 replaces the segment's stored list and, when that segment is
                        // shown, the adapter contents. Later pages append to both, so the two
                        // hold separate lists.
                        if (requested == 1) {
                            if (type == 0) {
                                freeItems = new ArrayList<>(items);
                            } else {
                                paidItems = new ArrayList<>(items);
                            }
                            if (type == tabPosition) {
                                adapter.setNewData(items);
                            }
                        } else {
                            if (type == 0) {
                                freeItems.addAll(items);
                            } else {
                                paidItems.addAll(items);
                            }
                            if (type == tabPosition) {
                                adapter.addData(items);
                            }
                        }
                        // For example, a first free load that returns 30 items sets freePage to 2,
                        // and also sets pageNumber to 2 if free is shown, so the next load more
                        // asks for page 2.
                        if (type == 0) {
                            freePage = requested + 1;
                        } else {
                            paidPage = requested + 1;
                        }
                        // A hidden segment's result does not change pageNumber; showData copies in
                        // freePage or paidPage when that segment is shown.
                        if (type == tabPosition) {
                            pageNumber = requested + 1;
                        }
                    } else {
                        // Only an empty first page clears the stored list and resets its counter.
                        // An empty later page keeps what was already loaded.
                        if (requested == 1) {
                            if (type == 0) {
                                freeItems.clear();
                                freePage = 1;
                            } else {
                                paidItems.clear();
                                paidPage = 1;
                            }
                            if (type == tabPosition) {
                                adapter.setNewData(new ArrayList<>());
                            }
                        }
                        // A null or empty list disables load more.
                        refreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    ToastUtils.showToast(context, model.getErr_msg(), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void release() {
                super.release();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        };
        HttpClient.getInstance().request(params);
    }
}
