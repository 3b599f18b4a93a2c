/*
 * Binds replies to rows the same way as first-level comments: the avatar, an optional picture, the
 * content, name, time, like count and like icon, with child clicks for the give button and the
 * like area. It differs in showing no role badge and in not registering the picture as clickable.
 */
package com.belrotro.hrq.tribe.posts.adapter;

import android.text.TextUtils;

import common.util.AppUtils;

import cn.net.eldarix.base.adapter.NormalAdapter;
import cn.net.eldarix.base.model.CommentFirstlyModel;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrotro.hrq.tribe.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CommentSecondAdapter extends NormalAdapter<CommentFirstlyModel.ReplyBean, BaseViewHolder> {
    /**
     * Protected and given no data list, so only this package or subclasses can create it.
     */
    protected CommentSecondAdapter() {
        super(R.layout.item_comment_second);
    }

    @Override
    public void convert(BaseViewHolder helper, CommentFirstlyModel.ReplyBean item) {
        //头像
        RoundedImageView avatarView = helper.getView(R.id.iv_item_comment_second_posts_avatar);
        AppUtils.loadAvatar(mContext, item.getPortrait(), avatarView);

        String picture = item.getPicture();
        // A null or empty picture counts as none, and setGone below hides the picture view.
        boolean hasPic = !TextUtils.isEmpty(picture);

        if (hasPic) {
            RoundedImageView picView = helper.getView(R.id.iv_item_comment_second_picture);
            AppUtils.loadImage(mContext, picture, picView);
        }

        helper.setText(R.id.tv_item_comment_second_content, item.getContent())//内容
                .setText(R.id.tv_item_comment_second_posts_name, item.getCircle_name())//昵称
                .setText(R.id.tv_item_comment_second_time, AppUtils.formatTime(item.getCreated_at()))//时间
                .setText(R.id.tv_item_comment_second_like, String.valueOf(item.getSupport_down()))
                .setGone(R.id.iv_item_comment_second_picture, hasPic)
                .setImageResource(R.id.iv_item_comment_second_like, TextUtils.equals(item.getIs_support(), "0") ? R.mipmap.like_0 : R.mipmap.like_1)
                .addOnClickListener(R.id.iv_item_comment_second_give, R.id.linear_item_comment_second_like);
    }
}
