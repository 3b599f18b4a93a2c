/*
 * An adapter whose items are image sources given as strings. Each row loads its string into the
 * item's ShapedImageView through AppUtils.loadImage, using the adapter's context.
 */
package com.belrotro.hrq.tribe.createtribe.adapter;

import common.util.AppUtils;

import cn.net.eldarix.base.adapter.NormalAdapter;
import cn.net.eldarix.base.view.ShapedImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrotro.hrq.tribe.R;

import java.util.List;

public class TribeCoverAdapter extends NormalAdapter<String, BaseViewHolder> {

    public TribeCoverAdapter(List items) {
        super(R.layout.item_tribe_cover, items);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ShapedImageView imageView = (ShapedImageView) helper.getView(R.id.iv_item_tribe_cover);

        AppUtils.loadImage(mContext, item, imageView);
    }
}
