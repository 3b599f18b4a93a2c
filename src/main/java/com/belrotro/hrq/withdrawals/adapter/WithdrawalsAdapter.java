/*
 * Lists payment ways as rows, each with a name and an icon, and marks one row as selected.
 * setSelectedPosition stores the index and redraws every row. convert compares each row's adapter
 * position with that index to choose the chosen or unchosen background.
 */
package com.belrotro.hrq.withdrawals.adapter;

import cn.net.eldarix.base.adapter.NormalAdapter;

import app.payway.model.PaymentWayItem;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrotro.hrq.R;

import java.util.List;

public class WithdrawalsAdapter extends NormalAdapter<PaymentWayItem, BaseViewHolder> {

    /**
     * Starts at 0, so the first row shows as chosen until a position is set.
     */
    public int selectedPosition;

    public WithdrawalsAdapter(List list) {
        super(R.layout.item_withdrawals, list);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, PaymentWayItem item) {
        // The item's id field is used as the icon's drawable resource.
        holder.setText(R.id.name_text, item.name)
                .setImageResource(R.id.icon_image, item.id)
                .setBackgroundRes(R.id.layout, selectedPosition == holder.getAdapterPosition() ? R.drawable.icon_choose : R.drawable.icon_choose_un);
    }
}
