/*
 * Binds pay cycle items to rows that show each cycle's name and a selection icon; the row whose
 * adapter position equals selectedIndex gets the selected image and every other row the unselected
 * one.
 */
package com.belrotro.hrq.tribe.paycycle.adapter;

import cn.net.eldarix.base.adapter.NormalAdapter;
import cn.net.eldarix.base.model.PayCycleModel;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrotro.hrq.tribe.R;

import java.util.List;

public class CycleAdapter extends NormalAdapter<PayCycleModel, BaseViewHolder> {

    /**
     * Defaults to the first row.
     */
    public int selectedIndex = 0;

    public CycleAdapter(List data) {
        super(R.layout.item_cycle, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PayCycleModel item) {
        helper.setText(R.id.tv_item_cycle_title, item.getName())
                .setImageResource(R.id.iv_item_cycle_index, selectedIndex == helper.getAdapterPosition() ? R.mipmap.payment_select_1 : R.mipmap.payment_select_0);
    }

    /**
     * Only stores the index; rows already on screen keep their icon until they are bound again.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
