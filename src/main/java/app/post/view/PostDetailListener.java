/*
 * Callbacks from the post detail views to their host: pay, pick a video, open a comment thread by
 * parent id, like a comment and reward it.
 */
package app.post.view;

import app.result.model.OrderResult;
import app.result.model.ProfileResult;

import cn.net.eldarix.base.model.VideoDataModel;

public interface PostDetailListener {
    void onPayClick();

    void onVideoClick(VideoDataModel.VideoModel video);

    void onCommentClick(int position, String parentId);

    void onSupportClick(ProfileResult result);

    void onGiveClick(OrderResult result);
}
