/*
 * Turns a tap on a whole comment row into an onCommentClick call carrying the row position and
 * that comment's id as the parent id. Taps are dropped while the presenter has no listener.
 */
package app.post.view;

import android.view.View;

import cn.net.eldarix.base.model.CommentFirstlyModel;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class CommentItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final CommentListPresenter presenter;

    public CommentItemClickListener(CommentListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (presenter.listener != null) {
            CommentFirstlyModel model = presenter.adapter.getItem(position);
            String parentId = model.getId();
            presenter.listener.onCommentClick(position, parentId);
        }
    }
}
