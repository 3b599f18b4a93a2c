/*
 * Grid adapter for picked images. Each string item is loaded into the shaped image view through
 * AppUtils.loadImage. Taps on the delete icon and on the image itself are both registered as child
 * clicks, so whoever owns the adapter tells them apart by view id.
 */
package com.belrotro.hrq.tribe.publish.publishposts.adapter;

import common.util.AppUtils;

import cn.net.eldarix.base.adapter.NormalAdapter;
import cn.net.eldarix.base.view.ShapedImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrotro.hrq.tribe.R;

import java.util.List;

public class PublishPostsAdapter extends NormalAdapter<String, BaseViewHolder> {

    public PublishPostsAdapter(List<String> data) {
        super(R.layout.item_grid_image, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ShapedImageView imageView = helper.getView(R.id.iv_grid_image_item);

        AppUtils.loadImage(mContext, item, imageView);

        helper.addOnClickListener(R.id.iv_delete_grid_image, R.id.iv_grid_image_item);
    }
}
