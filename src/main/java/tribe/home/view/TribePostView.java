/*
 * Fragment host contract exposing the post list's RecyclerView and its refresh layout.
 */
package tribe.home.view;

import androidx.recyclerview.widget.RecyclerView;

import app.model.FragmentHost;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface TribePostView
    extends FragmentHost {

  RecyclerView getRecyclerView();

  SmartRefreshLayout getRefreshLayout();

}
