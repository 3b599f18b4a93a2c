/*
 * Fragment that hosts a pull-to-refresh list of tribe posts. initView finds the RecyclerView and
 * refresh layout and maps a pull-down refresh to loadPosts(true) and a load-more to
 * loadPosts(false) on a PostsListPresenter. createPresenter makes that presenter once and then
 * returns the same instance. The two getters expose the views to the presenter through
 * RefreshListView.
 */
package app.tribe.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrotro.hrq.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.tribe.posts.PostsListPresenter;
import app.model.BaseFragment;
import app.base.presenter.BaseLifecyclePresenter;

import dagger.internal.Preconditions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class TribeListFragment extends BaseFragment implements RefreshListView {
    public PostsListPresenter presenter;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with a null parent, so layout parameters on the root of the layout file are not
        // applied against a container.
        return inflater.inflate(R.layout.fragment_tribe_list, null);
    }

    @Override
    public void initView(Bundle savedInstance) {
        recyclerView = (RecyclerView) findView(R.id.recycler);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);

        // Both gestures go to the same presenter method, whose flag tells a refresh (true) from a
        // load-more (false).
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reads the presenter field when the gesture fires, so createPresenter must have
                // assigned it by then.
                presenter.loadPosts(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadPosts(false);
            }
        });
    }

    @Override
    public BaseLifecyclePresenter createPresenter() {
        // Caches the first presenter, so repeated calls return the same instance and do not lose
        // its state.
        if (presenter == null) {
            PostsListPresenter postsListPresenter = new PostsListPresenter(this);
            Preconditions.checkNotNull(postsListPresenter, "Cannot return null from a non-@Nullable @Provides method");
            presenter = postsListPresenter;
        }
        return presenter;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
