/*
 * Contract for the post detail screen. Beyond the activity host, it hands out the tab layout,
 * pager, image view and video player, and it accepts refresh state and messages.
 */
package app.post.view;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.model.ActivityHost;

import com.belrotro.hrq.tribe.video.presenter.VideoPlayer;
import com.google.android.material.tabs.TabLayout;

public interface PostDetailView extends ActivityHost {

    TabLayout getTabLayout();

    ViewPager getViewPager();

    ImageView getImageView();

    VideoPlayer getVideoPlayer();

    void setRefreshing(boolean refreshing);

    void showMessage(String message);
}
