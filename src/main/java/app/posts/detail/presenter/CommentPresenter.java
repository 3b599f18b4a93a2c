/*
 * Drives a post detail screen: it loads the post and its first-level comments, and sends like,
 * collection, reward, reply and paid-chapter actions to the server through HttpClient. init stores
 * the circle and post ids and calls loadDetails. A successful details response rebuilds the
 * comment adapter, requests comments and stores the post in details, which most actions read and
 * which stays null until then. Likes go out through receiver(ProfileResult), which is also an
 * EventBus subscriber, and login, tribe ack and tribe sync events trigger reloads. Results from
 * screens opened for a result come back through onActivityResult, keyed by request code.
 */
package app.posts.detail.presenter;

import androidx.core.content.ContextCompat;
import com.alibaba.android.arouter.facade.Postcard;
import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import common.util.AppUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.CommentFirstlyModel;
import cn.net.eldarix.base.model.DrariTraModel;
import cn.net.eldarix.base.model.ShareParameterModel;
import cn.net.eldarix.base.model.StoryDataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrotro.hrq.tribe.R;
import com.belrotro.hrq.tribe.posts.adapter.CommentFirstAdapter;

import app.base.presenter.DoubleBackExitPresenter;
import router.RouterFacade;
import app.net.http.callback.HttpCallback;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.reward.GiveMoneyDialog;
import app.result.model.ListResult;
import app.result.model.LoginResult;
import app.result.model.OrderResult;
import app.result.model.ProfileResult;
import app.result.model.tribe.TribeAckResult;
import app.result.model.tribe.TribeItemResult;
import app.result.model.tribe.TribeSyncResult;
import app.route.Router;
import app.story.view.PayDialog;
import app.story.view.StoryView;
import app.ui.comment.CommentDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class CommentPresenter extends DoubleBackExitPresenter implements CommentCallback {
    /**
     * Kept as the story view type so its recycler, refresh layout, cover and detail views can be
     * reached.
     */
    public StoryView view;

    /**
     * Sent with every request; placardId is replaced by the id in each successful details
     * response.
     */
    public String circleId;
    public String placardId;
    /**
     * position is the index the post had in the list that opened it and is echoed back in
     * onResume; page is the next comment page to fetch, starting at 1.
     */
    public int position, page = 1;

    /**
     * Cached paid-chapter dialog, rebuilt only when the shown post id changes.
     */
    public PayDialog novelDialog;
    /**
     * Replaced by a new empty adapter on every successful details load.
     */
    public CommentFirstAdapter adapter;
    /**
     * Latest post model; null until the first details response succeeds.
     */
    public DrariTraModel details;
    /**
     * Reward dialog, built once from the random amounts of the details loaded at that time.
     */
    public GiveMoneyDialog replyDialog;
    /**
     * Comment input dialog, built on first use and reused afterwards.
     */
    public CommentDialog commentEditor;

    public CommentPresenter(StoryView view) {
        super(view);
        this.view = view;
    }

    /**
     * Resets paging, so the comment request that follows the details load asks for page 1.
     */
    public void init(String tribeId, String placardId, int position) {
        this.circleId = tribeId;
        this.placardId = placardId;
        this.position = position;
        page = 1;
        loadDetails();
    }

    /**
     * Does nothing until details has loaded; otherwise it passes the circle name, the post content
     * and the given parameter to the share screen.
     */
    public void share(String parameter) {

        if (null == this.details) {
            return;
        }
        ShareParameterModel model = new ShareParameterModel();
        model.setTitle(details.getCircle_name());
        model.setDescribe(details.getContent());
        model.setParameter(parameter);

        Router.PostcardBuilder builder = Router.getInstance().newPostcard("/app/ShareActivity");
        builder.withDefaultTransition();
        Postcard postcard = builder.postcard;
        postcard.withObject("Share", model);
        postcard.navigation();
    }

    /**
     * Position -1 replies to the post itself and sends id "0"; any other position replies to the
     * comment at that adapter index.
     */
    public void showCommentEditor(int position) {
        if (null == commentEditor) {
            commentEditor = new CommentDialog(getContext(), position, 2);
        }

        String itemId = "0";
        if (-1 != position) {
            CommentFirstlyModel item = adapter.getItem(position);
            itemId = item.getId();
        }
        commentEditor.setReplyToId(itemId);
        commentEditor.setCircleId(circleId);
        commentEditor.setPlacardId(placardId);
        commentEditor.show();
    }

    /**
     * Once details has loaded, publishes the current comment count, like count and state,
     * collection state and the opening list position, so subscribers can update their copy of this
     * post.
     */
    @Override
    public void onResume() {
        if (null != details) {
            TribeItemResult result = new TribeItemResult();
            result.commentCount = details.getComment_count();
            result.supportCount = details.getSupport_count();
            result.isSupport = details.getIs_support();
            result.id = details.getId();
            result.position = position;
            result.collection = details.getCollection();
            EventBus.getDefault().post(result);
        }
    }

    /**
     * Installs a fresh, empty adapter with a vertical linear layout; setHeaderAndEmpty(true) lets
     * the empty view show together with headers. The empty view's icon is hidden and its tip text
     * is replaced.
     */
    public final void initCommentList() {
        adapter = new CommentFirstAdapter(new ArrayList<>());

        view.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        view.getRecyclerView().setAdapter(adapter);

        adapter.setEmptyView(R.layout.empty_small, view.getRecyclerView());
        adapter.setHeaderAndEmpty(true);

        View emptyView = adapter.getEmptyView();
        ImageView icon = emptyView.findViewById(R.id.iv_empty_small_icon);
        icon.setVisibility(View.GONE);
        TextView tips = emptyView.findViewById(R.id.tv_empty_small_tips);
        tips.setText("快来写下一个精彩的评论吧！");

        // Tapping a row does nothing; only taps on child views are handled.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                final int viewId = view.getId();
                // Flips the comment's like locally first, so the row updates at once, then sends
                // type "2" through receiver. Example: is_support "1" with support_down 5 becomes
                // "0" and 4; any other value becomes "1" and the count goes up by one.
                if (viewId == R.id.linear_item_comment_first_like) {
                    CommentFirstlyModel item = CommentPresenter.this.adapter.getItem(position);
                    ProfileResult result = new ProfileResult();
                    result.id = item.getId();
                    result.type = "2";

                    String isSupport = item.getIs_support();
                    int supportDown = item.getSupport_down();
                    if (TextUtils.equals("1", isSupport)) {
                        isSupport = "0";
                        supportDown--;
                    } else {
                        isSupport = "1";
                        supportDown++;
                    }
                    item.setIs_support(isSupport);
                    item.setSupport_down(supportDown);
                    CommentPresenter.this.adapter.refreshNotifyItemChanged(position);
                    result.status = isSupport;
                    receiver(result);
                } else if (viewId == R.id.iv_item_comment_first_give) {
                    // The reward targets this comment. It carries the post's author fields plus
                    // the comment id as commentId.
                    OrderResult result = new OrderResult();
                    result.circleId = details.getCircle_id();
                    result.anonymous = details.getIs_anonymous();
                    result.portrait = details.getPortrait();
                    result.nickname = details.getNickname();
                    result.commentId = CommentPresenter.this.adapter.getItem(position).getId();
                    result.placardId = details.getId();
                    showReplyDialog(result);
                } else if (viewId == R.id.iv_item_comment_first_picture) {
                    // The image viewer gets a one-item list holding this comment's picture.
                    List<String> path = new ArrayList<>();
                    CommentFirstlyModel model = CommentPresenter.this.adapter.getItem(position);
                    String picture = model.getPicture();
                    path.add(picture);
                    Router.PostcardBuilder builder = Router.getInstance().newPostcard("/app/ImageActivity");
                    builder.withDefaultTransition();
                    Postcard postcard = builder.postcard;
                    postcard.withObject("Path", path);
                    postcard.withInt("Position", 0);
                    postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    postcard.navigation();
                }
            }
        });
    }

    /**
     * Flips the collection flag on details before the request is sent; "1" becomes "0" and
     * anything else becomes "1". The new value is sent as type. Requires loaded details.
     */
    public void toggleCollection() {
        String collection = details.getCollection();
        if (TextUtils.equals("1", collection)) {
            collection = "0";
        } else {
            collection = "1";
        }
        details.setCollection(collection);
        view.showMessage(collection);

        RequestParams params = new RequestParams();
        params.setPath("pla/collection");
        params.tag = this;
        params.shouldCache = false;
        params.initParams();
        params.params.put("token", AppUtils.getToken());
        params.params.put("placard_id", placardId);
        params.params.put("type", collection);
        params.callback = new CollectionCallback(this, getActivity());
        HttpClient.getInstance().request(params);
    }

    /**
     * Reply to the post itself. An empty commentId tells it apart from a reply to a comment.
     */
    public void reply() {
        if (null == details) {
            return;
        }
        OrderResult result = new OrderResult();
        result.circleId = circleId;
        result.placardId = placardId;
        result.commentId = "";
        result.nickname = details.getNickname();
        result.portrait = details.getPortrait();
        result.anonymous = details.getIs_anonymous();
        showReplyDialog(result);
    }

    /**
     * The picked range comes back through onActivityResult under request code 10011. Requires
     * loaded details and novel data.
     */
    public void openChapters() {
        Postcard postcard = RouterFacade.build("/tribe/ChapterActivity").postcard;
        postcard.withObject("Catalogue", details.getNovel_data().getAll_collection_data());
        int i = details.getNovel_data().getCollection();
        postcard.withInt("Collection", i);
        postcard.navigation(getActivity(), 10011);
    }

    /**
     * Can run before details loads; the join screen then gets an empty tribe id.
     */
    public void joinTribe() {
        Postcard postcard = RouterFacade.build("/tribe/JoinActivity").postcard;
        String tribeId;
        if (null == details) {
            tribeId = "";
        } else {
            tribeId = details.getCircle_id();
        }
        postcard.withString("TribeId", tribeId);
        postcard.navigation();
    }

    /**
     * Only login results of type 2 cause a full reload; all other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiver(LoginResult result) {
        if (2 != result.type) {
            return;
        }
        reload(true);
    }

    /**
     * Same local flip as a comment like, but on the post: the like icon and the shown count change
     * at once and type "1" is sent. Example: liked ("1") with support_count 12 becomes "0", 11 and
     * like_0. Requires loaded details.
     */
    public void toggleLike() {
        ProfileResult result = new ProfileResult();
        result.id = details.getId();

        String isSupport = details.getIs_support();
        int supportCount = details.getSupport_count();
        int drawable;
        if (TextUtils.equals("1", isSupport)) {
            isSupport = "0";
            drawable = R.mipmap.like_0;
            supportCount--;
        } else {
            isSupport = "1";
            drawable = R.mipmap.like_1;
            supportCount++;
        }
        details.setIs_support(isSupport);
        details.setSupport_count(supportCount);
        ImageView coverView = view.getCoverView();
        coverView.setImageResource(drawable);
        view.showState(details.getSupport_count());

        result.status = isSupport;
        result.type = "1";
        receiver(result);
    }

    /**
     * The dialog is built and filled from the details of the chapter shown; it is re-shown unchanged
     * while the same chapter reloads.
     */
    public void showNovelPayDialog() {
        if (null == details) {
            return;
        }

        StoryDataModel data = details.getNovel_data();
        if (null == data) {
            return;
        }

        if (null == novelDialog || !TextUtils.equals(novelDialog.placardId, details.getId())) {
            novelDialog = new PayDialog(getContext());
            PayDialog dialog = novelDialog;

            String novelName = data.getNovel_name();
            String circleId = details.getCircle_id();
            String placardId = details.getId();
            double price = data.getPrice();
            int collection = data.getCollection();
            dialog.circleId = circleId;
            dialog.placardId = placardId;
            dialog.totalSum = price;
            dialog.show();
            // The title puts the collection number into the chapter pattern, followed by the novel
            // name.
            dialog.payTitle.setText(String.format(Locale.CHINESE, "第%d章 %s", Integer.valueOf(collection), novelName));
            // The price uses Java's default double text, e.g. 6.0 gives "6.0" followed by the unit
            // text. It is appended after the label with the highlight colour spanning the whole
            // amount.
            String amount = price + "元";
            dialog.payPrice.setText("支付金额：");
            SpannableString text = new SpannableString(amount);
            // highlight the amount
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(dialog.getContext(), R.color.c_FFB72F)), 0, amount.length(), 33);
            dialog.payPrice.append(text);
        }

        novelDialog.show();
    }

    /**
     * Requests ten first-level comments for placardId at the current page. On a success code, page
     * 1 clears the list first. A non-empty result is appended and advances page, so page 1
     * returning 10 items leaves page at 2. An empty result turns load-more off. Other codes show
     * the server message.
     */
    public final void loadComments() {
        RequestParams params = new RequestParams();
        params.tag = this;
        params.setPath("pla/oneComment");
        params.shouldCache = false;
        params.initParams();
        params.params.put("token", AppUtils.getToken());
        params.params.put("placard_id", placardId);
        params.params.put("page", String.valueOf(page));
        params.params.put("comment_limit", "10");
        params.callback = new HttpCallback<BaseModel<List<CommentFirstlyModel>>>(getContext()) {
            @Override
            public void onSuccess(Response response, BaseModel<List<CommentFirstlyModel>> o) {
                if (TextUtils.equals("200", o.getErr_code())) {
                    if (1 == page) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }

                    List<CommentFirstlyModel> data = o.getData();
                    if (null != data && data.size() > 0) {
                        adapter.addData(data);
                        page++;
                    } else {
                        view.getRefreshLayout().setEnableLoadMore(false);
                    }
                } else {
                    CommentPresenter.this.showToast(o.getErr_msg());
                }
            }

            // Ends both the refresh and the load-more indicators, since either gesture can lead to
            // this request.
            @Override
            public void release() {
                super.release();
                view.getRefreshLayout().finishRefresh();
                view.getRefreshLayout().finishLoadMore();
            }
        };
        HttpClient.getInstance().request(params);
    }

    /**
     * Cacheable details request for the circle and the post. On success the adapter is rebuilt and
     * comments are requested before details is assigned, so the comment request uses the placardId
     * already stored.
     */
    public void loadDetails() {
        RequestParams request = RouterFacade.newRequest("pla/details");
        request.tag = this;
        request.shouldCache = true;
        request.initParams();
        request.params.put("token", AppUtils.getToken());
        request.params.put("circle_id", circleId);
        request.params.put("placard_id", placardId);
        request.callback = new HttpCallback<BaseModel<DrariTraModel>>(getContext()) {
            @Override
            public void onSuccess(Response response, BaseModel<DrariTraModel> o) {
                if (TextUtils.equals("200", o.getErr_code())) {
                    initCommentList();
                    loadComments();

                    details = o.getData();
                    // Later comment, collection and like requests use the server's id.
                    placardId = details.getId();
                    view.showPostDetails(details);
                } else {
                    CommentPresenter.this.showToast(o.getErr_msg());
                }
            }
        };
        HttpClient.getInstance().request(request);
    }

    /**
     * Sends a like change. type tells a post ("1") from a comment ("2"), as set by the callers
     * above; id is the target and status the new state. Called directly and also as a main-thread
     * EventBus subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiver(ProfileResult result) {
        Map<String, String> hashMap = new HashMap<>(5);
        hashMap.put("token", AppUtils.getToken());
        hashMap.put("type", result.type);
        hashMap.put("id", result.id);
        hashMap.put("circle_id", this.circleId);
        hashMap.put("status", result.status);

        RequestParams params = new RequestParams();
        params.tag = this;
        params.setPath("pla/support");
        params.shouldCache = false;
        params.initParams();
        params.params.putAll(hashMap);
        params.callback = new SupportCallback(this, this.getContext());
        HttpClient.getInstance().request(params);
    }

    /**
     * Builds the reward dialog once from the comma-separated random field of details: "1,5,10"
     * gives three entries, and an empty or null field gives none. Later calls reuse that dialog
     * and its list even when details changes.
     */
    public void showReplyDialog(OrderResult result) {
        if (null == this.replyDialog) {
            String random = details.getRandom();

            String[] array = new String[0];
            if (!TextUtils.isEmpty(random)) {
                array = random.split(",");
            }
            this.replyDialog = new GiveMoneyDialog(getActivity(), array);
        }
        this.replyDialog.showFor(result);
    }

    /**
     * A pull re-enables load-more, restarts at page 1 and reloads details, which in turn reloads
     * the comments; a load-more only fetches the next comment page.
     */
    public void reload(boolean isPull) {
        if (isPull) {
            view.getRefreshLayout().setEnableLoadMore(true);
            page = 1;
            loadDetails();
        } else {
            loadComments();
        }
    }

    /**
     * Anything other than RESULT_OK with data is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode && null != data) {
            if (10011 == requestCode) {
                // Start is shifted by one and End is passed unchanged: Start 0 and End 4 give
                // showStory(1, 4, ...). A missing Start gives 0.
                int start = data.getIntExtra("Start", -1);
                int index = data.getIntExtra("End", -1);
                view.showStory(start + 1, index, details.getNovel_data());
            } else if (10010 == requestCode) {
                if (null != novelDialog && novelDialog.isShowing()) {
                    novelDialog.dismiss();
                }
                RequestParams params = RouterFacade.newRequest("video/pay");
                params.tag = this;
                String orderNo = data.getStringExtra("OrderId");
                params.initParams();
                params.params.put("token", AppUtils.getToken());
                params.params.put("order_no", orderNo);
                params.callback = new PayCallback(this, getContext());
                HttpClient.getInstance().request(params);
            } else if (10012 == requestCode) {
                if (null != replyDialog) {
                    replyDialog.show();
                    replyDialog.submitReward(data);
                }
            } else if (10086 == requestCode && null != commentEditor) {
                ArrayList<String> extra = data.getStringArrayListExtra("extra_result_selection_path");
                ListResult result = new ListResult(extra, 2);
                EventBus.getDefault().post(result);
            }
        }
    }

    /**
     * Tribe ack and tribe sync events both reload details without resetting page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiver(TribeAckResult result) {
        loadDetails();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiver(TribeSyncResult result) {
        loadDetails();
    }
}
