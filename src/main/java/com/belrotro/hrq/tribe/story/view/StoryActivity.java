/*
 * Shows one chapter of a tribe story post, with the author header, the text, a chapter picker,
 * rewards and comments, and shows or hides parts depending on whether the viewer has joined the
 * tribe. initView injects the route extras, binds the views, and sends clicks and refresh or
 * load-more gestures to the CommentPresenter. initData asks the presenter to load the post.
 * showPostDetails fills the header and text, then calls showStory to put the page of 12 chapters
 * around the current chapter into a CatalogueListAdapter. Tapping a chapter there replaces postsId
 * and loads that post through presenter.init.
 */
package com.belrotro.hrq.tribe.story.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.posts.detail.presenter.CommentPresenter;
import app.story.view.StoryActivityListener;
import app.story.view.StoryView;

import common.util.AppUtils;

import cn.net.eldarix.base.model.CollectionDataModel;
import cn.net.eldarix.base.model.DrariTraModel;
import cn.net.eldarix.base.model.StoryDataModel;
import cn.net.eldarix.base.view.ShapedImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrotro.hrq.tribe.R;
import com.belrotro.hrq.tribe.posts.adapter.GiveAdapter;
import com.belrotro.hrq.tribe.story.adapter.CatalogueListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dagger.internal.Preconditions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;
import app.ui.dialog.ios.IosDialog;
import app.ui.dialog.ios.IosDialogParams;
import app.util.InstanceHolder;

@Route(path = "/tribe/StoryActivity")
public class StoryActivity extends BaseActivity implements StoryView {
    @Override
    public RecyclerView getRecyclerView() {
        return commentRecycler;
    }

    public RecyclerView commentRecycler, catalogueRecycler, rewardRecycler;
    public TextView viewMoreText, contentText, roleText, catalogueFiltrateText, giveText, currentCatalogueText;
    public TextView commentCountText, collectText, timeText, likeText, nameText;
    public LinearLayout commentBottomLayout, giveLayout;
    public NestedScrollView scrollRoot;
    /**
     * commentLikeImageUnused holds the like and comment bar layout; showPostDetails shows it only
     * to joined viewers.
     */
    public RelativeLayout tribeRoot, commentLikeImageUnused;
    public SmartRefreshLayout commentRefresh;
    /**
     * Created on the first showStory call and reused afterwards, so its click listener is attached
     * only once.
     */
    public CatalogueListAdapter catalogueAdapter;
    public ShapedImageView avatarImage;

    // Route extras, injected by StoryActivity$$ARouter$$Autowired
    public String tribeId;
    public String tribeName;
    public String postsId;
    /**
     * position is passed unchanged to every presenter.init call, including the reload after a
     * chapter tap.
     */
    public int position;

    public CommentPresenter presenter;

    /**
     * Creates the CommentPresenter on the first call and returns the same instance afterwards; the
     * argument is ignored.
     */
    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter presenter) {
        if (this.presenter == null) {
            CommentPresenter commentPresenter = new CommentPresenter(this);
            Preconditions.checkNotNull(commentPresenter, "Cannot return null from a non-@Nullable @Provides method");
            this.presenter = commentPresenter;
        }
        return this.presenter;
    }

    @Override
    public ImageView getCoverView() {
        // Returns the like icon bound from iv_comment_like in initView.
        return commentLikeImage;
    }

    @Override
    public void showMessage(String collect) {
        Drawable drawable;
        String collection;
        // Only the string "1" counts as collected and shows the filled icon with 已收藏. Any other
        // value, including null, shows the empty icon with 收藏.
        if (TextUtils.equals(collect, "1")) {
            drawable = ContextCompat.getDrawable(this, R.mipmap.details_favorites_1);
            collection = "已收藏";
        } else {
            drawable = ContextCompat.getDrawable(this, R.mipmap.details_favorites_0);
            collection = "收藏";
        }
        // setCompoundDrawables draws nothing without bounds, so the icon is first sized to its
        // minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        collectText.setCompoundDrawables(drawable, null, null, null);
        collectText.setText(collection);
        collectText.setVisibility(View.VISIBLE);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return commentRefresh;
    }

    /**
     * Counts of 10000 or more are shown in units of 万 using integer division, so 25999 prints
     * 共2万条评论.
     */
    public void updateCommentCount(int count) {
        if (count < 10000)
            commentCountText.setText(String.format(Locale.CHINESE, "共%d条评论", count));
        else {
            count /= 10000;
            commentCountText.setText(String.format(Locale.CHINESE, "共%d万条评论", count));
        }
        commentCountText.setVisibility(View.VISIBLE);
    }

    public ImageView commentLikeImage;

    @Override
    public void initData() {
        // Loads the post named by the injected tribeId, postsId and position.
        presenter.init(tribeId, postsId, position);
    }

    @Override
    public void initView() {
        // Fills tribeId, tribeName, postsId and position, which are read below and in initData.
        ARouter.getInstance().inject(this);

        setContentView(R.layout.activity_story);
        commentRecycler = (RecyclerView) findView(R.id.rv_story_comment);
        catalogueRecycler = (RecyclerView) findView(R.id.rv_story_catalogue);
        TextView tribeNameText = (TextView) findView(R.id.tv_story_tribe_name);
        rewardRecycler = (RecyclerView) findView(R.id.rv_story_top_3);
        currentCatalogueText = (TextView) findView(R.id.tv_story_current_catalogue);
        catalogueFiltrateText = (TextView) findView(R.id.tv_story_catalogue_filtrate);

        contentText = (TextView) findView(R.id.tv_story_content);

        nameText = (TextView) findView(R.id.tv_story_name);
        roleText = (TextView) findView(R.id.tv_story_role);
        timeText = (TextView) findView(R.id.tv_story_time);

        giveText = (TextView) findView(R.id.tv_story_give);
        collectText = (TextView) findView(R.id.tv_story_collect);
        likeText = (TextView) findView(R.id.tv_story_like);

        commentLikeImage = (ImageView) findView(R.id.iv_comment_like);

        avatarImage = (ShapedImageView) findView(R.id.iv_story_avatar);
        commentCountText = (TextView) findView(R.id.tv_story_comment);

        // The tribe name comes from the route extra, so it appears before any post data arrives.
        tribeNameText.setText(tribeName);

        scrollRoot = (NestedScrollView) findView(R.id.scroll_story_root);
        commentLikeImageUnused = (RelativeLayout) findView(R.id.relative_story_like_comment);
        tribeRoot = (RelativeLayout) findView(R.id.relative_tribe_root);
        giveLayout = (LinearLayout) findView(R.id.linear_story_give);
        viewMoreText = (TextView) findView(R.id.tv_story_view_more);

        commentRefresh = (SmartRefreshLayout) findView(R.id.refresh_story_comment);
        commentBottomLayout = (LinearLayout) findView(R.id.linear_comment_bottom);

        // One listener serves the nine ids listed after it; an id that is not in that list never
        // reaches these checks.
        setClickListeners(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id == R.id.iv_story_back)
                    finish();
                else if (R.id.tv_story_catalogue_filtrate == id)
                    presenter.openChapters();
                else if (R.id.iv_story_give == id)
                    presenter.reply();
                else if (R.id.tv_story_view_more == id)
                    showJoinDialog(StoryActivity.this);
                else if (R.id.relative_tribe_root == id)
                    presenter.joinTribe();
                else if (R.id.iv_story_share == id) {
                    // Each value is Uri-encoded so that characters such as & or = in an id or a
                    // name cannot break the query string; position is not included in the shared
                    // path.
                    String path = String.format("/tribe/StoryActivity?TribeId=%s&TribeName=%s&PostsId=%s",
                            Uri.encode(tribeId), Uri.encode(tribeName), Uri.encode(postsId));
                    presenter.share(path);
                } else if (id == R.id.tv_comment_content)
                    presenter.showCommentEditor(-1);
                else if (id == R.id.iv_comment_like)
                    presenter.toggleLike();
                else if (id == R.id.tv_story_collect)
                    presenter.toggleCollection();
            }
        }, R.id.iv_story_back,
                R.id.tv_story_catalogue_filtrate,
                R.id.iv_story_give,
                R.id.tv_story_view_more,
                R.id.relative_tribe_root,
                R.id.iv_story_share,
                R.id.tv_comment_content,
                R.id.iv_comment_like,
                R.id.tv_story_collect);

        // Refresh calls reload(true) and load-more calls reload(false), so the flag tells the
        // presenter which gesture fired.
        commentRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.reload(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.reload(false);
            }
        });
    }

    @Override
    public void showPostDetails(DrariTraModel drariTra) {
        // A null post changes nothing. A post without novel data still gets its author header and
        // role badge, and the method returns before the text, chapter and join sections.
        if (drariTra == null) return;
        AppUtils.loadAvatar(getContext(), drariTra.getPortrait(), avatarImage);
        nameText.setText(drariTra.getNickname());
        timeText.setText(drariTra.getCreated_at());
        String role = drariTra.getPlacardUInfo();
        // An empty role or role "5" hides the badge. Roles "1" to "4" each pick a label and a
        // background, and any other value falls back to the creator badge.
        if (TextUtils.isEmpty(role) || TextUtils.equals("5", role))
            roleText.setVisibility(View.GONE);
        else {
            int resId, backgroundResId;
            switch (role) {
                // 房主
                case "1":
                    resId = R.string.creator;
                    backgroundResId = R.drawable.shape_a7abe2_8;
                    break;
                case "2":
                    resId = R.string.manager;
                    backgroundResId = R.drawable.shape_8ecff1_8;
                    break;
                case "3":
                    resId = R.string.guest;
                    backgroundResId = R.drawable.shape_f49797_8;
                    break;
                case "4":
                    resId = R.string.temp_user;
                    backgroundResId = R.drawable.shape_f3c75e_8;
                    break;
                default:
                    resId = R.string.creator;
                    backgroundResId = R.drawable.shape_a7abe2_8;
            }
            roleText.setText(resId);
            roleText.setBackgroundResource(backgroundResId);
            roleText.setVisibility(View.VISIBLE);
        }

        StoryDataModel storyData = drariTra.getNovel_data();
        if (storyData == null) return;
        contentText.setText(storyData.getNovel());
        // The like icon is filled only when Is_support is "1".
        boolean checked = TextUtils.equals("1", drariTra.getIs_support());
        commentLikeImage.setImageResource(checked ? R.mipmap.like_1 : R.mipmap.like_0);
        commentBottomLayout.setVisibility(View.VISIBLE);

        // The text is reset before the grey chapter label is appended, so calling this again does
        // not stack labels.
        currentCatalogueText.setText("当前章节:");
        String catalogue = String.format(Locale.CHINESE, "第%d章", storyData.getCollection());
        SpannableString spannableString = new SpannableString(catalogue);
        int fontColor = ContextCompat.getColor(this, R.color.c_82898B);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(fontColor);
        spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        currentCatalogueText.append(spannableString);

        // Show the page of 12 chapters that holds the current chapter
        int size = 12, page = (storyData.getCollection() - 1) / size, from = page * size + 1, to = (page + 1) * size;
        // Example: chapter 14 gives page (14 - 1) / 12 = 1, so chapters 13 to 24 are requested,
        // and showStory clamps 24 to the catalogue size.
        showStory(from, to, storyData);

        // Returns the scroll view to the top each time post details are shown.
        scrollRoot.smoothScrollTo(0, 0);
        // When Is_join is "1", the viewer gets the full text, rewards, counts and the favourite
        // button. Otherwise the text is cut to four lines with an ellipsis and the tribe card and
        // the view-more prompt are shown.
        if (TextUtils.equals("1", drariTra.getIs_join())) {
            contentText.setMaxLines(Integer.MAX_VALUE);
            tribeRoot.setVisibility(View.GONE);
            viewMoreText.setVisibility(View.GONE);

            List<DrariTraModel.ManyRewardBean> rewards = drariTra.getManyReward();
            // The reward row appears only when at least one reward exists; for example, three
            // rewards show 已有3用户打赏>>.
            if (rewards != null && rewards.size() > 0) {
                giveText.setText(String.format(Locale.CHINESE, "已有%d用户打赏>>", rewards.size()));
                GiveAdapter adapter = new GiveAdapter(rewards);
                rewardRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                rewardRecycler.setAdapter(adapter);
                giveLayout.setVisibility(View.VISIBLE);
            } else
                giveLayout.setVisibility(View.GONE);

            updateCommentCount(drariTra.getComment_count());
            showState(drariTra.getSupport_count());
            commentLikeImageUnused.setVisibility(View.VISIBLE);
            // For a joined viewer, any chapter whose Is_pay is not "1" asks the presenter to show
            // its pay dialog.
            if (!TextUtils.equals(drariTra.getNovel_data().getIs_pay(), "1"))
                presenter.showNovelPayDialog();
        } else {
            likeText.setVisibility(View.GONE);
            commentCountText.setVisibility(View.GONE);
            commentLikeImageUnused.setVisibility(View.GONE);
            giveLayout.setVisibility(View.GONE);
            collectText.setVisibility(View.GONE);

            contentText.setMaxLines(4);
            contentText.setEllipsize(TextUtils.TruncateAt.END);
            tribeRoot.setVisibility(View.VISIBLE);

            TextView tribeName = (TextView) findView(R.id.tv_tribe_name);
            tribeName.setText(drariTra.getCircle_name());
            DrariTraModel.CircleData circle = drariTra.getCircleData();
            if (circle != null) {
                ShapedImageView tribeBg = (ShapedImageView) findView(R.id.tv_tribe_bg),
                        tribeAvatar = (ShapedImageView) findView(R.id.tv_tribe_avatar);
                AppUtils.loadImage(this, circle.getBackground(), tribeBg);
                AppUtils.loadImage(this, circle.getPortrait(), tribeAvatar);
                TextView owner = (TextView) findView(R.id.tv_tribe_creator),
                        person = (TextView) findView(R.id.tv_tribe_member);
                owner.setText(circle.getMasterName());
                person.setText(circle.getMember_count());
                String text;
                int backgroundResId;
                // Is_pay "0" shows the free badge; any other value, including null, shows the pay
                // label followed by the cost.
                if (TextUtils.equals(circle.getIs_pay(), "0")) {
                    backgroundResId = R.drawable.shape_4_7bcd64_15;
                    text = getString(R.string.free);
                } else {
                    backgroundResId = R.drawable.shape_f58c8c_20;
                    text = String.format(Locale.CHINESE, "%s%s",
                            getString(R.string.pay),
                            circle.getCost());
                }
                TextView pay = (TextView) findView(R.id.tv_tribe_free);
                pay.setText(text);
                pay.setBackgroundResource(backgroundResId);
            }
            viewMoreText.setVisibility(View.VISIBLE);
            // This runs after showStory, which may have enabled the range picker, so a viewer who
            // has not joined cannot open the chapter list.
            catalogueFiltrateText.setEnabled(false);
        }
        // The favourite button is filled in only for joined viewers, because the other branch
        // hides it.
        if (TextUtils.equals("1", drariTra.getIs_join()))
            showMessage(drariTra.getCollection());
    }

    @Override
    public void showStory(int from, int to, StoryDataModel storyData) {
        // from and to arrive as a 1-based inclusive range. A null catalogue leaves the picker and
        // the list untouched.
        List<CollectionDataModel> catalogues = storyData.getAll_collection_data();
        if (catalogues == null) return;
        // Clamping lets the last, shorter page work: with 15 chapters, 13-24 becomes 13-15.
        if (to > catalogues.size()) to = catalogues.size();
        // A range of one chapter shows just its number and disables the picker; a wider range
        // shows from-to and enables it.
        if (from != to) {
            catalogueFiltrateText.setText(String.format(Locale.CHINESE, "%d-%d", from, to));
            catalogueFiltrateText.setEnabled(true);
        } else {
            catalogueFiltrateText.setText(String.valueOf(from));
            catalogueFiltrateText.setEnabled(false);
        }
        // from and to are 1-based chapter numbers
        List<CollectionDataModel> collections = new ArrayList<>();
        for (int i = from; i <= to; i++)
            collections.add(catalogues.get(i - 1));
        // The adapter and its three-column grid are made only once; later calls just swap in the
        // new page's chapters.
        if (catalogueAdapter == null) {
            catalogueAdapter = new CatalogueListAdapter(collections);
            catalogueRecycler.setLayoutManager(new GridLayoutManager(this, 3));
            catalogueRecycler.setAdapter(catalogueAdapter);
            catalogueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CollectionDataModel item = catalogueAdapter.getItem(position);
                    // Switches to the tapped chapter by replacing postsId and reloading through
                    // the presenter with the same tribeId and position.
                    postsId = item.getPlacard_id();
                    presenter.init(tribeId, postsId, StoryActivity.this.position);
                }
            });
        } else {
            // setNewData replaces the whole list, and the new page is then logged as JSON.
            catalogueAdapter.setNewData(collections);
            AppUtils.log("======>", InstanceHolder.getInstance().toJson(collections));
        }
        // The cell to highlight is the chapter's place on its page of 12. For example, chapter
        // 14 highlights cell 1, the second cell.
        catalogueAdapter.setSelectedPosition((storyData.getCollection() - 1) % 12);
    }

    @Override
    public void showState(int like) {
        // Likes of 10000 or more are shown in units of 万 using integer division, so 12345 prints 赞
        // 1万.
        if (like < 10000)
            likeText.setText(String.format(Locale.CHINESE, "赞 %d", like));
        else {
            like /= 10000;
            likeText.setText(String.format(Locale.CHINESE, "赞 %d万", like));
        }
        likeText.setVisibility(View.VISIBLE);
    }

    /**
     * Asks the user to confirm joining the tribe. OK runs a StoryActivityListener bound to this
     * activity, and Cancel has no listener.
     */
    public static void showJoinDialog(StoryActivity activity) {
        IosDialogParams params = new IosDialogParams(activity.getContext(), false);
        params.setTitle(params.getContext().getString(R.string.tips));
        params.setMessage("确认要加入该部落吗？");
        StoryActivityListener positiveListener = new StoryActivityListener(activity);
        params.setPositiveText(params.getContext().getString(R.string.ok));
        params.setPositiveListener(positiveListener);
        params.setNegativeText(params.getContext().getString(R.string.cancel));
        params.setNegativeListener(null);
        new IosDialog(params).show();
    }
}
