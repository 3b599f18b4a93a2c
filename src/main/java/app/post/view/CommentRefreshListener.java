package app.post.view;

import e.n.a.a.b.i_2;
import e.n.a.a.e.c_2;

/**
 * Drives comment loading from refresh-layout callbacks.
 */
public class CommentRefreshListener implements c_2 {

    public final CommentListPresenter presenter;

    public CommentRefreshListener(CommentListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(i_2 refreshLayout) {
        // Resetting page to 1 makes the success handler clear the list before adding.
        presenter.page = 1;
        presenter.refreshLayout.d(true);//恢复没有更多数据的原始状态
        presenter.loadComments();
    }

    @Override
    public void b(i_2 refreshLayout) {
        // Keeps the current page, so results are appended.
        presenter.loadComments();
    }
}
