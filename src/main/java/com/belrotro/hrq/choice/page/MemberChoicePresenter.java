/*
 * Drives a screen that lists the users of one circle and returns the tapped one to the calling
 * activity. init must run first, because it stores the circle id and attaches the adapter that
 * both loaders write into. loadPage fetches pages of 30 users and appends them into two headed
 * sections tracked by managers and members. searchByName queries the same path filtered by name
 * and replaces the list with flat rows. onKeywordChanged picks between the two, and both loaders
 * cancel requests tagged with this presenter before sending a new one.
 */
package com.belrotro.hrq.choice.page;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import common.util.AppUtils;

import app.base.presenter.DoubleBackExitPresenter;
import app.net.http.callback.HttpCallback;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.view.RefreshableListView;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.ChoiceModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrotro.hrq.R;
import com.belrotro.hrq.choice.adapter.ChoiceAdapter;
import com.belrotro.hrq.choice.adapter.ChoiceGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Response;

public class MemberChoicePresenter extends DoubleBackExitPresenter implements ChoiceView {
    public RefreshableListView view;
    public ChoiceAdapter adapter;
    /**
     * Next page to request; it is reset to 1 on refresh or keyword change and advanced only after
     * a non-empty page.
     */
    public int page = 1;
    public String circleId;
    /**
     * Last keyword seen by onKeywordChanged; it stays null until the first call.
     */
    public String keyword;
    /**
     * Rows of the first section gathered across pages, including its header row once one is added;
     * their count gives the index where the members section starts.
     */
    public List<ChoiceGroup> managers = new ArrayList<>();
    public List<ChoiceGroup> members = new ArrayList<>();

    public MemberChoicePresenter(RefreshableListView view) {
        super(view);
        this.view = view;
    }

    /**
     * Passing true restarts from page 1; passing false keeps page, so the next page is appended.
     * Load-more is re-enabled because an empty page switches it off.
     */
    public void refresh(boolean isRefresh) {
        if (isRefresh)
            page = 1;

        view.getRefreshLayout().setEnableLoadMore(true);
        // Passes false, so a refresh does not ask for cached responses, unlike the reload after
        // the keyword is cleared.
        this.loadPage(false);
    }

    /**
     * Must run before any load, because the callbacks use the adapter and circleId set here.
     */
    public void init(String circleId) {
        this.circleId = circleId;
        adapter = new ChoiceAdapter(new ArrayList<>());
        view.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        view.getRecyclerView().setAdapter(adapter);
        adapter.setEmptyView(R.layout.blank_idea, view.getRecyclerView());

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the model of the tapped row; the null check makes taps on rows without a
                // model do nothing.
                ChoiceModel item = MemberChoicePresenter.this.adapter.getData().get(position).t;
                if (item != null) {
                    Intent intent = new Intent();
                    intent.putExtra("UserId", item.getUid());
                    intent.putExtra("Name", item.getCircle_name());
                    // The result is set before finishing so that the calling activity receives
                    // UserId and Name.
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    finishActivity();
                }
            }
        });
    }

    /**
     * Search results form one unpaged list, so refresh and load-more are both disabled; loadPage
     * turns them back on.
     */
    public void searchByName(String name) {
        view.getRefreshLayout().setEnableRefresh(false);
        view.getRefreshLayout().setEnableLoadMore(false);

        Map<String, String> params = new HashMap<>(3);
        params.put("token", AppUtils.getToken());
        params.put("circle_id", circleId);
        params.put("name", name);
        // Cancels any request still pending under this presenter's tag before sending the new one.
        HttpClient.cancelByTag(MemberChoicePresenter.this);

        RequestParams requestParams = new RequestParams();
        requestParams.tag = MemberChoicePresenter.this;
        requestParams.setPath("pla/ctUser");
        // initParams runs before putAll, because putAll writes into the params map on the request.
        requestParams.initParams();
        requestParams.params.putAll(params);

        HttpCallback<BaseModel<List<ChoiceModel>>> callback = new HttpCallback<BaseModel<List<ChoiceModel>>>(getContext()) {
            @Override
            public void onSuccess(Response response, BaseModel<List<ChoiceModel>> result) {
                // The server signals success with the string code "200"; any other code shows its
                // message and leaves the list unchanged.
                if (TextUtils.equals("200", result.getErr_code())) {
                    List<ChoiceModel> models = result.getData();
                    if (models == null) {
                        // Null data clears the adapter, which then shows the empty view set in
                        // init.
                        adapter.setNewData(null);
                    } else {
                        List<ChoiceGroup> itemList = new ArrayList<>();
                        for (ChoiceModel model : models) {
                            itemList.add(new ChoiceGroup(model));
                        }
                        // Replaces all rows with flat rows and no section headers; managers and
                        // members are left as they were, and the next first page of loadPage
                        // clears them.
                        adapter.setNewData(itemList);
                    }
                } else {
                    showToast(result.getErr_msg());
                }
            }

            @Override
            public void release() {
                super.release();
                view.getRefreshLayout().finishRefresh();
                view.getRefreshLayout().finishLoadMore();
            }
        };
        requestParams.callback = callback;
        HttpClient.getInstance().request(requestParams);
    }

    public void onKeywordChanged(String key) {
        // page is reset even when the keyword has not changed.
        page = 1;
        // A repeated keyword returns early; null and "" differ, so clearing a never-set keyword
        // still reloads.
        if (TextUtils.equals(key, keyword))
            return;

        keyword = key;
        if (TextUtils.isEmpty(key)) {
            // A cleared keyword reloads page 1 with caching allowed.
            this.loadPage(true);
        } else {
            searchByName(key);
        }
    }

    public void loadPage(boolean useCache) {
        view.getRefreshLayout().setEnableRefresh(true);
        view.getRefreshLayout().setEnableLoadMore(true);

        Map<String, String> params = new HashMap<>(4);
        params.put("token", AppUtils.getToken());
        params.put("circle_id", circleId);
        params.put("page", String.valueOf(page));
        params.put("limit", "30");
        HttpClient.cancelByTag(MemberChoicePresenter.this);

        RequestParams requestParams = new RequestParams();
        requestParams.tag = MemberChoicePresenter.this;
        requestParams.setPath("pla/ctUser");
        // The useCache flag decides whether cached responses may be used for this request.
        requestParams.shouldCache = useCache;
        requestParams.initParams();
        requestParams.params.putAll(params);

        HttpCallback<BaseModel<List<ChoiceModel>>> callback = new HttpCallback<BaseModel<List<ChoiceModel>>>(getContext()) {
            @Override
            public void onSuccess(Response response, BaseModel<List<ChoiceModel>> result) {
                if (TextUtils.equals("200", result.getErr_code())) {
                    List<ChoiceModel> models = result.getData();
                    // A null or empty page turns off load-more and keeps the current rows and page
                    // number.
                    if (models != null && models.size() > 0) {
                        // The first page clears the adapter and both section lists, so a refresh
                        // rebuilds the sections from scratch.
                        if (page == 1) {
                            adapter.setNewData(null);
                            managers.clear();
                            members.clear();
                        }

                        List<ChoiceGroup> managerList = new ArrayList<>();
                        List<ChoiceGroup> memberList = new ArrayList<>();
                        // roles "5" and "4" are listed as members, all others in the first section
                        for (ChoiceModel model : models) {
                            String role = model.getRole();
                            ChoiceGroup group = new ChoiceGroup(model);
                            if (TextUtils.equals("5", role)) {
                                memberList.add(group);
                            } else if (TextUtils.equals("4", role)) {
                                memberList.add(group);
                            } else {
                                managerList.add(group);
                            }
                        }

                        // First-section rows are inserted at oldSize, after the existing
                        // first-section rows and ahead of the members section. For example, page 1
                        // with 2 managers and 3 members fills rows 0-2 and 3-6; one manager on
                        // page 2 goes in at row 3 and pushes members to rows 4-7.
                        int oldSize = managers.size();
                        // The section header is added only the first time the section gets rows.
                        if (oldSize ==  0 && managerList.size() > 0) {
                            managerList.add(0, new ChoiceGroup(true, "圈主、管理员、嘉宾"));
                        }
                        managers.addAll(managerList);
                        adapter.addData(oldSize, managerList);
                        // oldSize now marks the index of the members header, or 0 when the first
                        // section is empty.
                        oldSize = managers.size();
                        if (oldSize > 0) {
                            // Rewrites the title of the header at row 0 with the size of managers,
                            // which includes the header row itself.
                            adapter.getData().get(0).header = String.format(Locale.CHINESE, "%s(%d人)", "圈主、管理员、嘉宾", managers.size());
                        }

                        if (members.size() == 0 && memberList.size() > 0) {
                            memberList.add(0, new ChoiceGroup(true, "成员"));
                        }

                        members.addAll(memberList);
                        adapter.addData(memberList);
                        if (members.size() != 0) {
                            // Rewrites the title of the members header at oldSize with the size of
                            // members, which also includes its header row.
                            adapter.getData().get(oldSize).header = String.format(Locale.CHINESE, "%s(%d人)", "成员", members.size());
                        }
                        // page advances only here, after a non-empty page has been added.
                        page++;

                    } else {
                        view.getRefreshLayout().setEnableLoadMore(false);
                    }
                } else {
                    showToast(result.getErr_msg());
                }
            }

            @Override
            public void release() {
                super.release();
                view.getRefreshLayout().finishRefresh();
                view.getRefreshLayout().finishLoadMore();
            }
        };

        requestParams.callback = callback;
        HttpClient.getInstance().request(requestParams);
    }
}
