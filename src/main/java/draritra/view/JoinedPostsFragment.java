/*
 * Builds the member view of a post and hands all behavior to a DrariTraFragment presenter.
 * DrariTraPresenter creates it, calls setArguments and setDetails, then swaps it into the host
 * frame. initView passes the ids and position on to the presenter and wires the comment bar, like
 * icon and refresh layout to presenter calls. The JoinedPostsView getters expose the widgets to
 * whoever holds the view, and getDetails hands the presenter's current model back to
 * DrariTraPresenter.
 */
package draritra.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.SafeClickListener;
import app.base.presenter.BaseLifecyclePresenter;
import app.model.BaseFragment;

import cn.net.eldarix.base.model.DrariTraModel;

import com.belrotro.hrq.tribe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dagger.internal.Preconditions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import posts.details.DrariTraFragment;

/**
 * Full post view for members. The comment list, refresh, comment input and like button are all
 * handled by the DrariTraFragment presenter.
 */
public class JoinedPostsFragment extends BaseFragment implements JoinedPostsView {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public DrariTraFragment presenter;
    public String placardId;
    public String circleId;
    public int position;
    public ImageView likeIcon;

    @Override
    public void initView(Bundle savedInstanceState) {
        recyclerView = (RecyclerView) findView(R.id.rv_posts_details_content);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_posts_refresh);

        // 设置circle id、placard id和position
        presenter.setCircleAndPlacard(circleId, placardId, position);

        likeIcon = (ImageView) findView(R.id.iv_comment_like);

        // One listener serves both the comment text and the like icon and branches on the clicked
        // view's id; any other id falls through without action.
        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                int i = view.getId();
                if (i == R.id.tv_comment_content) {
                    presenter.showCommentDialog(-1);

                } else if (i == R.id.iv_comment_like) {
                    presenter.toggleLike();

                }
            }
        }, R.id.tv_comment_content, R.id.iv_comment_like);

        // Pull-down calls refresh(true) and load-more calls refresh(false), so the flag tells the
        // presenter which of the two gestures started the load.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.refresh(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.refresh(false);
            }
        });

    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public ImageView getLikeIcon() {
        return likeIcon;
    }

    @Override
    public View getBottomBar() {
        // Looked up on each call instead of being cached in initView.
        return findView(R.id.linear_comment_bottom);
    }

    @Override
    public BaseLifecyclePresenter createPresenter() {
        // Creates the presenter once and returns the same instance on later calls, so initView,
        // setDetails and getDetails all reach one object.
        if (presenter == null) {
            DrariTraFragment created = new DrariTraFragment(this);
            Preconditions.checkNotNull(created, "Cannot return null from a non-@Nullable @Provides method");
            presenter = created;
        }
        return presenter;
    }

    /**
     * Returns the presenter's current model, so changes made on this screen show up when
     * DrariTraPresenter.onResume reads the counts.
     */
    public DrariTraModel getDetails() {
        return presenter.getDrariTra();
    }

    /**
     * Plain field setter, not Fragment.setArguments(Bundle); initView later forwards these three
     * values to the presenter.
     */
    public void setArguments(String circleId, String placardId, int position) {
        this.placardId = placardId;
        this.circleId = circleId;
        this.position = position;
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // Inflating with a null parent means the layout root takes no layout params from
        // container.
        return inflater.inflate(R.layout.fragment_posts_details, null);
    }

    /**
     * Keeps nothing on the fragment; the model lives in the presenter, which must already exist
     * when this is called.
     */
    public void setDetails(DrariTraModel details) {
        presenter.setDrariTra(details);
    }
}
