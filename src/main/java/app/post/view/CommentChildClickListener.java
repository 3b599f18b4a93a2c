/*
 * Dispatches clicks on the child views of a first-level comment row. The like button flips the
 * row's support state in place and then reports it. The reward button builds an order from the
 * post and the comment, and the picture opens the image screen. The like and reward branches act
 * only when the presenter has a listener; the picture branch does not check for one.
 */
package app.post.view;

import com.alibaba.android.arouter.facade.Postcard;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.result.model.OrderResult;
import app.result.model.ProfileResult;
import app.route.Router;

import cn.net.eldarix.base.model.CommentFirstlyModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrotro.hrq.tribe.R;

import java.util.ArrayList;
import java.util.List;

public class CommentChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final CommentListPresenter presenter;

    public CommentChildClickListener(CommentListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A view with any other id matches no branch and is ignored.
        int id = view.getId();
        if (id == R.id.linear_item_comment_first_like) {
            //评论点赞
            if (presenter.listener != null) {
                // The model and row are changed before the listener hears of the click, so the row
                // shows the new state without waiting for the server.
                CommentFirstlyModel item = presenter.adapter.getItem(position);
                ProfileResult result = new ProfileResult();
                result.id = item.getId();
                result.type = "2";//2：评论点赞
                String support = item.getIs_support();
                int upCount = item.getSupport_down();
                // Only the exact string "1" counts as liked; anything else, null included, counts
                // as not liked. For example, "0" with a count of 5 becomes "1" with 6, and a
                // second click returns it to "0" with 5.
                if (TextUtils.equals("1", support)) {
                    support = "0";
                    upCount--;
                } else {
                    support = "1";
                    upCount++;
                }
                item.setIs_support(support);
                item.setSupport_down(upCount);
                presenter.adapter.refreshNotifyItemChanged(position);

                // The listener receives the new state after the toggle, not the old one.
                result.status = support;
                presenter.listener.onSupportClick(result);
            }
        } else if (id == R.id.iv_item_comment_first_give) {
            //评论打赏
            if (presenter.listener != null) {
                OrderResult result = new OrderResult();
                result.circleId = presenter.post.getCircle_id();
                result.anonymous = presenter.post.getIs_anonymous();
                result.portrait = presenter.post.getPortrait();
                result.nickname = presenter.post.getNickname();
                // Only the comment id comes from the clicked row; every other field comes from the
                // presenter's post.
                result.commentId = presenter.adapter.getItem(position).getId();
                result.placardId = presenter.post.getId();
                presenter.listener.onGiveClick(result);
            }
        } else if (id == R.id.iv_item_comment_first_picture) {
            //评论图片
            List<String> list = new ArrayList<>();
            // The image screen gets a one-item list holding only this comment's picture, so the
            // start position is 0.
            list.add(presenter.adapter.getItem(position).getPicture());
            Router.PostcardBuilder builder = Router.getInstance().newPostcard("/app/ImageActivity");
            builder.withDefaultTransition();
            Postcard postcard = builder.postcard;
            postcard.withObject("Path", list);
            postcard.withInt("Position", 0);
            postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            postcard.navigation();
        }
    }
}
