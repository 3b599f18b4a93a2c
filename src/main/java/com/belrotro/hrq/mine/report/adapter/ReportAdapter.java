/*
 * Shows report reasons as strings and styles the row at selectedPosition as chosen, with white
 * text, the a8dbff background and raised elevation. Callers change the choice with
 * setSelectedPosition, which rebinds every row so that the old and new rows both restyle.
 */
package com.belrotro.hrq.mine.report.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.net.eldarix.base.adapter.NormalAdapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrotro.hrq.mine.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * @description：举报
 */
public class ReportAdapter extends NormalAdapter<String, BaseViewHolder> {
    public int selectedPosition;

    /**
     * Starts with no data and with position 0 marked as chosen.
     */
    public ReportAdapter() {
        super(R.layout.item_report);
        this.selectedPosition = 0;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // A row counts as chosen when its adapter position matches. An out-of-range
        // selectedPosition leaves every row unchosen.
        boolean selected = (helper.getAdapterPosition() == selectedPosition);

        int textColorId;
        int backgroundId;

        if (selected) {
            textColorId = R.color.c_FFFFFF;
            backgroundId = R.drawable.shape_a8dbff_10;
        } else {
            textColorId = R.color.c_696969;
            backgroundId = R.drawable.shape_ffffff_10;
        }

        TextView contentTV = helper.getView(R.id.tv_item_report);

        contentTV.setText(item);
        contentTV.setTextColor(ContextCompat.getColor(mContext, textColorId));
        contentTV.setBackgroundResource(backgroundId);
        // Chosen rows rise by 3dp, converted to pixels for the current screen, while the other
        // rows lie flat at 0.
        contentTV.setElevation(AutoSizeUtils.dp2px(mContext, (selected ? 3F : 0F)));
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
