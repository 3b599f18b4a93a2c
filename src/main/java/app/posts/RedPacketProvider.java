/*
 * Binds rows of view type 3: the shared header plus a red packet background, with no post text.
 */
package app.posts;

import cn.com.eldarix.base.R;
import cn.net.eldarix.base.model.PostsModel;

import com.chad.library.adapter.base.BaseViewHolder;

public class RedPacketProvider extends PostItemProvider {
    public RedPacketProvider(boolean showInteraction, boolean showMore) {
        super(showInteraction, showMore);
    }

    @Override
    public int viewType() {
        return 3;
    }

    @Override
    public int layout() {
        return R.layout.item_posts_red_packed;
    }

    @Override
    public void convert(BaseViewHolder helper, PostsModel data, int index) {
        super.bindCommon(helper, data, index);
        helper.getView(R.id.relative_item_posts_red_packet).setBackgroundResource(R.mipmap.red_packet_1);
        // The click goes to the adapter's child click listener; this provider does not handle it.
        helper.addOnClickListener(R.id.relative_item_posts_red_packet);
    }
}
