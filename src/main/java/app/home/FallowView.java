/*
 * Gives the feed presenter the list and refresh widgets it fills and drives; FallowFragment
 * implements it.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.model.FragmentHost;

/**
 * 友圈界面
 */
public interface FallowView extends FragmentHost {

    RecyclerView getRecyclerView();

    SmartRefreshLayout getRefreshLayout();
}
