/*
 * Connects pull-to-refresh and load-more on the comment list to the presenter. Refresh restarts at
 * page 1 and re-enables load-more, which an earlier empty page may have switched off. Load-more
 * simply fetches the current page.
 */
package app.post.view;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class CommentRefreshListener implements OnRefreshLoadMoreListener {

    public final CommentListPresenter presenter;

    public CommentRefreshListener(CommentListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.page = 1;
        presenter.refreshLayout.setEnableLoadMore(true);//恢复没有更多数据的原始状态
        presenter.loadComments();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadComments();
    }
}
