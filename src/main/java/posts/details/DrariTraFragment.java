/*
 * Drives the post details screen: a comment list whose header shows the post, first-level comments
 * loaded page by page, likes for the post and its comments, and reward and comment dialogs.
 * refresh(true) resets paging and requests the post details; DrariTraCallback then starts the
 * comment load, stores the new model and calls refreshHeader. Likes change the local model and the
 * views first, then go out as a ProfileResult through receiver to pla/support. firstLoad must run
 * before refreshHeader or any comment callback, since both use commentAdapter and the header views
 * it creates. The reward and comment dialogs are each built on first use and reused afterwards.
 */
package posts.details;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.util.AppUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.CommentFirstlyModel;
import cn.net.eldarix.base.model.DrariTraModel;
import cn.net.eldarix.base.model.TopicBean;
import cn.net.eldarix.base.view.nine.NineGridImageLayout;
import cn.net.eldarix.base.view.post.PostsTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrotro.hrq.tribe.R;
import com.belrotro.hrq.tribe.posts.adapter.CommentFirstAdapter;
import com.belrotro.hrq.tribe.posts.adapter.GiveAdapter;

import app.result.model.ListResult;
import app.result.model.LoginResult;
import app.result.model.OrderResult;
import app.result.model.ProfileResult;
import app.result.model.tribe.TribeAckResult;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.net.http.callback.HttpCallback;
import app.route.Router;
import app.base.presenter.BaseLifecyclePresenter;
import app.ui.comment.CommentDialog;
import app.reward.GiveMoneyDialog;
import draritra.view.JoinedPostsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import com.alibaba.android.arouter.facade.Postcard;

/**
 * Presenter for the post details screen. drariTra stays null until a details request succeeds
 * or setDrariTra is called, and refreshHeader does nothing until then.
 */
public class DrariTraFragment extends BaseLifecyclePresenter implements JoinTribeDisplay {
    /**
     * Built on the first showCommentDialog call and kept. load() shows it again when it exists,
     * and onActivityResult forwards picked pictures only while it is non-null.
     */
    public CommentDialog commentDialog;
    public GiveMoneyDialog rewardDialog;
    /**
     * Assigned only in firstLoad. Its header slot holds headerView once refreshHeader has run with
     * a non-null model.
     */
    public CommentFirstAdapter commentAdapter;
    public DrariTraModel drariTra;
    public JoinedPostsView detailsView;
    public TextView nameText;
    public TextView roleText;
    public TextView timeText;
    public TextView giveText;
    public TextView commentText;
    public TextView likeText;
    public RecyclerView rewardList;
    public ImageView avatarView;
    public NineGridImageLayout imageGrid;
    public PostsTextView contentText;
    public View headerView;
    /**
     * circleId and placardId come from setCircleAndPlacard and go into every details, comment page
     * and like request. firstLoad asks for comments at once, using whatever placardId holds at
     * that moment.
     */
    public String circleId;
    public String placardId;
    /**
     * Next comment page to request, starting at 1. refresh(true) resets it, and it moves on only
     * after a non-empty page arrives. Example: pages 1 and 2 return data, so page becomes 3; an
     * empty page 3 leaves it at 3 and turns load-more off.
     */
    public int page = 1;

    public DrariTraFragment(JoinedPostsView view) {
        super(view);
        detailsView = view;
    }

    public DrariTraModel getDrariTra() {
        return drariTra;
    }

    @Override
    public void load() {
        // After the base load, a comment dialog that already exists is shown again. No dialog is
        // created here.
        super.load();
        if (commentDialog != null) {
            commentDialog.show();
        }
    }

    @Override
    public void firstLoad() {
        // Sets up the comment list with an empty adapter, wires the row click handlers, starts the
        // first comment request and builds the header views. The header is attached only later, by
        // refreshHeader.
        commentAdapter = new CommentFirstAdapter(new ArrayList<>());
        detailsView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        detailsView.getRecyclerView().setAdapter(commentAdapter);
        commentAdapter.setEmptyView(R.layout.empty_small, detailsView.getRecyclerView());
        // Keeps the header visible together with the empty view, so the post is still shown when
        // it has no comments.
        commentAdapter.setHeaderAndEmpty(true);
        // The empty view's icon is hidden and its tip text replaced, leaving only a text prompt.
        ImageView imageView = commentAdapter.getEmptyView().findViewById(R.id.iv_empty_small_icon);
        imageView.setVisibility(View.GONE);
        TextView textView = commentAdapter.getEmptyView().findViewById(R.id.tv_empty_small_tips);
        textView.setText("快来写下一个精彩的评论吧！");
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a comment row opens the comment dialog as a reply to that comment's id.
                showCommentDialog(position);
            }
        });
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // A comment like works like toggleLike for the post: the flag and support_down
                // flip at once, the row is redrawn, then a request with type "2" is sent. Example:
                // is_support "1" with support_down 5 becomes "0" and 4.
                if (id == R.id.linear_item_comment_first_like) {
                    CommentFirstlyModel model = commentAdapter.getItem(position);
                    ProfileResult profileResult = new ProfileResult();
                    profileResult.id = model.getId();
                    profileResult.type = "2";
                    String is_support = model.getIs_support();
                    int support_down = model.getSupport_down();
                    String status;
                    if (TextUtils.equals("1", is_support)) {
                        support_down--;
                        status = "0";
                    } else {
                        support_down++;
                        status = "1";
                    }
                    model.setIs_support(status);
                    model.setSupport_down(support_down);
                    commentAdapter.refreshNotifyItemChanged(position);
                    profileResult.status = status;
                    // Called directly rather than through EventBus; receiver only builds and sends
                    // the pla/support request.
                    receiver(profileResult);
                } else if (id == R.id.iv_item_comment_first_give) {
                    // Reward for a comment. The order carries both the comment id and the post id,
                    // and drariTra must already be non-null to supply the circle and post ids.
                    OrderResult result = new OrderResult();
                    result.circleId = drariTra.getCircle_id();
                    result.anonymous = commentAdapter.getItem(position).getIs_anonymous();
                    result.portrait = commentAdapter.getItem(position).getPortrait();
                    result.nickname = commentAdapter.getItem(position).getCircle_name();
                    result.commentId = commentAdapter.getItem(position).getId();
                    result.placardId = drariTra.getId();
                    showRewardDialog(DrariTraFragment.this, result);
                } else if (id == R.id.iv_item_comment_first_picture) {
                    // Opens the image viewer on a one-item list at index 0.
                    // PostsImageClickListener uses the same route for the header grid.
                    List<String> strings = new ArrayList<>();
                    strings.add(commentAdapter.getItem(position).getPicture());
                    Router.PostcardBuilder builder = Router.getInstance().newPostcard("/app/ImageActivity");
                    builder.prepare();
                    Postcard postcard = builder.postcard;
                    postcard.withObject("Path", strings);
                    postcard.withInt("Position", 0);
                    postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    postcard.navigation();
                }
            }
        });

        // Comments are requested before the header exists. Their callback only uses commentAdapter
        // and detailsView, which are ready by now.
        loadComments();

        // Inflated with a null parent, so it stays detached until refreshHeader adds it as the
        // adapter header.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_posts_details, null);
        nameText = headerView.findViewById(R.id.tv_posts_details_header_posts_name);
        roleText = headerView.findViewById(R.id.tv_posts_details_header_posts_role);
        TextView topicText = headerView.findViewById(R.id.tv_posts_details_header_home_work);
        timeText = headerView.findViewById(R.id.tv_posts_details_header_posts_time);
        giveText = headerView.findViewById(R.id.tv_posts_details_header_give);
        commentText = headerView.findViewById(R.id.tv_posts_details_header_comment);
        likeText = headerView.findViewById(R.id.tv_posts_details_header_like);
        rewardList = headerView.findViewById(R.id.rv_posts_details_header_top_3);
        avatarView = headerView.findViewById(R.id.iv_posts_details_header_posts_avatar);
        imageGrid = headerView.findViewById(R.id.nine_posts_details_header_posts_image);
        contentText = headerView.findViewById(R.id.tv_posts_details_header_posts_content);

        // The give icon and the avatar share headerClickListener, which tells them apart by view
        // id.
        headerView.findViewById(R.id.iv_posts_Details_header_give).setOnClickListener(headerClickListener);
        avatarView.setOnClickListener(headerClickListener);

        imageGrid.setIsShowAll(true);
        imageGrid.setOnImageClickListener(new PostsImageClickListener(this));

        // On first load this returns at once unless setDrariTra was called beforehand.
        refreshHeader();
    }

    /**
     * refreshHeader attaches the header only when drariTra is non-null, so the give and avatar
     * branches can read it.
     */
    public View.OnClickListener headerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_posts_Details_header_give) {
                OrderResult result = new OrderResult();
                result.circleId = drariTra.getCircle_id();
                result.anonymous = drariTra.getIs_anonymous();
                result.portrait = drariTra.getPortrait();
                result.nickname = drariTra.getNickname();
                result.placardId = drariTra.getId();
                showRewardDialog(DrariTraFragment.this, result);
            } else if (id == R.id.linear_empty_root) {
                detailsView.getRefreshLayout().autoRefresh();
            }else if (id==R.id.iv_posts_details_header_posts_avatar){
                // Opens a chat with the post author, using the uid and nickname from the loaded
                // model.
                Router.openChat(drariTra.getUid(), drariTra.getNickname());
            }
        }
    };

    /**
     * Flips the post's like state. The count, the flag and the icon change locally before the
     * pla/support request with type "1" is sent, and the request carries the new status. Example:
     * is_support "0" with support_count 9999 becomes "1" and 10000, so refreshLikeCount switches
     * to the 万 form and shows 1.
     */
    public void toggleLike() {
        ProfileResult profileResult = new ProfileResult();
        profileResult.id = drariTra.getId();
        String is_support = drariTra.getIs_support();
        int support_count = drariTra.getSupport_count();
        String status;
        int resId;
        if (TextUtils.equals("1", is_support)) {
            support_count--;
            resId = R.mipmap.like_0;
            status = "0";
        } else {
            support_count++;
            resId = R.mipmap.like_1;
            status = "1";
        }
        drariTra.setIs_support(status);
        drariTra.setSupport_count(support_count);
        detailsView.getLikeIcon().setImageResource(resId);
        refreshLikeCount();
        profileResult.status = status;
        profileResult.type = "1";
        receiver(profileResult);
    }

    /**
     * The dialog is built once, from the amounts in drariTra random at that moment. Example:
     * "5,10,20" gives ["5","10","20"], and null or empty gives an empty array. Later changes to
     * random do not reach an existing dialog.
     */
    public static void showRewardDialog(DrariTraFragment presenter, OrderResult result) {
        if (presenter.rewardDialog == null) {
            String random = presenter.drariTra.getRandom();
            String[] array = new String[0];
            if (!TextUtils.isEmpty(random)) {
                array = random.split(",");
            }
            presenter.rewardDialog = new GiveMoneyDialog(presenter.getActivity(), array);
        }
        // Each call passes a fresh OrderResult, so the reused dialog is aimed at the post or at a
        // comment depending on the caller.
        presenter.rewardDialog.showFor(result);
    }

    /**
     * Requests one page of first-level comments for placardId, ten per page, at the current page.
     * The callback clears the list only for page 1, appends a non-empty page and advances page. An
     * empty page turns load-more off. release stops both the refresh and the load-more indicators.
     */
    public final void loadComments() {
        RequestParams params = new RequestParams();
        params.tag = this;
        params.setPath("pla/oneComment");
        params.initParams();
        String token = AppUtils.getToken();
        params.params.put("token", token);
        String placardId = this.placardId;
        params.params.put("placard_id", placardId);
        String page = String.valueOf(this.page);
        params.params.put("page", page);
        params.params.put("comment_limit", "10");
        params.shouldCache = false;
        params.callback = new HttpCallback<BaseModel<List<CommentFirstlyModel>>>(getContext()) {
            @Override
            public void onSuccess(Response response, BaseModel<List<CommentFirstlyModel>> result) {
                if (TextUtils.equals("200", result.getErr_code())) {
                    // Only page 1 clears existing rows. A refresh(true) therefore replaces the
                    // list, while load-more through refresh(false) appends to it.
                    if (DrariTraFragment.this.page == 1) {
                        DrariTraFragment.this.commentAdapter.getData().clear();
                        DrariTraFragment.this.commentAdapter.notifyDataSetChanged();
                    }
                    List<CommentFirstlyModel> data = result.getData();
                    if (data != null && data.size() > 0) {
                        DrariTraFragment.this.commentAdapter.addData(data);
                        DrariTraFragment.this.page++;
                    } else {
                        // A null or empty page ends paging. Only refresh(true) turns load-more
                        // back on.
                        DrariTraFragment.this.detailsView.getRefreshLayout().setEnableLoadMore(false);
                    }
                } else {
                    DrariTraFragment.this.showToast(result.getErr_msg());
                }
            }

            @Override
            public void release() {
                super.release();
                DrariTraFragment.this.detailsView.getRefreshLayout().finishRefresh();
                DrariTraFragment.this.detailsView.getRefreshLayout().finishLoadMore();
            }
        };

        HttpClient.getInstance().request(params);
    }

    /**
     * Counts below 10000 are shown as they are. Larger counts are integer-divided by 10000 and get
     * the 万 suffix, so 25999 shows as 2.
     */
    public final void refreshLikeCount() {
        int count = drariTra.getSupport_count();
        if (count < 10000) {
            likeText.setText(String.format(Locale.CHINESE, "赞 %d", count));
        } else {
            count = count / 10000;
            likeText.setText(String.format(Locale.CHINESE, "赞 %d万", count));
        }
    }

    /**
     * Redraws every header view from drariTra and can run many times. The header view is added to
     * the adapter once, while the reward adapter and the picture list are replaced on each call.
     */
    public final void refreshHeader() {
        if (drariTra == null) {
            return;
        }
        // The header count check stops the same header from being added twice on later refreshes.
        if (commentAdapter.getHeaderLayoutCount() == 0) {
            commentAdapter.addHeaderView(headerView);
        }
        commentAdapter.setAuthorUid(drariTra.getUid());
        AppUtils.loadImage(getContext(), drariTra.getPortrait(), avatarView);
        nameText.setText(drariTra.getNickname());
        timeText.setText(drariTra.getCreated_at());

        String placardUInfo = drariTra.getPlacardUInfo();
        // An empty placardUInfo or "5" hides the role label. Values "1" to "4" each pick a label
        // and a background, and any other value falls back to the "1" styling.
        if (TextUtils.isEmpty(placardUInfo) || TextUtils.equals("5", placardUInfo)) {
            roleText.setVisibility(View.GONE);
        } else {
            int id;
            int backgroundId;
            switch (placardUInfo) {
                case "1":
                    id = R.string.creator;
                    backgroundId = R.drawable.shape_a7abe2_8;
                    break;

                case "2":
                    id = R.string.manager;
                    backgroundId = R.drawable.shape_8ecff1_8;
                    break;

                case "3":
                    id = R.string.guest;
                    backgroundId = R.drawable.shape_f49797_8;
                    break;

                case "4":
                    id = R.string.temp_user;
                    backgroundId = R.drawable.shape_f3c75e_8;
                    break;

                default:
                    id = R.string.creator;
                    backgroundId = R.drawable.shape_a7abe2_8;
                    break;
            }
            roleText.setText(id);
            roleText.setBackgroundResource(backgroundId);
            roleText.setVisibility(View.VISIBLE);
        }

        boolean isLoved = TextUtils.equals("1", drariTra.getIs_support());
        detailsView.getLikeIcon().setImageResource(isLoved ? R.mipmap.like_1 : R.mipmap.like_0);
        // The bottom bar is made visible here, once a model has been drawn.
        detailsView.getBottomBar().setVisibility(View.VISIBLE);

        // The reward text shows how many entries manyReward holds. The list gets a new horizontal
        // GiveAdapter on every refresh.
        List<DrariTraModel.ManyRewardBean> top3 = drariTra.getManyReward();
        if (top3 == null || top3.size() <= 0) {
            rewardList.setVisibility(View.GONE);
            giveText.setVisibility(View.GONE);
        } else {
            int size = top3.size();
            giveText.setText(String.format(Locale.CHINESE, "已有%d用户打赏>>", size));
            GiveAdapter giveAdapter = new GiveAdapter(top3);
            rewardList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            rewardList.setAdapter(giveAdapter);
            giveText.setVisibility(View.VISIBLE);
            rewardList.setVisibility(View.VISIBLE);
        }

        List<String> pictures = drariTra.getPicture();
        if (pictures == null || pictures.size() <= 0) {
            imageGrid.setVisibility(View.GONE);
        } else {
            imageGrid.setUrlList(pictures);
            imageGrid.setVisibility(View.VISIBLE);
        }

        // Same scaling as refreshLikeCount: 10000 or more is integer-divided by 10000 and shown
        // with 万, so 12345 shows as 1.
        int commentCount = drariTra.getComment_count();
        if (commentCount < 10000) {
            commentText.setText(String.format(Locale.CHINESE, "共%d条评论", commentCount));
        } else {
            commentCount = commentCount / 10000;
            commentText.setText(String.format(Locale.CHINESE, "共%d万条评论", commentCount));
        }

        refreshLikeCount();

        // The essence flag and the task flag each add a tag icon to the content text when they
        // equal "1".
        if (TextUtils.equals(drariTra.getIs_essence(), "1")) {
            contentText.addTagIcon(R.mipmap.posts_choiceness);
        }

        if (TextUtils.equals(drariTra.getIs_task(), "1")) {
            contentText.addTagIcon(R.mipmap.posts_edit);
        }

        String content = drariTra.getContent();
        // With empty content the method stops here, so no text is set and no spans are applied.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        contentText.setText(content);

        // mark every occurrence of each name inside the content
        List<TopicBean> topics = drariTra.getCtuser();
        if (topics != null) {
            for (TopicBean topic : topics) {
                String topicName = topic.getName();
                int tempIndex = 0;
                int nameLength = topicName.length();
                // tempIndex moves to the end of each match, so matches never overlap. The length
                // check skips an empty name, which would otherwise match at the same index
                // forever. Example: the name "ab" in "abab" gets spans over 0 to 2 and 2 to 4.
                while (nameLength > 0 && content.indexOf(topicName, tempIndex) != -1) {
                    int start = content.indexOf(topicName, tempIndex);
                    int end = start + nameLength;
                    tempIndex = end;
                    contentText.applyLinkSpan(start, end);
                }
            }
        }
        // Topic names get click spans over the same content, while the ctuser names above get link
        // spans.
        topics = drariTra.getTopic();
        if (topics != null) {
            for (TopicBean topic : topics) {
                String topicName = topic.getName();
                int tempIndex = 0;
                int nameLength = topicName.length();
                while (nameLength > 0 && content.indexOf(topicName, tempIndex) != -1) {
                    int start = content.indexOf(topicName, tempIndex);
                    int end = start + nameLength;
                    tempIndex = end;
                    contentText.applyClickSpan(start, end);
                }
            }
        }
    }

    @Override
    public void reload() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiver(LoginResult stickyEvent) {
        // Only LoginResult events with type 2 lead to a full refresh of the post details and
        // comments. All other types are ignored. Runs on the main thread because refresh touches
        // views.
        if (2 != stickyEvent.type) {
            return;
        }
        refresh(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiver(TribeAckResult result) {
        // Any TribeAckResult starts the refresh layout's automatic refresh, on the main thread.
        detailsView.getRefreshLayout().autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiver(ProfileResult profileResult) {
        // Called directly by toggleLike and by the comment like handler, and also subscribed to
        // ProfileResult events on the main thread. Sends the id, type and new status to
        // pla/support together with this presenter's circleId.
        Map<String, String> params = new HashMap<>(5);
        params.put("token", AppUtils.getToken());
        params.put("type", profileResult.type);
        params.put("id", profileResult.id);
        params.put("circle_id", circleId);
        params.put("status", profileResult.status);
        RequestParams requestParams = new RequestParams();
        requestParams.tag = this;
        requestParams.setPath("pla/support");
        requestParams.initParams();
        requestParams.params.putAll(params);
        requestParams.shouldCache = false;
        requestParams.callback = new SupportCallback(this, getContext());
        HttpClient.getInstance().request(requestParams);
    }

    public void setCircleAndPlacard(String circleId, String placardId, int type) {
        this.circleId = circleId;
        this.placardId = placardId;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // 10012: result for the reward dialog, 10086: pictures picked for a comment
        if (10012 == requestCode) {
            // The reward dialog is shown again before the returned data is handed to submitReward.
            if (rewardDialog != null) {
                rewardDialog.show();
                rewardDialog.submitReward(data);
            }
        } else if (10086 == requestCode) {
            // Picked paths are forwarded only while a comment dialog exists. They are posted on
            // EventBus as a ListResult built with the value 2.
            if (commentDialog == null) {
                return;
            }
            ArrayList<String> selected = data.getStringArrayListExtra("extra_result_selection_path");
            EventBus.getDefault().post(new ListResult(selected, 2));
        }
    }

    public void refresh(boolean isClear) {
        if (isClear) {
            // With isClear, load-more is turned back on, page is reset to 1 and the post details
            // are requested; DrariTraCallback then reloads comments from page 1. Without it, only
            // the next comment page is loaded.
            detailsView.getRefreshLayout().setEnableLoadMore(true);
            page = 1;
            RequestParams params = new RequestParams();
            params.setPath("pla/details");
            params.tag = this;
            params.shouldCache = false;
            params.initParams();
            params.params.put("token", AppUtils.getToken());
            params.params.put("circle_id", circleId);
            params.params.put("placard_id", placardId);
            params.callback = new DrariTraCallback(this, getContext());
            HttpClient.getInstance().request(params);
        } else {
            loadComments();
        }
    }

    public void setDrariTra(DrariTraModel drariTra) {
        // A caller can supply the model before firstLoad, so that firstLoad's refreshHeader draws
        // the header at once.
        this.drariTra = drariTra;
    }

    public void showCommentDialog(int position) {
        // The dialog is built once, with the position of the first call. Later calls only update
        // the reply target, circle id and post id. Position -1 targets the post itself with reply
        // id "0".
        if (commentDialog == null) {
            commentDialog = new CommentDialog(getContext(), position, 2);
        }
        String toId;
        if (position == -1) {
            toId = "0";
        } else {
            toId = commentAdapter.getItem(position).getId();
        }
        commentDialog.setReplyToId(toId);
        commentDialog.setCircleId(circleId);
        commentDialog.setPlacardId(this.placardId);
        commentDialog.show();
    }
}
