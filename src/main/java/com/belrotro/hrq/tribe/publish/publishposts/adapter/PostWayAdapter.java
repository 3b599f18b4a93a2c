package com.belrotro.hrq.tribe.publish.publishposts.adapter;

import cn.net.eldarix.base.adapter.NormalAdapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrotro.hrq.tribe.R;
import app.tribe.publish.model.MediaItem;

import java.util.List;

/**
 * Lists the post-type choices, each row showing the item's name and its icon resource.
 */
public class PostWayAdapter extends NormalAdapter<MediaItem, BaseViewHolder> {

    public PostWayAdapter(List<MediaItem> data) {
        super(R.layout.item_post_way, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MediaItem item) {
        // width holds the icon: it must be a drawable resource id, because it is passed straight to
        // setImageResource.
        helper.setText(R.id.tv_post_way_name, item.path)
            .setImageResource(R.id.iv_post_way_icon, item.width);
    }
}
