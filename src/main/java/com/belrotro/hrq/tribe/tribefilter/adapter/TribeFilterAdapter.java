/*
 * Binds each Counts entry to a filter button, drawing the row at selectedPosition in the selected
 * style and every other row in the unselected one.
 */
package com.belrotro.hrq.tribe.tribefilter.adapter;

import androidx.core.content.ContextCompat;

import app.tribe.counts.Counts;

import cn.net.eldarix.base.adapter.NormalAdapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrotro.hrq.tribe.R;

public class TribeFilterAdapter extends NormalAdapter<Counts, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row starts selected; changing it redraws nothing until rows are
     * bound again.
     */
    public int selectedPosition;

    @Override
    public void convert(BaseViewHolder holder, Counts item) {

        int textColor, imageRes, btnBg;
        // Selected rows get white text, the selected background and commentCount as the icon
        // resource; other rows get grey text, the plain background and shareCount.
        if (selectedPosition == holder.getAdapterPosition()) {
            textColor = R.color.c_FFFFFF;
            btnBg = R.drawable.shape_a8dbff_10;
            imageRes = item.commentCount;
        } else {
            textColor = R.color.c_82898B;
            btnBg = R.drawable.shape_ebebeb_10;
            imageRes = item.shareCount;
        }
        holder.setText(R.id.tv_item_tribe_filter_name, item.likeCount)
                .setTextColor(R.id.tv_item_tribe_filter_name, ContextCompat.getColor(mContext, textColor))
                .setImageResource(R.id.iv_item_tribe_filter_icon, imageRes)
                .setBackgroundRes(R.id.linear_item_tribe_filter_root, btnBg);
    }

    protected TribeFilterAdapter() {
        super(0);
    }
}
