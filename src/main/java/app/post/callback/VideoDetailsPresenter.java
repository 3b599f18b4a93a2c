/*
 * Drives a post detail screen that has a video player and two swipeable tabs, intro and comments.
 * initPage sets up the pager, the tabs and the player, then loadDetails fetches the post; each
 * successful reply replaces details and rebuilds both tab pages, and onPageSelected fills each
 * page the first time its tab is shown. Likes, favourites, rewards, payment, joining and sharing
 * read the shared details, placardId and circleId, change local state first, then send requests or
 * open routed screens. Payment and reward results come back through onActivityResult, and EventBus
 * events refresh comments or reload the details.
 */
package app.post.callback;

import androidx.core.content.ContextCompat;
import com.alibaba.android.arouter.facade.Postcard;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import common.util.AppUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.DrariTraModel;
import cn.net.eldarix.base.model.ShareParameterModel;
import cn.net.eldarix.base.model.VideoDataModel;
import cn.net.eldarix.base.view.ShapedImageView;

import com.belrotro.hrq.tribe.R;
import com.belrotro.hrq.tribe.posts.adapter.CommentFirstAdapter;
import com.belrotro.hrq.tribe.video.adapter.VideoAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import app.base.presenter.DoubleBackExitPresenter;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.net.http.callback.HttpCallback;
import app.pager.ViewPagerAdapter;
import app.post.view.CommentChildClickListener;
import app.post.view.CommentItemClickListener;
import app.post.view.CommentListPresenter;
import app.post.view.CommentRefreshListener;
import app.post.view.PostDetailHolder;
import app.post.view.PostDetailListener;
import app.post.view.PostDetailView;
import app.post.view.VideoItemClickListener;
import app.result.model.LoginResult;
import app.result.model.OrderResult;
import app.result.model.ProfileResult;
import app.result.model.tribe.TribeItemResult;
import app.result.model.tribe.TribeSyncResult;
import app.route.Router;

import app.ui.comment.CommentDialog;
import app.ui.dialog.ios.IosDialog;
import app.ui.dialog.ios.IosDialogParams;
import app.reward.GiveMoneyDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Response;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoDetailsPresenter extends DoubleBackExitPresenter implements TribeActionContract, PostDetailListener {

    public LayoutInflater inflater;
    /**
     * Two inflated views: index 0 is the intro page and index 1 the comments page. They are
     * rebuilt on every successful details load and handed to pagerAdapter.
     */
    public List<View> pages;
    public PostDetailHolder videoPage;
    public CommentListPresenter commentPage;
    public ViewPagerAdapter pagerAdapter;
    /**
     * Tab labels, in the same order as pages.
     */
    public String[] titles;

    public PostDetailView detailView;
    /**
     * Post from the last successful pla/details reply, null until then. onPayClick, joinTribe,
     * onGiveClick, toggleCollection and startPlayback dereference it directly, so they need a load
     * to have finished.
     */
    public DrariTraModel details;
    /**
     * Built on the first onGiveClick and reused after that, including by onActivityResult for
     * request 10012.
     */
    public GiveMoneyDialog giveMoneyDialog;

    /**
     * playing turns true when the player reports prepared, and paused follows onPause and
     * onRestart. Both gate onConfigChanged, and playing also gates the player release in
     * unregister.
     */
    public boolean playing, paused;
    /**
     * List position passed to initPage, sent back in the TribeItemResult that onResume posts.
     */
    public int position;
    public OrientationUtils orientationUtils;
    /**
     * placardId starts as the id passed to initPage and is overwritten by the id of every post
     * that loads; circleId keeps the value passed to initPage.
     */
    public String placardId, circleId;
    public CommentDialog commentDialog;

    public VideoDetailsPresenter(PostDetailView view) {
        super(view);
        this.detailView = view;
    }

    /**
     * Order matters here: the adapter, the tab link and inflater must exist before loadDetails,
     * because its callback inflates pages into the adapter. initPlayer configures the player that
     * startPlayback later starts.
     */
    public void initPage(String tribe, String placard, int position) {
        this.circleId = tribe;
        this.placardId = placard;
        this.position = position;

        // Intro and comments tab titles, padded with spaces; their index matches pages.
        titles = new String[]{"      简介      ", "        评论      "};

        inflater = LayoutInflater.from(getContext());
        pages = new ArrayList<>();
        pagerAdapter = new ViewPagerAdapter();
        detailView.getViewPager().setAdapter(pagerAdapter);
        detailView.getTabLayout().setupWithViewPager(detailView.getViewPager());
        initPlayer();
        loadDetails(placard);
    }

    @Override
    public void onCommentClick(int type, String toId) {
        // The dialog is built once, so the type from the first click is kept. Later clicks only
        // change the reply target, placard and circle.
        if (commentDialog == null) {
            commentDialog = new CommentDialog(getContext(), type, 4);
        }
        commentDialog.setReplyToId(toId);
        commentDialog.setPlacardId(placardId);
        commentDialog.setCircleId(circleId);
        commentDialog.show();
    }

    @Override
    public void onGiveClick(OrderResult result) {
        if (giveMoneyDialog == null) {
            // Reward amounts come from a comma-separated string: "1,5,10" gives three choices, and
            // an empty or null string gives none. The string is read only when the dialog is first
            // built.
            String split = details.getRandom();
            String[] amounts = TextUtils.isEmpty(split) ? new String[]{} : split.split(",");
            giveMoneyDialog = new GiveMoneyDialog(getActivity(), amounts);
        }
        giveMoneyDialog.showFor(result);
    }

    @Override
    public void onSupportClick(ProfileResult result) {
        // Five fields of the like request. status is the new state, "1" for liked and "0" for not,
        // as toggleLike sets it.
        Map<String, String> parameter = new HashMap<>(5);
        parameter.put("token", AppUtils.getToken());
        parameter.put("type", result.type);
        parameter.put("id", result.id);
        parameter.put("circle_id", circleId);
        parameter.put("status", result.status);

        RequestParams params = new RequestParams();
        params.tag = this;
        params.setPath("pla/support");
        params.shouldCache = false;
        // initParams must run before params.params is touched.
        params.initParams();
        params.params.putAll(parameter);
        params.callback = new TribeActionCallback(this, getContext());
        HttpClient.getInstance().request(params);
    }

    @Override
    public void onVideoClick(VideoDataModel.VideoModel model) {
        // Choosing another episode reloads the whole screen for that post. The reply replaces
        // placardId and restarts playback.
        loadDetails(model.getPlacard_id());
    }

    @Override
    public void onPayClick() {
        // A member ("1") goes straight to payment with the placard and circle ids. Anyone else is
        // first asked to join: OK calls joinTribe through JoinConfirmListener, and Cancel has no
        // listener.
        if (TextUtils.equals("1", details.getIs_join())) {
            Map<String, String> map = new HashMap<>(1);
            map.put("placard_id", placardId);
            map.put("circle_id", circleId);
            startPayment(map);
        } else {
            IosDialogParams params = new IosDialogParams(getContext(), false);
            params.setTitle(params.getContext().getString(R.string.tips));
            params.setMessage("确认要加入该部落吗？");
            params.setPositiveText(params.getContext().getString(R.string.ok));
            params.setPositiveListener(new JoinConfirmListener(this));
            params.setNegativeText(params.getContext().getString(R.string.cancel));
            params.setNegativeListener(null);
            IosDialog dialog = new IosDialog(params);
            dialog.show();
        }
    }

    public final void joinTribe() {
        // Opens the join screen for the circle of the loaded post, taken from details rather than
        // from circleId.
        Router.PostcardBuilder builder = Router.getInstance().newPostcard("/tribe/JoinActivity");
        builder.prepare();
        Postcard postcard = builder.postcard;
        postcard.withString("TribeId", details.getCircle_id());
        postcard.navigation();
    }

    /**
     * Requests pla/details with the token, the circleId from initPage and the given placard id.
     * The anonymous callback applies the reply to this presenter.
     */
    public final void loadDetails(String id) {
        RequestParams params = new RequestParams();
        params.setPath("pla/details");
        params.tag = this;
        params.initParams();
        params.params.put("token", AppUtils.getToken());
        params.initParams();
        params.params.put("circle_id", circleId);
        params.initParams();
        params.params.put("placard_id", id);
        params.callback = new HttpCallback<BaseModel<DrariTraModel>>(getContext()) {
            @Override
            public void onSuccess(Response response, BaseModel<DrariTraModel> data) {
                // Only err_code "200" counts as success. Any other code shows err_msg and keeps
                // the current details, pages and playback.
                if (TextUtils.equals("200", data.getErr_code())) {
                    details = (DrariTraModel) data.getData();
                    placardId = details.getId();
                    // Old pages and holders are dropped, so the new holders start uninitialized
                    // and onPageSelected fills them from the new details.
                    pages.clear();
                    videoPage = null;
                    commentPage = null;
                    detailView.getViewPager().removeAllViews();
                    // The like icon follows is_support: "1" shows like_1, anything else like_0.
                    boolean support = TextUtils.equals("1", details.getIs_support());
                    detailView.getImageView().setImageResource(support ? R.mipmap.like_1 : R.mipmap.like_0);
                    pages.add(inflater.inflate(R.layout.pager_video_details, null));
                    pages.add(inflater.inflate(R.layout.pager_video_comment, null));
                    videoPage = new PostDetailHolder(pages.get(0), details, VideoDetailsPresenter.this);
                    commentPage = new CommentListPresenter(pages.get(1), details, VideoDetailsPresenter.this);
                    // The adapter gets the new views and titles, then notifyDataSetChanged makes
                    // the pager show them.
                    pagerAdapter.views = pages;
                    pagerAdapter.titles = titles;
                    pagerAdapter.notifyDataSetChanged();
                    // Playback starts only after details is assigned, because startPlayback reads
                    // its video data.
                    startPlayback();
                } else {
                    showToast(data.getErr_msg());
                }
            }

            @Override
            public void release() {
                super.release();
            }
        };

        HttpClient.getInstance().request(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results count only with RESULT_OK and a non-null intent. 10011 is the payment that
        // startPayment launches, and 10012 is the reward flow of the give dialog.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 10011) {//支付
                // The order id returned by the payment screen is confirmed through video/pay, and
                // SubmitCallback handles the reply.
                String orderId = data.getStringExtra("OrderId");
                RequestParams params = new RequestParams();
                params.setPath("video/pay");
                params.tag = this;
                params.initParams();
                params.params.put("token", AppUtils.getToken());
                params.initParams();
                params.params.put("order_no", orderId);
                params.callback = new SubmitCallback(this, getContext());
                HttpClient.getInstance().request(params);
            } else if (10012 == requestCode) {
                // The reward dialog is shown again and handed the result intent; if it was never
                // built, nothing happens.
                if (giveMoneyDialog != null) {
                    giveMoneyDialog.show();
                    giveMoneyDialog.submitReward(data);
                }
            }
        }
    }

    /**
     * Needs details with video data, because the price is read from it. The result comes back
     * through onActivityResult with request code 10011.
     */
    public void startPayment(Map<String, String> parameter) {
        Router.PostcardBuilder builder = Router.getInstance().newPostcard("/mine/PaymentWayActivity");
        builder.prepare();
        Postcard postcard = builder.postcard;
        double price = details.getVideo_data().getPrice();
        postcard.withDouble("TotalSum", price);
        // OrderType is fixed at "8", and Parameter carries the map from onPayClick, placard_id and
        // circle_id.
        postcard.withString("OrderType", "8");
        postcard.withObject("Parameter", parameter);
        postcard.navigation(getActivity(), 10011);
    }

    /**
     * Fills a tab the first time it is shown: position 0 is the intro page and any other position
     * the comments page. The initialized flag lives on the holder, so the holders built after a
     * reload are filled again.
     */
    public void onPageSelected(int position) {
        boolean isVideoPage = position == 0;
        if (isVideoPage) {
            // Skipped until the holder has a post, and after the first fill.
            if (videoPage.post != null && !videoPage.initialized) {
                videoPage.initialized = true;
                videoPage.recyclerView = videoPage.view.findViewById(R.id.rv_video_details_series_name);
                ShapedImageView headView = videoPage.view.findViewById(R.id.iv_user_avatar);
                TextView userNickname = videoPage.view.findViewById(R.id.tv_user_name);
                TextView userTime = videoPage.view.findViewById(R.id.tv_user_time);
                TextView videoSeriesName = videoPage.view.findViewById(R.id.tv_video_details_series_name);
                TextView videoPrice = videoPage.view.findViewById(R.id.tv_video_details_price);
                TextView videoPay = videoPage.view.findViewById(R.id.tv_video_details_pay);
                TextView introduce = videoPage.view.findViewById(R.id.tv_video_details_intro);

                //头像加载
                AppUtils.loadAvatar(videoPage.context, videoPage.post.getPortrait(), headView);
                userNickname.setText(videoPage.post.getNickname());
                userTime.setText(videoPage.post.getCreated_at());
                String role = videoPage.post.getUserRole();
                TextView roleView = videoPage.view.findViewById(R.id.tv_user_role);
                // An empty role or role "5" hides the badge. Otherwise the role maps to a badge:
                // "1" creator, "2" manager, "4" temporary user, "3" guest. For example, "4" gives
                // index 2, which is temp_user on the yellow shape.
                if (!TextUtils.isEmpty(role) && !TextUtils.equals("5", role)) {
                    int roleType;
                    switch (role) {
                        case "1":
                            roleType = 0;
                            break;
                        case "2":
                            roleType = 1;
                            break;
                        case "4":
                            roleType = 2;
                            break;
                        case "3":
                            roleType = 3;
                            break;
                        // Any other role string gives -1, which the next switch shows in creator
                        // style.
                        default:
                            roleType = -1;
                            break;
                    }

                    int textStr;
                    int textBackground;
                    switch (roleType) {
                        case 0: {
                            textStr = R.string.creator;
                            textBackground = R.drawable.shape_a7abe2_8;
                            break;
                        }
                        case 1: {
                            textStr = R.string.manager;
                            textBackground = R.drawable.shape_8ecff1_8;
                            break;
                        }
                        case 2: {
                            textStr = R.string.temp_user;
                            textBackground = R.drawable.shape_f3c75e_8;
                            break;
                        }
                        case 3: {
                            textStr = R.string.guest;
                            textBackground = R.drawable.shape_f49797_8;
                            break;
                        }
                        default: {
                            textStr = R.string.creator;
                            textBackground = R.drawable.shape_a7abe2_8;
                        }
                    }
                    roleView.setText(textStr);
                    roleView.setBackgroundResource(textBackground);
                    roleView.setVisibility(View.VISIBLE);
                } else {
                    roleView.setVisibility(View.GONE);
                }

                //简介
                VideoDataModel model = videoPage.post.getVideo_data();
                // Without video data, the series line and the fee block stay as inflated.
                if (model != null) {
                    // Series line: the video name in brackets, then the episode number. Name
                    // "Demo" and collection "3" give "[Demo]   第3集".
                    videoSeriesName.setText(String.format("[%s]   第%s集", model.getVideo_name(), model.getCollection()));
                    double price = model.getPrice();
                    ConstraintLayout feeLayout = videoPage.view.findViewById(R.id.constraint_video_details_pay);
                    // Only a price of exactly 0 hides the fee block.
                    if (price == 0) {
                        feeLayout.setVisibility(View.GONE);
                    } else {
                        String type = model.getPay_type();
                        // pay_type "1" labels the price as per episode; any other value, null
                        // included, labels it as one-time.
                        String tips = TextUtils.equals(type, "1") ? "按集付费: " : "一次性付费: ";
                        videoPrice.setText(tips);
                        // The price is a double formatted with %s, so 9.9 shows as "¥9.9" and 10
                        // as "¥10.0". The whole amount is coloured orange and appended after the
                        // label.
                        String priceStr = String.format("¥%s", price);
                        SpannableString str = new SpannableString(priceStr);
                        str.setSpan(new ForegroundColorSpan(Color.parseColor("#F38620")), 0, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        videoPrice.append(str);

                        String isPay = model.getIs_pay();
                        String text;
                        int color;

                        // is_pay "1" shows the purchased icon 5 dp from grey text and disables the
                        // button. Otherwise the icon is cleared, the text is blue, and the button
                        // stays enabled with payClickListener.
                        if (TextUtils.equals(isPay, "1")) {
                            Drawable drawable = ContextCompat.getDrawable(videoPage.context, R.mipmap.purchased);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            videoPay.setCompoundDrawablePadding(AutoSizeUtils.dp2px(videoPage.context, 5));
                            videoPay.setCompoundDrawables(drawable, null, null, null);
                            color = R.color.c_82898B;
                            text = "已付";
                        } else {
                            videoPay.setCompoundDrawablePadding(0);
                            videoPay.setCompoundDrawables(null, null, null, null);
                            color = R.color.c_4D99FF;
                            text = "去购买 >>";
                        }

                        videoPay.setEnabled(!TextUtils.equals(isPay, "1"));
                        videoPay.setText(text);
                        videoPay.setTextColor(ContextCompat.getColor(videoPage.context, color));
                        feeLayout.setVisibility(View.VISIBLE);
                        videoPay.setOnClickListener(videoPage.payClickListener);
                    }
                }
                // The label comes first, then the post content appended in grey across its full
                // length.
                String introContent = videoPage.post.getContent();
                introduce.setText("简介：");
                SpannableString str = new SpannableString(introContent);
                str.setSpan(new ForegroundColorSpan(Color.parseColor("#82898B")), 0, introContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                introduce.append(str);

                //部落信息
                RelativeLayout linearLayout = videoPage.view.findViewById(R.id.relative_tribe_root);
                String isJoin = videoPage.post.getIs_join();
                // The tribe card shows only when is_join is not "1". Its image, creator, member
                // and price rows are filled only when circle data is present.
                if (TextUtils.equals("1", isJoin)) {
                    linearLayout.setVisibility(View.GONE);
                } else {
                    linearLayout.setVisibility(View.VISIBLE);
                    TextView nameView = videoPage.view.findViewById(R.id.tv_tribe_name);
                    nameView.setText(videoPage.post.getCircle_name());
                    DrariTraModel.CircleData data = videoPage.post.getCircleData();
                    if (data != null) {
                        ShapedImageView tribeBackground = videoPage.view.findViewById(R.id.tv_tribe_bg);
                        ShapedImageView avatarImageView = videoPage.view.findViewById(R.id.tv_tribe_avatar);
                        AppUtils.loadImage(videoPage.context, data.getBackground(), tribeBackground);
                        AppUtils.loadImage(videoPage.context, data.getPortrait(), avatarImageView);
                        TextView tribeCreator = videoPage.view.findViewById(R.id.tv_tribe_creator);
                        TextView tribeMember = videoPage.view.findViewById(R.id.tv_tribe_member);
                        tribeCreator.setText(data.getMasterName());
                        tribeMember.setText(data.getMember_count());
                        TextView freeView = videoPage.view.findViewById(R.id.tv_tribe_free);
                        String isPay = data.getIs_pay();
                        int background;
                        String text;
                        // is_pay "0" shows the free text on a green shape. Any other value shows
                        // the pay string followed by the cost, so cost "30" shows the pay label
                        // then 30, on a red shape.
                        if (TextUtils.equals("0", isPay)) {
                            background = R.drawable.shape_4_7bcd64_15;
                            text = videoPage.context.getString(R.string.free);
                        } else {
                            background = R.drawable.shape_f58c8c_20;
                            text = String.format(Locale.CHINESE, "%s%s", videoPage.context.getString(R.string.pay), data.getCost());
                        }

                        freeView.setText(text);
                        freeView.setBackgroundResource(background);
                    }
                }

                // Episode grid with six items per row. The current episode number is marked as
                // selected, and clicks go to VideoItemClickListener with the video holder.
                videoPage.adapter = new VideoAdapter(videoPage.post.getVideo_data().getAll_collection_data());
                videoPage.recyclerView.setLayoutManager(new GridLayoutManager(videoPage.context, 6));
                videoPage.recyclerView.setAdapter(videoPage.adapter);
                videoPage.adapter.setSelectedCollection(videoPage.post.getVideo_data().getCollection());
                videoPage.adapter.setOnItemClickListener(new VideoItemClickListener(videoPage));
            }

        } else {
            // Comments setup. The adapter starts empty, and its empty view hides the icon and
            // prompts for the first comment. The click, child-click and refresh/load-more
            // listeners all get the comment holder, then loadComments runs the first load.
            if (commentPage.post != null && !commentPage.initialized) {
                commentPage.initialized = true;
                commentPage.recyclerView = commentPage.view.findViewById(R.id.rv_video_comment);
                commentPage.refreshLayout = commentPage.view.findViewById(R.id.refresh_video_refresh);
                commentPage.adapter = new CommentFirstAdapter(new ArrayList<>());
                commentPage.recyclerView.setLayoutManager(new LinearLayoutManager(commentPage.context));
                commentPage.recyclerView.setAdapter(commentPage.adapter);
                commentPage.adapter.setEmptyView(R.layout.empty_small, commentPage.recyclerView);
                View commentEmpty = commentPage.adapter.getEmptyView();
                ImageView commentImageView = commentEmpty.findViewById(R.id.iv_empty_small_icon);
                commentImageView.setVisibility(View.GONE);
                TextView commentTextView = commentEmpty.findViewById(R.id.tv_empty_small_tips);
                commentTextView.setText("快来写下一个精彩的评论吧！");
                commentPage.adapter.setOnItemClickListener(new CommentItemClickListener(commentPage));
                commentPage.adapter.setOnItemChildClickListener(new CommentChildClickListener(commentPage));
                commentPage.refreshLayout.setOnRefreshLoadMoreListener(new CommentRefreshListener(commentPage));
                commentPage.loadComments();
            }
        }

        // Called on every tab switch, with false on the intro tab and true on the comments tab.
        detailView.setRefreshing(!isVideoPage);
    }

    /**
     * Only login events with type 4 act here. They reset comments to page 1 and refresh.
     * refreshLayout is assigned only when the comment tab is first shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiver(LoginResult event) {
        if (event.type != 4) {
            return;
        }
        if (commentPage != null && commentPage.refreshLayout != null) {
            // Paging starts again at page 1, and load-more is switched back on before the refresh
            // begins.
            commentPage.page = 1;
            commentPage.refreshLayout.setEnableLoadMore(true);
            commentPage.refreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiver(TribeSyncResult event) {
        // Any tribe sync reloads the current post, which rebuilds both tabs and restarts playback.
        loadDetails(placardId);
    }

    @Override
    public void onStart() {
        // Returns the player to portrait when the screen comes back, if initPlayer has run.
        if (null != orientationUtils) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(getContext())) {

        }
    }

    @Override
    public void onPause() {
        detailView.getVideoPlayer().getCurrentPlayer().onVideoPause();
        // paused is read by onConfigChanged; onRestart resumes the player and clears it.
        paused = true;
    }

    @Override
    public void onRestart() {
        detailView.getVideoPlayer().getCurrentPlayer().onVideoResume(false);
        paused = false;
    }

    @Override
    public void onResume() {
        // Once details exist, their comment and like counts, like and favourite flags and post id
        // are posted on EventBus, together with the initPage position.
        if (details != null) {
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

    @Override
    public void unregister() {
        super.unregister();
        // The player is released only if it ever reached prepared; the orientation listener is
        // released whenever orientationUtils exists.
        if (playing) {
            detailView.getVideoPlayer().getCurrentPlayer().release();
        }

        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    public void share(String url) {
        // There is nothing to share before details load. After that, the circle name, the content
        // and the given url go to the share screen.
        if (details == null) {
            return;
        }
        ShareParameterModel model = new ShareParameterModel();
        model.setTitle(details.getCircle_name());
        model.setDescribe(details.getContent());
        model.setParameter(url);
        Router.PostcardBuilder builder = Router.getInstance().newPostcard("/app/ShareActivity");
        builder.prepare();
        Postcard postcard = builder.postcard;
        postcard.withObject("Share", model);
        postcard.navigation();
    }

    public void toggleCollection() {
        // Flips the favourite flag: "1" becomes "0", and anything else, null included, becomes
        // "1". details and the view change before the request, which sends the new value as type.
        String type = details.getCollection();
        boolean selected = TextUtils.equals(type, "1");
        String collection = selected ? "0" : "1";
        details.setCollection(collection);
        detailView.showMessage(collection);
        RequestParams params = new RequestParams();
        params.setPath("pla/collection");
        params.tag = this;
        params.shouldCache = false;
        params.initParams();
        params.params.put("token", AppUtils.getToken());
        params.initParams();
        params.params.put("placard_id", placardId);
        params.initParams();
        params.params.put("type", collection);
        params.callback = new CollectionCallback(this, getActivity());
        HttpClient.getInstance().request(params);
    }

    public void toggleLike() {
        if (details == null) {
            return;
        }
        ProfileResult result = new ProfileResult();
        result.id = details.getId();
        String support = details.getIs_support();
        String status;
        int supportCount = details.getSupport_count();
        int imageResource;
        // Toggles the like before the request is sent. A liked post ("1") goes to count minus one
        // and status "0", so 7 becomes 6; otherwise it goes to count plus one and status "1".
        if (TextUtils.equals("1", support)) {
            supportCount--;
            status = "0";
            imageResource = R.mipmap.like_0;
        } else {
            supportCount++;
            status = "1";
            imageResource = R.mipmap.like_1;
        }

        details.setIs_support(status);


        details.setSupport_count(supportCount);
        // details and the icon already show the new state when onSupportClick sends the request,
        // and type is fixed at "1".
        detailView.getImageView().setImageResource(imageResource);
        result.status = status;
        result.type = "1";
        onSupportClick(result);
    }

    public void openReply() {
        if (details == null) {
            return;
        }
        // Builds an order for the loaded post with empty content and the author's nickname,
        // portrait and anonymous flag, then opens the reward dialog through onGiveClick.
        OrderResult result = new OrderResult();
        result.circleId = circleId;
        result.placardId = placardId;
        result.content = "";
        result.nickname = details.getNickname();
        result.portrait = details.getPortrait();
        result.anonymous = details.getIs_anonymous();
        onGiveClick(result);
    }

    public void initPlayer() {
        // Rotation stays off until onPrepared turns it on, so the screen does not rotate before a
        // video is ready.
        orientationUtils = new OrientationUtils(getActivity(), detailView.getVideoPlayer());
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);

        // Player options: touch gestures on, no automatic rotation or landscape lock, full screen
        // sized to the video with animation, and caching while playing. build applies them to
        // detailView's player.
        new GSYVideoOptionBuilder()
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(true)
                .setNeedLockFull(false)
                .setCacheWithPlay(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        // Being prepared turns rotation on and sets playing, which unregister and
                        // onConfigChanged check.
                        orientationUtils.setEnable(true);
                        playing = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        Debuger.printfError("***** " + "onQuitFullscreen" + " **** " + objects[0]);
                        Debuger.printfError("***** " + "onQuitFullscreen" + " **** " + objects[1]);
                        // Leaving full screen brings the orientation back to portrait.
                        orientationUtils.backToProtVideo();
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // Locking the player turns rotation off, and unlocking turns it back on.
                orientationUtils.setEnable(!lock);
            }
        }).setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
            }
        }).build(detailView.getVideoPlayer());
        detailView.getVideoPlayer().getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
        //设置全屏按键功能
        detailView.getVideoPlayer().getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rotation is resolved first, then the player opens its full-screen window.
                orientationUtils.resolveByClick();
                detailView.getVideoPlayer().startWindowFullscreen(getActivity(), true, true);
            }
        });
    }

    public void onConfigChanged(Configuration newConfig) {
        // Configuration changes reach the player only while a video is prepared and not paused.
        if (playing && !paused) {
            detailView.getVideoPlayer().onConfigurationChanged(getActivity(), newConfig, orientationUtils, true, true);
        }
    }

    public void startPlayback() {

        // details must already be loaded; a post without video data leaves the player untouched.
        VideoDataModel model = details.getVideo_data();

        if (model == null) {
            return;
        }
        // The cover image becomes the thumbnail, and the buy overlay is hidden.
        ImageView imageView = new ImageView(getContext());
        AppUtils.loadImage(getContext(), model.getCover(), imageView);
        detailView.getVideoPlayer().setThumbImageView(imageView);
        detailView.getVideoPlayer().getRootBuy().setVisibility(View.GONE);
        // The title is the name and episode, so "Demo" and "3" give "Demo 第3集". The url is set up
        // with caching on, then playback starts.
        String title = String.format("%s 第%s集", model.getVideo_name(), model.getCollection());
        detailView.getVideoPlayer().setUp(model.getVideo_url(), true, title);
        detailView.getVideoPlayer().startPlayLogic();
        // Sends the post's favourite flag to the view, as toggleCollection does; this is not the
        // episode number from the video data.
        detailView.showMessage(details.getCollection());
    }
}
