/*
 * Runs one paged post list inside a tribe page. setCircleInfo stores the circle, category id and
 * type that every request sends, so it must be called before firstLoad. firstLoad creates the
 * adapter, wires item clicks and refresh gestures, and fetches page 1 from cir/placard in pages of
 * 30. Likes are updated on screen first and then sent to pla/support. EventBus events patch single
 * items or mark the list stale, and reload refreshes the list only when it is marked.
 */
package app.tribe.home;

import com.alibaba.android.arouter.facade.Postcard;
import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import common.util.AppUtils;

import cn.net.eldarix.base.adapter.posts.PostsAdapter;
import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.PostsModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrotro.hrq.tribe.R;

import app.base.presenter.BaseLifecyclePresenter;
import app.net.http.callback.HttpCallback;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.posts.more.PostsMoreDialog;
import app.result.model.ListResult;
import app.result.model.LoginResult;
import app.result.model.tribe.TribeItemResult;
import app.result.model.tribe.TribeListResult;
import app.result.model.tribe.TribeStatusResult;
import app.route.Router;
import router.RouterFacade;
import tribe.home.view.TribePostView;
import app.ui.comment.CommentDialog;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public class PostsPresenter extends BaseLifecyclePresenter implements PostsView {

    /**
     * Set only in firstLoad; the other methods read it and assume firstLoad has already run.
     */
    public PostsAdapter adapter;

    /**
     * Next page to request, starting at 1. It grows only after a non-empty reply.
     */
    public int page = 1;
    public String circleId;
    public String deputyId;
    public String type;

    public PostsMoreDialog moreDialog;
    public CommentDialog actionDialog;

    public TribePostView view;

    /**
     * Set by list or status events and cleared when any load finishes; reload checks it.
     */
    public boolean needsRefresh;

    public PostsPresenter(TribePostView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 10086 is handled. On OK, the picked paths go to EventBus as a ListResult
        // tagged 3.
        switch (requestCode) {
            case 10086:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> result = data.getStringArrayListExtra("extra_result_selection_path");
                    EventBus.getDefault().post(new ListResult(result, 3));
                }
                break;
        }
    }

    @Override
    public void firstLoad() {
        adapter = new PostsAdapter(new ArrayList<>(), true);
        view.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        view.getRecyclerView().setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty, view.getRecyclerView());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's parameters shadow the adapter and view fields, so the item is
                // read through the presenter's own adapter.
                PostsModel item = PostsPresenter.this.adapter.getItem(position);
                int id = view.getId();
                if (id == R.id.tv_item_posts_comment
                        || id == R.id.iv_item_posts_comment) {
                    // The comment icon or count opens the comment dialog for this post.
                    showMoreDialog(position);
                } else if (id == R.id.tv_item_posts_like
                        || id == R.id.iv_item_posts_like) {
                    toggleSupport(item, position);
                } else if (id == R.id.iv_item_posts_avatar) {
                    // Opens a chat using the post's uid and nickname.
                    Router.openChat(item.getUid(), item.getNickname());
                } else if (id == R.id.iv_item_posts_more) {
                    // The more dialog is created on first use and reused for every later item.
                    if (moreDialog == null) {
                        moreDialog = new PostsMoreDialog(getContext(),
                                new TribePostAdapterListener(PostsPresenter.this));
                    }
                    moreDialog.showFor(item, position);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Types 1 and 2 open the post page, 4 the story page and 5 the video page. Type 3,
                // and any other type, ignores the tap.
                switch (PostsPresenter.this.adapter.getItem(position).getItemType()) {
                    case 1:
                    case 2:
                        openPostPage(PostsPresenter.this, "/tribe/PostsActivity", position);
                        break;
                    case 3:
                        break;
                    case 4:
                        openPostPage(PostsPresenter.this, "/tribe/StoryActivity", position);
                        break;
                    case 5:
                        openPostPage(PostsPresenter.this, "/tribe/VideoActivity", position);
                        break;
                    default:
                        break;
                }
            }
        });
        // onRefresh() resets page to 1 before loading. onLoadMore() loads whatever page the counter holds.
        view.getRefreshLayout().setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override public void onRefresh(RefreshLayout refreshLayout) {
                // Load more is re-enabled here because an earlier empty page may have turned it
                // off.
                PostsPresenter.this.view.getRefreshLayout().setEnableLoadMore(true);
                page = 1;
                loadPosts();
            }

            @Override public void onLoadMore(RefreshLayout refreshLayout) {
                loadPosts();
            }
        });
        loadPosts();
    }

    @Override
    public void load() {
        super.load();

    }

    public final void loadPosts() {
        RequestParams params = new RequestParams();
        params.tag = this;
        params.setPath("cir/placard");
        String token = AppUtils.getToken();
        params.initParams();
        params.params.put("token", token);
        params.initParams();
        params.params.put("circle_id", circleId);
        params.initParams();
        params.params.put("limit", "30");
        params.initParams();
        params.params.put("deputy_id", deputyId);
        String pageValue = String.valueOf(page);
        params.initParams();
        // page is read when the request is built, so a refresh must reset it before calling
        // loadPosts.
        params.params.put("page", pageValue);
        params.initParams();
        params.params.put("type", type);
        params.callback = new HttpCallback<BaseModel<List<PostsModel>>>(getContext()) {
            @Override public void onSuccess(Response response, BaseModel<List<PostsModel>> result) {
                if (TextUtils.equals("200", result.getErr_code())) {
                    List<PostsModel> data = result.getData();
                    if (data != null && data.size() > 0) {
                        // Example: page 1 with 30 posts replaces the list and moves page to 2. A
                        // later page appends to the list instead.
                        if (page == 1) {
                            view.getRefreshLayout().setEnableLoadMore(true);
                            adapter.setNewData(data);
                        } else {
                            adapter.addData(data);
                        }
                        page ++;
                    } else {
                        // An empty reply for page 1 clears the list. For any page, an empty reply
                        // turns off load more and leaves page unchanged; for example, an empty
                        // page 3 keeps page at 3 and stops further loading.
                        if (page == 1) {
                            adapter.setNewData(null);
                        }
                        view.getRefreshLayout().setEnableLoadMore(false);
                    }
                } else {
                    showToast(result.getErr_msg());
                }
            }
            // Ends both the refresh and the load-more spinners and clears the stale flag. If the
            // list is empty, load more stays off.
            @Override public void release() {
                super.release();
                needsRefresh = false;
                view.getRefreshLayout().finishLoadMore();
                view.getRefreshLayout().finishRefresh();
                if (adapter.getData().size() <= 0) {
                    view.getRefreshLayout().setEnableLoadMore(false);
                }
            }
        };
        HttpClient.getInstance().request(params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiver(LoginResult result) {
        // Only events tagged 3, the same tag showMoreDialog gives the comment dialog, add one
        // comment to the post at the event's position.
        if (3 != result.type) return;
        int position = result.position;
        PostsModel posts = adapter.getItem(position);
        int count = posts.getComment_count();
        posts.setComment_count(count + 1);
        adapter.refreshNotifyItemChanged(position);
    }

    public void setCircleInfo(String type, String circleId, String deputyId) {
        this.circleId = circleId;
        this.type = type;
        this.deputyId = deputyId;
    }

    @Override
    public void reload() {
        // Refreshes only after a list or status event has marked the data as stale.
        if (needsRefresh) {
            view.getRefreshLayout().autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiver(TribeListResult result) {
        needsRefresh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiver(TribeStatusResult result) {
        needsRefresh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiver(TribeItemResult result) {
        PostsModel posts = adapter.getItem(result.position);
        // The event is dropped if the item at that position is no longer the same post, for
        // example after the list has been reloaded.
        if (!TextUtils.equals(posts.getId(), result.id)) return;
        posts.setSupport_count(result.supportCount);
        posts.setComment_count(result.commentCount);
        posts.setIs_support(result.isSupport);
        posts.setCollection(result.collection);
        adapter.notifyItemChanged(result.position);
    }

    public void showMoreDialog(int position) {
        // The dialog is built once and reused. Each call re-points it at the tapped post's
        // position, circle and id, with reply target "0".
        if (actionDialog == null) {
            actionDialog = new CommentDialog(getContext(), position, 3);
        }
        PostsModel posts = adapter.getItem(position);
        actionDialog.setPlacardType(position);
        actionDialog.setReplyToId("0");
        actionDialog.setCircleId(posts.getCircle_id());
        actionDialog.setPlacardId(posts.getId());
        actionDialog.show();
    }

    public final void toggleSupport(PostsModel posts, int position) {
        int like = posts.getSupport_count();
        String selected = posts.getIs_support();
        String status = "0";
        // Example: a post with is_support "0" and 5 likes becomes "1" with 6 likes and sends
        // status "1". Any other value switches back to "0", subtracts one like and sends status
        // "0".
        if (TextUtils.equals("0", selected)) {
            selected = "1";
            status = "1";
            like++;
        } else {
            selected = "0";
            status = "0";
            like--;
        }
        // The list changes before the request is sent, so the count shown does not wait for the
        // server.
        posts.setIs_support(selected);
        posts.setSupport_count(like);
        adapter.notifyItemChanged(position);

        Map<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("type", "1");
        params.put("id", posts.getId());
        params.put("circle_id", posts.getCircle_id());
        params.put("status", status);
        submitSupport(params);
    }

    public final void submitSupport(Map<String, String> map) {
        RequestParams params = new RequestParams();
        params.tag = this;
        params.setPath("pla/support");
        params.shouldCache = false;
        params.initParams();
        params.params.putAll(map);
        params.callback = new TribePostRequestCallback(this, getContext());
        HttpClient.getInstance().request(params);
    }

    /**
     * Every detail page receives the same four extras, including the post's list position.
     */
    public static void openPostPage(PostsPresenter presenter, String page, int position) {
        PostsModel posts = presenter.adapter.getItem(position);
        Postcard postcard = RouterFacade.build(page).postcard;
        postcard.withString("TribeName", posts.getCircle_name());
        postcard.withString("TribeId", posts.getCircle_id());
        postcard.withString("PostsId", posts.getId());
        postcard.withInt("Position", position);
        postcard.navigation();
    }

}
