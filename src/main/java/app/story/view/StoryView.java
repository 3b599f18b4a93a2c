/*
 * Contract for the story screen: it shows a state code, one story with its position and total,
 * post details and messages, and exposes its refresh layout, cover and list.
 */
package app.story.view;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ActivityHost;

import cn.net.eldarix.base.model.DrariTraModel;
import cn.net.eldarix.base.model.StoryDataModel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface StoryView extends ActivityHost {
    void showState(int state);

    void showStory(int position, int total, StoryDataModel model);

    void showPostDetails(DrariTraModel model);

    void showMessage(String msg);

    SmartRefreshLayout getRefreshLayout();

    ImageView getCoverView();

    RecyclerView getRecyclerView();
}
