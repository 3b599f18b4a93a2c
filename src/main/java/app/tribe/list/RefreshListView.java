/*
 * View contract for a list screen that pairs a RecyclerView with a SmartRefreshLayout so that a
 * presenter can fill the list and control refreshing.
 */
package app.tribe.list;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.model.FragmentHost;

public interface RefreshListView extends FragmentHost {
    RecyclerView getRecyclerView();

    SmartRefreshLayout getRefreshLayout();
}
