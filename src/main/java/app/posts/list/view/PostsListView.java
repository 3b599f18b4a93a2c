/*
 * Gives the posts list presenter the recycler it fills and the refresh layout whose load-more
 * state it toggles and whose refresh and load-more indicators it ends.
 */
package app.posts.list.view;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.model.ActivityHost;

public interface PostsListView extends ActivityHost {
    RecyclerView getRecyclerView();

    SmartRefreshLayout getRefreshLayout();
}
