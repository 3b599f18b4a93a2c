/*
 * Drives a tribe list screen. firstLoad builds a two-column grid of tribes with a create footer,
 * then loadTribes pages through cir/all for the current type, 20 items at a time. page holds the
 * next page to fetch; it advances only when a non-empty page arrives, and an empty page switches
 * load-more off. needRefresh is set by the three event receivers, cleared in each request's
 * release and checked by reload to auto-refresh. A second, recommended list is filled through
 * showRecommendList, and its taps go to RecommendItemClickListener.
 */
package app.tribe.presenter;

import com.alibaba.android.arouter.facade.Postcard;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import common.util.AppUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.TribeModel;
import cn.net.eldarix.base.model.TribeRecommendModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrotro.hrq.tribe.R;
import com.belrotro.hrq.tribe.tribe.adpter.HasJoinedAdapter;
import com.belrotro.hrq.tribe.tribe.adpter.RecommendAdapter;

import app.base.presenter.BaseLifecyclePresenter;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.net.http.callback.HttpCallback;
import app.result.model.EmptyResult;
import app.result.model.tribe.TribeHomeResult;
import app.result.model.tribe.TribeListResult;
import app.result.model.tribe.TribeStatusResult;
import app.tribe.category.RecommendView;

import router.RouterFacade;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TribeListPresenterImpl extends BaseLifecyclePresenter
        implements TribeListPresenter {
    public RecommendView view;
    public HasJoinedAdapter joinedAdapter;
    public List<TribeRecommendModel> recommendList;
    public RecommendAdapter recommendAdapter;
    /**
     * Sent as the request's type parameter; it stays null until setType is called.
     */
    public String type;
    /**
     * Next page to request, starting at 1. refresh(true) resets it, and each non-empty response
     * increments it.
     */
    public int page = 1;
    public boolean needRefresh;

    public TribeListPresenterImpl(RecommendView view) {
        super(view);
        this.view = view;
    }

    /**
     * clearMode restarts at page 1 and re-enables load-more, which an empty page disables. false
     * fetches the next page; after pages 1 and 2 have loaded, page is 3.
     */
    public void refresh(boolean clearMode) {
        if (clearMode) {
            page = 1;
            view.getRefreshLayout().setEnableLoadMore(true);
        }
        loadTribes();
    }

    /**
     * 设置Type
     * @param type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * 加载部落
     */
    public final void loadTribes() {
        // 请求
        RequestParams tribes = RouterFacade.newRequest("cir/all");
        tribes.tag = this;
        String token = AppUtils.getToken();
        tribes.initParams();
        tribes.params.put("token", token);
        tribes.initParams();
        // Fixed page size of 20 items.
        tribes.params.put("limit", "20");
        tribes.initParams();
        tribes.params.put("type", type);
        String pageValue = String.valueOf(page);
        tribes.initParams();
        tribes.params.put("page", pageValue);
        tribes.callback = new HttpCallback<BaseModel<List<TribeModel>>>(getContext()) {
            @Override
            public void onSuccess(Response response, BaseModel<List<TribeModel>> result) {
                // Only an err_code of "200" counts as success. Any other code toasts err_msg and
                // leaves both page and the list untouched.
                if (TextUtils.equals("200", result.getErr_code())) {
                    List<TribeModel> data = result.getData();
                    // A null or empty page ends paging by disabling load-more. On page 1 it also
                    // clears the list, so a refresh that returns nothing leaves no stale tribes.
                    if (data == null || data.size() <= 0) {
                        // 不是有效的刷新
                        view.getRefreshLayout().setEnableLoadMore(false);
                        if (page == 1) {
                            joinedAdapter.setNewData(new ArrayList<TribeModel>());
                        }
                    } else {
                        // 更新数据
                        if (page == 1) { // 刷新
                            joinedAdapter.setNewData(result.getData());
                        } else {
                            joinedAdapter.addData(result.getData());
                        }
                        // Advances only after data arrives, so a failed or empty request asks for
                        // the same page next time. For example, 20 items for page 2 are appended
                        // and page becomes 3.
                        page += 1;
                    }
                } else {
                    showToast(result.getErr_msg());
                }
            }

            @Override
            public void release() {
                super.release();
                // Stops both the load-more and refresh indicators, whichever one started the
                // request, then clears needRefresh.
                view.getRefreshLayout().finishLoadMore();
                view.getRefreshLayout().finishRefresh();
                needRefresh = false;
            }
        };
        HttpClient.getInstance().request(tribes);
    }

    @Override
    public void firstLoad() {
        // 设置已加入部落
        joinedAdapter = new HasJoinedAdapter(new ArrayList<TribeModel>());
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        view.getHasJoinedList().setLayoutManager(layoutManager);
        view.getHasJoinedList().setAdapter(joinedAdapter);
        // 添加尾部
        View footView = LayoutInflater.from(getContext()).inflate(R.layout.footer_tribe_create, null);
        joinedAdapter.addFooterView(footView);
        // Lets the create footer sit in the grid like an item instead of spanning the whole row.
        joinedAdapter.setFooterViewAsFlow(true);
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCreate();
            }
        });
        joinedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TribeModel item = joinedAdapter.getData().get(position);
                openTribe(item);
            }
        });
        // 加载数据
        loadTribes();
    }

    /**
     * 打开部落
     * @param item
     */
    public final void openTribe(TribeModel item) {
        // The tribe home reads TribeName, Avatar and TribeId; the portrait goes under Avatar.
        Postcard postcard = RouterFacade.build("/tribe/TribeHomeActivity").postcard;
        postcard.withString("TribeName", item.getName());
        postcard.withString("Avatar", item.getPortrait());
        postcard.withString("TribeId", item.getId());
        postcard.navigation();
    }

    /**
     * 打开加入
     */
    public final void openJoin(TribeRecommendModel item) {
        // Only the tribe id is passed to the join screen.
        Postcard postcard = RouterFacade.build("/tribe/JoinActivity").postcard;
        postcard.withString("TribeId", item.getId());
        postcard.navigation();
    }

    /**
     * 展示推荐列表
     */
    public void showRecommendList(List<TribeRecommendModel> recommendList) {
        this.recommendList = recommendList;
        // Null and empty lists are treated alike and set GONE. A non-empty list is first set
        // INVISIBLE and then VISIBLE once the adapter holds the new data.
        if (this.recommendList != null && this.recommendList.size() > 0) {
            // 隐藏
            view.setListVisibility(View.INVISIBLE);
            // The adapter, layout manager and click listener are created only on the first
            // non-empty list. Later calls swap the data and show the list again.
            if (recommendAdapter == null) {
                recommendAdapter = new RecommendAdapter(this.recommendList);
                view.getRecommendList().setLayoutManager(new LinearLayoutManager(getContext()));
                view.getRecommendList().setAdapter(recommendAdapter);
                // 显示
                view.setListVisibility(View.VISIBLE);
                // The listener reads recommendAdapter when clicked, so it sees data swapped in by
                // later setNewData calls.
                recommendAdapter.setOnItemClickListener(new RecommendItemClickListener(this));
            } else {
                recommendAdapter.setNewData(this.recommendList);
                view.setListVisibility(View.VISIBLE);
            }
        } else {
            // 隐藏
            view.setListVisibility(View.GONE);
        }
    }

    /**
     * 打开创建
     */
    public void openCreate() {
        // Posts an empty event on the default bus; whichever subscriber handles EmptyResult reacts
        // to the footer tap.
        EventBus.getDefault().post(new EmptyResult());
    }

    @Override
    public void reload() {
        // Refreshes only if an event arrived since the last request ended. autoRefresh plays the
        // refresh animation and fires the layout's refresh listener, which is what starts the
        // load.
        if (this.needRefresh) {
            view.getRefreshLayout().autoRefresh();
        }
    }

    /**
     * Each of the three receivers only marks the list stale; nothing reloads until reload is
     * called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiver(TribeStatusResult result) {
        this.needRefresh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiver(TribeHomeResult result) {
        this.needRefresh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiver(TribeListResult result) {
        this.needRefresh = true;
    }
}
