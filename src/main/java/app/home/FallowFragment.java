/*
 * Hosts the followed-posts list. It owns the RecyclerView and SmartRefreshLayout and hands all
 * loading and list logic to a FeedPresenter. initView looks up both widgets and sends
 * pull-to-refresh to loadPosts(true) and load-more to loadPosts(false). The presenter reaches the
 * widgets through the getters, which return null until initView has run.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.R;
import app.base.presenter.BaseLifecyclePresenter;
import app.feed.FeedPresenter;
import app.model.BaseFragment;

import dagger.internal.Preconditions;

/**
 * 朋友圈动态列表
 */
public class FallowFragment extends BaseFragment implements FallowView {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;

    public FeedPresenter presenter;

    @Override
    public void initView(Bundle arguments) {
       recyclerView = findView(R.id.tribe_list);
       refreshLayout = findView(R.id.refresh_layout);
       refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
           @Override
           public void onRefresh(RefreshLayout layout) {
               // A refresh reloads from page 1, while load-more below requests whatever page the
               // presenter's counter holds.
               presenter.loadPosts(true);
           }

           @Override
           public void onLoadMore(RefreshLayout layout) {
               presenter.loadPosts(false);
           }
       });
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        //列表上的下拉刷新控件
        return refreshLayout;
    }

    @Override
    public BaseLifecyclePresenter createPresenter() {
        // Creates the presenter once and returns that same instance on later calls.
        if (null == presenter) {
            FeedPresenter feedPresenter = new FeedPresenter(this);
            Preconditions.checkNotNull(feedPresenter, "Cannot return null from a non-@Nullable @Provides method");
            presenter = feedPresenter;
        }
        return presenter;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // With a null parent, the root's layout_* attributes in fragment_feed are not resolved
        // against container.
        return inflater.inflate(R.layout.fragment_feed, null);
    }

    @Override
    public RecyclerView getRecyclerView() {
        //朋友圈列表的recycle-view
        return recyclerView;
    }
}
