/*
 * Binds each PostInfo to an item_posts_more row, putting its id in the title and using its type as
 * the icon's drawable resource id. It starts with no data.
 */
package cn.net.eldarix.base.view.postsmore.adapter;

import cn.com.eldarix.base.R;
import cn.net.eldarix.base.adapter.NormalAdapter;

import com.chad.library.adapter.base.BaseViewHolder;

import app.ui.post.callback.PostInfo;

public class PostsMoreAdapter extends NormalAdapter<PostInfo, BaseViewHolder> {

    public PostsMoreAdapter() {
        super(R.layout.item_posts_more);
    }

    @Override
    public void convert(BaseViewHolder helper, PostInfo item) {
        helper.setText(R.id.tv_item_posts_more_title,item.id)
                .setImageResource(R.id.iv_item_posts_more_icon, item.type);
    }
}
