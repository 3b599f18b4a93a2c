/*
 * Shows one video post: a player, tabs with pages, and a bar for like, collect and comment.
 * initView fills the ids from the launch extras and binds the views. initData then passes tribeId,
 * postsId and position to VideoDetailsPresenter.initPage. Clicks, tab selections and configuration
 * changes are forwarded to that presenter. The presenter is built with this activity as its
 * PostDetailView, whose methods here hand out the tab layout, pager, player and like icon, set the
 * collect icon and show or hide the comment bar.
 */
package com.belrotro.hrq.tribe.video.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrotro.hrq.tribe.R;
import com.belrotro.hrq.tribe.video.presenter.VideoPlayer;
import com.google.android.material.tabs.TabLayout;

import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;
import app.ui.listener.TabSelectedAdapter;

import app.post.callback.VideoDetailsPresenter;
import app.post.view.PostDetailView;

import dagger.internal.Preconditions;

@Route(path = "/tribe/VideoActivity")
public class VideoActivity extends BaseActivity implements PostDetailView {

    public String tribeId;

    public String tribeName;

    public String postsId;

    public int position;

    public VideoPlayer videoPlayer;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public ImageView likeView, collectionView;

    public LinearLayout commentBottom;

    public VideoDetailsPresenter videoPresenter;

    /**
     * One listener serves the activity's buttons and, through setBuyClickListener, the player's
     * buy button, including on its full-screen copy; it dispatches on view id.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_video_collection) {
                videoPresenter.toggleCollection();
            } else if (id == R.id.iv_video_give) {
                videoPresenter.openReply();
            } else if (id == R.id.tv_video_buy) {
                videoPresenter.onPayClick();
            } else if (id == R.id.iv_comment_like) {
                videoPresenter.toggleLike();
            } else if (id == R.id.tv_comment_content) {
                videoPresenter.onCommentClick(-1, "0");
            } else if (id == R.id.share) {
                // Each value is URL-encoded so characters such as & or spaces in the tribe name
                // cannot split the query; for example, a name A&B becomes A%26B.
                String url = String.format("/tribe/VideoActivity?TribeId=%s&TribeName=%s&PostsId=%s", Uri.encode(tribeId), Uri.encode(tribeName), Uri.encode(postsId));
                videoPresenter.share(url);
            }
        }
    };

    @Override
    public TabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter presenter) {
        // Created once and reused, so later calls return the same presenter that the click
        // listener and lifecycle methods use.
        if (videoPresenter == null) {
            VideoDetailsPresenter created = new VideoDetailsPresenter(this);
            Preconditions.checkNotNull(created, "Cannot return null from a non-@Nullable @Provides method");
            videoPresenter = created;
        }
        return videoPresenter;
    }
    @Override
    public void showMessage(String message) {
        // A message of "1" shows the posts_favorites icon; any other value, including null, shows
        // video_collection_1.
        collectionView.setImageResource(TextUtils.equals(message, "1") ? R.mipmap.posts_favorites : R.mipmap.video_collection_1);
    }

    @Override
    public ImageView getImageView() {
        return likeView;
    }

    @Override
    public void initData() {
        videoPresenter.initPage(tribeId, postsId, position);
    }

    @Override
    public void initView() {

        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_video);
        videoPlayer = findView(R.id.gsy_video_video);
        tabLayout = findView(R.id.tab_video_tab);
        viewPager = findView(R.id.vp_video_content);
        commentBottom = findView(R.id.linear_comment_bottom);
        likeView = findView(R.id.iv_comment_like);
        collectionView = findView(R.id.iv_video_collection);

        // 设置默认缓存数量
        viewPager.setOffscreenPageLimit(1);

        tabLayout.addOnTabSelectedListener(new TabSelectedAdapter() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only tab selections reach the presenter here, and the tab index is passed as the
                // page position.
                videoPresenter.onPageSelected(tab.getPosition());
            }
        });

        setClickListeners(clickListener, R.id.iv_video_collection, R.id.iv_video_give,
                R.id.tv_video_buy, R.id.iv_comment_like, R.id.tv_comment_content, R.id.share);
        videoPlayer.setBuyClickListener(clickListener);
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public VideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The null check covers a configuration change that arrives before createPresenter has
        // run.
        if (videoPresenter != null) {
            videoPresenter.onConfigChanged(newConfig);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // true shows the comment bar; false removes it from the layout with GONE rather than just
        // hiding it.
        commentBottom.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }
}
