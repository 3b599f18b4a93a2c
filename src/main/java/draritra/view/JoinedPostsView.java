/*
 * Lets a presenter reach the member post screen's list, refresh layout, like icon and comment bar.
 */
package draritra.view;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.FragmentHost;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface JoinedPostsView extends FragmentHost {

    RecyclerView getRecyclerView();

    SmartRefreshLayout getRefreshLayout();

    ImageView getLikeIcon();

    View getBottomBar();

}
