package com.belrotro.hrq.mine.topup.adapter;

import androidx.core.content.ContextCompat;

import cn.net.eldarix.base.adapter.NormalAdapter;
import cn.net.eldarix.base.model.CoinConfigModel;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrotro.hrq.mine.R;

import java.util.List;

/**
 * List adapter for the top-up amount options. Each CoinConfigModel's value is drawn in an
 * item_top_up row. The row at selectedPosition gets the blue-bordered background and blue text,
 * while every other row gets the grey border and dark text. setSelectedPosition stores the index
 * and rebinds all rows.
 */
public class TopUpAdapter extends NormalAdapter<CoinConfigModel, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so no row is highlighted at first.
     */
    public int selectedPosition = -1;

    public TopUpAdapter(List<CoinConfigModel> data) {
        super(R.layout.item_top_up, data);
    }

    @Override
    public void convert(BaseViewHolder holder, CoinConfigModel model) {
        int res, color;
        if (holder.getAdapterPosition() == selectedPosition) {
            res = R.drawable.shape_ffffff_10_divide_1ea2ff_1;
            color = R.color.c_1EA2FF;
        } else {
            res = R.drawable.shape_ffffff_10_divide_ebebeb_1;
            color = R.color.c_181818;
        }
        // Up to this line color holds a color resource id. After it, color holds the resolved ARGB
        // value that setTextColor expects.
        color = ContextCompat.getColor(mContext, color);
        holder.setBackgroundRes(R.id.linear_item_top_up_root, res)
                .setText(R.id.tv_item_top_up_money, model.getValue())
                .setTextColor(R.id.tv_item_top_up_money, color)
                .setTextColor(R.id.tv_item_top_up_yuan, color);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full rebind is used so the previously selected row also loses its highlight.
        notifyDataSetChanged();
    }
}
