/*
 * Binds each ShareItem into an item_share row, setting its icon from iconRes and its label from
 * titleRes; the caller supplies the list.
 */
package com.belrotro.hrq.share.adapter;

import cn.net.eldarix.base.adapter.NormalAdapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrotro.hrq.R;

import app.share.model.ShareItem;

import java.util.List;

public class ShareAdapter extends NormalAdapter<ShareItem, BaseViewHolder> {
    public ShareAdapter(List data) {
        super(R.layout.item_share, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ShareItem item) {
        helper.setImageResource(R.id.iv_item_share, item.iconRes)
                .setText(R.id.tv_item_share, item.titleRes);
    }
}
