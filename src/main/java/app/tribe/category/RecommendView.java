/*
 * Contract letting a list presenter reach the refresh layout and both lists, and show or hide the
 * recommended section.
 */
package app.tribe.category;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.model.FragmentHost;

public interface RecommendView extends FragmentHost {

    void setListVisibility(int visibility);

    SmartRefreshLayout getRefreshLayout();

    RecyclerView getHasJoinedList();
    RecyclerView getRecommendList();

}
