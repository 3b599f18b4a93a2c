/*
 * Drives the followed-posts feed. firstLoad builds the adapter and its click handlers and starts a
 * refresh; the fragment's refresh and load-more listeners call loadPosts, whose FallowListCallback
 * fills the adapter and advances page. Row taps open a detail screen chosen by item type, and
 * child taps open the options or comment dialog, a chat, or a like toggle. Event bus messages
 * either patch one row or set needRefresh, which reload turns into a refresh. adapter is null
 * until firstLoad runs, so every handler here depends on that call.
 */
package app.feed;

import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import common.util.AppUtils;

import cn.net.eldarix.base.adapter.posts.PostsAdapter;
import cn.net.eldarix.base.model.PostsModel;

import app.base.presenter.BaseLifecyclePresenter;
import app.home.FallowView;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.posts.more.PostsMoreDialog;
import app.result.model.LoginResult;
import app.result.model.tribe.TribeItemResult;
import app.result.model.tribe.TribeListResult;
import app.result.model.tribe.TribeStatusResult;
import app.route.Router;
import app.ui.comment.CommentDialog;
import app.R;

import org.greenrobot.eventbus.Subscribe;

import com.alibaba.android.arouter.facade.Postcard;

import router.RouterFacade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 朋友圈列表的业务模块
 */
public class FeedPresenter extends BaseLifecyclePresenter implements FeedView {

    public FallowView view;
    /**
     * Next page to request; reset to 1 on refresh and advanced by FallowListCallback after each
     * non-empty page.
     */
    public int page = 1;
    /**
     * Created lazily on the first options tap and then reused, so every use reports back through
     * the same CollectCallback.
     */
    public PostsMoreDialog collectPopup;
    public CommentDialog reportDialog;
    public PostsAdapter adapter;

    /**
     * Set by tribe status and list events and cleared in FallowListCallback.release; reload
     * refreshes only while it is true.
     */
    public boolean needRefresh;

    public FeedPresenter(FallowView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void reload() {
        if (AppUtils.debugMode)
            Log.e("DEBUG_TAG", "------>" + "");
        if (needRefresh) {
            view.getRefreshLayout().autoRefresh();
        }
    }

    @Override
    public void firstLoad() {
        //创建列表适配器
        adapter = new PostsAdapter(new ArrayList<>(), true);
        //设置列表的布局
        view.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        //绑定适配器
        view.getRecyclerView().setAdapter(adapter);
        //设置空数据显示的视图
        adapter.setEmptyView(R.layout.view_empty_post, view.getRecyclerView());
        //设置列表条目内的事件监听
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            // The clicked child's id picks the action; several ids share one action, e.g. both the
            // like icon and its count text toggle support.
            PostsModel item = adapter.getItem(position);
            switch (view.getId()) {
                case R.id.btn_favorite:
                case R.id.iv_item_posts_more:
                    //收藏
                    if (collectPopup == null) {
                        collectPopup = new PostsMoreDialog(getContext(), new CollectCallback(this));
                    }
                    collectPopup.showFor(item, position);
                    break;
                case R.id.tv_dynamic_report:
                case R.id.tv_report_count:
                case R.id.iv_item_posts_comment:
                case R.id.tv_item_posts_comment:
                    //评论
                    showReportDialog(position);
                    break;
                case R.id.btn_chat:
                case R.id.iv_item_posts_avatar:
                    //私信
                    Router.openChat(item.getUid(), item.getNickname());
                    break;
                case R.id.btn_support:
                case R.id.tv_support_count:
                case R.id.iv_item_posts_like:
                case R.id.tv_item_posts_like:
                    //点赞
                    toggleSupport(item, position);
                    break;
                default:
                    break;
            }
        });
        //设置列表的条目点击事件
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // Item type picks the detail route: 1 and 2 open the posts screen, 4 the story screen
            // and 5 the video screen; any other type ignores the tap.
            switch (adapter.getItem(position).getItemType()) {
                case 1:
                case 2:
                    //图文类型的条目点击、跳转到详情
                    openActivity(this, "/tribe/PostsActivity", position);
                    break;
                case 4:
                    //故事类型的条目点击、跳转到详情
                    openActivity(this, "/tribe/StoryActivity", position);
                    break;
                case 5:
                    //视频类型的条目点击、跳转到详情
                    openActivity(this, "/tribe/VideoActivity", position);
                    break;
                default:
                    break;
            }
        });
        //立即请求加载数据
        view.getRefreshLayout().autoRefresh();
    }

    //////////事件接收部分///////////////////////////////////////////////

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiver(LoginResult event) {
        // Events whose type is not 1 are ignored; a type 1 event adds one to the comment count of
        // the row at event.position.
        if (1 != event.type) {
            return;
        }
        int position = event.position;
        PostsModel item = adapter.getItem(position);

        item.setComment_count(item.getComment_count() + 1);

        adapter.refreshNotifyItemChanged(position);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiver(TribeItemResult result) {
        //区域动态条目的状态回传
        PostsModel item = adapter.getItem(result.position);
        // If the row at the reported position now holds a different post id, the update is
        // dropped.
        if (!TextUtils.equals(item.getId(), result.id)) {
            return;
        }

        item.setSupport_count(result.supportCount);
        item.setComment_count(result.commentCount);
        item.setIs_support(result.isSupport);
        item.setCollection(result.collection);

        adapter.notifyItemChanged(result.position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiver(TribeStatusResult result) {
        // Only marks the list as stale; the actual refresh waits for the next reload call.
        needRefresh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiver(TribeListResult result) {
        needRefresh = true;
    }

    ////////////网络请求//////////////////////////////////////////////////////////////////////////////

    public void loadPosts(boolean refresh) {
        // A refresh restarts at page 1 and re-enables load-more, which an earlier empty page may
        // have turned off.
        if (refresh) {
            page = 1;
            view.getRefreshLayout().setEnableLoadMore(true);
        }

        RequestParams params = new RequestParams();
        params.tag = this;
        params.setPath("home/fallow");
        params.initParams();
        params.params.put("token", AppUtils.getToken());
        //加载条数
        params.params.put("limit", "30");
        params.shouldCache = false;
        //当前页面
        params.params.put("page", String.valueOf(page));
        // A new callback for each request writes its result into this presenter's adapter and
        // page.
        params.callback = new FallowListCallback(this, getContext());

        HttpClient.getInstance().request(params);
    }

    /**
     * Flips the like state on the model before the request so the row updates at once: e.g.
     * is_support "0" with 4 likes becomes "1" with 5; any other value becomes "0" with one fewer.
     */
    public final void toggleSupport(PostsModel model, int position) {
        int count = model.getSupport_count();
        String isSupport;
        if (TextUtils.equals("0", model.getIs_support())) {
            isSupport = "1";
            count += 1;
        } else {
            isSupport = "0";
            count -= 1;
        }

        model.setIs_support(isSupport);
        model.setSupport_count(count);
        adapter.notifyItemChanged(position);

        //上传服务器
        Map<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getToken());
        map.put("type", "1");
        map.put("id", model.getId());
        //动态所属的区域id
        map.put("circle_id", model.getCircle_id());
        // status carries the value just set on the model.
        map.put("status", isSupport);

        postSupport(map);
    }

    public final void postSupport(Map<String, String> map) {
        RequestParams params = new RequestParams();
        params.tag = this;
        params.setPath("pla/support");
        params.shouldCache = false;
        params.params = map;
        // SupportCallback's onSuccess does nothing, so the model keeps the values that
        // toggleSupport set.
        params.callback = new SupportCallback(this, getContext());

        HttpClient.getInstance().request(params);
    }

    ////////////////////页面跳转部分////////////////////////////////////////////////////////////////////////////////////////

    //设置需要传递的参数
    public static void openActivity(FeedPresenter presenter, String path, int position) {
        // The destination screen receives the post's circle name, circle id and post id, plus its
        // position in this list.
        PostsModel item = presenter.adapter.getItem(position);
        Postcard builder = RouterFacade.build(path).postcard;
        builder.withString("TribeName", item.getCircle_name());
        builder.withString("TribeId", item.getCircle_id());
        builder.withString("PostsId", item.getId());
        builder.withInt("Position", position);
        builder.navigation();
    }

    /////////////////////弹出框部分///////////////////////////////////////////////////////////////////////////////////////
    public void showReportDialog(int position) {
        // One dialog is built from the first tapped position and reused; the setters below point
        // it at the row tapped now.
        if (null == reportDialog) {
            reportDialog = new CommentDialog(getContext(), position, 1);
        }
        PostsModel item = adapter.getItem(position);
        reportDialog.setPlacardType(position);
        // Reset to "0" on every show instead of keeping the previous value.
        reportDialog.setReplyToId("0");
        reportDialog.setCircleId(item.getCircle_id());
        reportDialog.setPlacardId(item.getId());

        reportDialog.show();
    }
}
