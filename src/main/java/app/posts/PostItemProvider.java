/*
 * Base for the post row providers: it holds the showInteraction and showMore switches and binds
 * the parts every post row shares. Each subclass's convert calls bindCommon first, then fills its
 * own content. bindCommon empties the content text view, so subclasses that append to it start
 * from a blank view on recycled rows.
 */
package app.posts;

import android.text.TextUtils;
import android.widget.TextView;

import common.util.AppUtils;

import cn.com.eldarix.base.R;
import cn.net.eldarix.base.model.PostsModel;
import cn.net.eldarix.base.view.ShapedImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

public abstract class PostItemProvider extends BaseItemProvider<PostsModel, BaseViewHolder> {
    /**
     * When false, the like and comment counts and icons are hidden, and they are neither bound nor
     * made clickable.
     */
    public boolean showInteraction;
    public boolean showMore;

    public PostItemProvider(boolean showInteraction, boolean showMore) {
        this.showInteraction = showInteraction;
        this.showMore = showMore;
    }

    public void bindCommon(BaseViewHolder helper, PostsModel data, int index) {
        ShapedImageView iv_item_posts_avatar = helper.getView(R.id.iv_item_posts_avatar);
        AppUtils.loadAvatar(mContext, data.getPortrait(), iv_item_posts_avatar);

        String placardUInfo = data.getPlacardUInfo();
        // An empty value or "5" hides the role badge. "1" to "4" each pick a label and a
        // background, and any other value hides the badge through the default branch.
        if (TextUtils.isEmpty(placardUInfo) || TextUtils.equals("5", placardUInfo)) {
            helper.setGone(R.id.tv_item_posts_role, false);
        } else {
            int resId = R.string.creator;
            int resBg = R.drawable.shape_a7abe2_8;
            boolean visible = true;
            switch (placardUInfo) {
                case "1":
                    resId = R.string.creator;
                    resBg = R.drawable.shape_a7abe2_8;
                    break;
                case "2":
                    resId = R.string.manager;
                    resBg = R.drawable.shape_8ecff1_8;
                    break;
                case "3":
                    resId = R.string.guest;
                    resBg = R.drawable.shape_f49797_8;
                    break;
                case "4":
                    resId = R.string.temp_user;
                    resBg = R.drawable.shape_f3c75e_8;
                    break;
                default:
                    visible = false;
                    break;
            }
            // setGone shows the view when visible is true and sets it GONE otherwise.
            helper.setGone(R.id.tv_item_posts_role, visible)
                    .setText(R.id.tv_item_posts_role, resId)
                    .setBackgroundRes(R.id.tv_item_posts_role, resBg);
        }
        TextView tv_item_posts_content = helper.getView(R.id.tv_item_posts_content);
        tv_item_posts_content.setText("");

        if (showInteraction) {
            // The like icon is like_0 only for "0"; any other value, null included, shows like_1.
            // Clicks on these four views go to the adapter's child click listener.
            helper.setText(R.id.tv_item_posts_like, String.valueOf(data.getSupport_count()))
                    .setText(R.id.tv_item_posts_comment, String.valueOf(data.getComment_count()))
                    .setImageResource(R.id.iv_item_posts_like, TextUtils.equals(data.getIs_support(), "0") ? R.mipmap.like_0 : R.mipmap.like_1)
                    .addOnClickListener(R.id.iv_item_posts_comment, R.id.iv_item_posts_like, R.id.tv_item_posts_comment, R.id.tv_item_posts_like);
        }
        // The more button and the avatar are always registered for child clicks, even when the
        // more button is hidden.
        helper.setText(R.id.tv_item_posts_name, data.getNickname())
                .setText(R.id.tv_item_posts_time, AppUtils.formatTime(data.getCreated_at()))
                .setText(R.id.tv_item_posts_tribe, data.getCircle_name())
                .setGone(R.id.tv_item_posts_like, showInteraction)
                .setGone(R.id.iv_item_posts_like, showInteraction)
                .setGone(R.id.iv_item_posts_comment, showInteraction)
                .setGone(R.id.tv_item_posts_comment, showInteraction)
                .setGone(R.id.iv_item_posts_more, showMore)
                .addOnClickListener(R.id.iv_item_posts_more, R.id.iv_item_posts_avatar);
    }
}
