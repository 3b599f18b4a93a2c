/*
 * Binds first-level comments to rows: the avatar, an optional picture, the content, name, time,
 * like count and like icon, and it registers child clicks for the give button, the like area and
 * the picture. Each row then gets a role badge. If the commenter's uid matches authorUid the badge
 * reads as the author; otherwise role codes "1" to "4" each pick their own text and background,
 * and role "5" or any unknown or null role hides the badge.
 */
package com.belrotro.hrq.tribe.posts.adapter;

import android.text.TextUtils;

import common.util.AppUtils;

import cn.net.eldarix.base.adapter.NormalAdapter;
import cn.net.eldarix.base.model.CommentFirstlyModel;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrotro.hrq.tribe.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CommentFirstAdapter extends NormalAdapter<CommentFirstlyModel, BaseViewHolder> {

    /**
     * Compared with each item's uid; when both are null, TextUtils.equals treats them as equal and
     * the author badge shows.
     */
    public String authorUid;

    public CommentFirstAdapter(List data) {
        super(R.layout.item_comment_first, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CommentFirstlyModel item) {
        //头像
        RoundedImageView avatarView = helper.getView(R.id.iv_item_comment_first_posts_avatar);
        AppUtils.loadAvatar(mContext, item.getPortrait(), avatarView);

        String picture = item.getPicture();
        // A null or empty picture counts as no picture.
        boolean hasPic = !TextUtils.isEmpty(picture);

        // Loads the image only when there is one; the setGone call below hides the view otherwise,
        // so a reused row does not show a stale picture.
        if (hasPic) {
            RoundedImageView picView = helper.getView(R.id.iv_item_comment_first_picture);
            AppUtils.loadImage(mContext, picture, picView);
        }

        helper.setText(R.id.tv_item_comment_first_content, item.getContent())//内容
                .setText(R.id.tv_item_comment_first_posts_name, item.getCircle_name())//昵称
                .setText(R.id.tv_item_comment_first_time, AppUtils.formatTime(item.getCreated_at()))//时间
                .setText(R.id.tv_item_comment_first_like, String.valueOf(item.getSupport_down()))
                .setGone(R.id.iv_item_comment_first_picture, hasPic)
                .setImageResource(R.id.iv_item_comment_first_like, TextUtils.equals(item.getIs_support(), "0") ? R.mipmap.like_0 : R.mipmap.like_1)
                .addOnClickListener(R.id.iv_item_comment_first_give, R.id.linear_item_comment_first_like, R.id.iv_item_comment_first_picture);

        //用户角色
        //如果是作者显示证明身份

        if (TextUtils.equals(authorUid, item.getUid())) {
            helper.setGone(R.id.tv_item_comment_first_posts_role, true)//角色
                    .setText(R.id.tv_item_comment_first_posts_role, R.string.author)//角色
                    .setBackgroundRes(R.id.tv_item_comment_first_posts_role, R.drawable.shape_f58c8c_20);
        } else {
            String role = item.getRole();
            // Role "5" hides the badge and returns at once, skipping the text and background
            // updates.
            if (TextUtils.equals("5", role)) {
                helper.setGone(R.id.tv_item_comment_first_posts_role, false);
                return;
            }

            // These defaults are replaced by every matched case; in the default branch they are
            // still written to the hidden badge.
            int roleText = R.string.creator;
            int roleBg = R.drawable.shape_a7abe2_8;
            boolean visible = true;

            // A null role is mapped to "" so the string switch does not throw and falls to
            // default.
            switch (role == null ? "" : role) {
                case "1":
                    roleText = R.string.creator;
                    roleBg = R.drawable.shape_a7abe2_8;
                    break;
                case "2":
                    roleText = R.string.manager;
                    roleBg = R.drawable.shape_8ecff1_8;
                    break;
                case "3":
                    roleText = R.string.guest;
                    roleBg = R.drawable.shape_f49797_8;
                    break;
                case "4":
                    roleText = R.string.temp_user;
                    roleBg = R.drawable.shape_f3c75e_8;
                    break;
                default:
                    visible = false;
                    break;
            }

            // For example, role "3" shows the guest text on the f49797 background.
            helper.setGone(R.id.tv_item_comment_first_posts_role, visible)//角色
                    .setText(R.id.tv_item_comment_first_posts_role, roleText)//角色
                    .setBackgroundRes(R.id.tv_item_comment_first_posts_role, roleBg);
        }
    }

    /**
     * Must be set before rows bind; rows already on screen keep their badge until they are
     * rebound.
     */
    public void setAuthorUid(String authorUid) {
        this.authorUid = authorUid;
    }
}
