/*
 * Host contract exposing the list and the refresh layout that the favorites code drives.
 */
package app.mine.favorites.view;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.model.ActivityHost;

public interface RefreshableListView extends ActivityHost {
    RecyclerView getRecyclerView();
    SmartRefreshLayout getRefreshLayout();
}
