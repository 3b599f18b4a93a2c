/*
 * View contract through which RecentPresenter gets the RecyclerView it fills.
 */
package app.recent.view;

import androidx.recyclerview.widget.RecyclerView;

import app.model.FragmentHost;

public interface RecentView extends FragmentHost {
    RecyclerView getRecyclerView();
}
