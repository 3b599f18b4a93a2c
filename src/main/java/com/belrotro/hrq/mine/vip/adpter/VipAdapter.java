/*
 * Binds the VIP plan rows, with one row highlighted at a time. setSelectedPosition stores the
 * chosen index and rebinds every row. bindItem compares each row's adapter position with that
 * index to choose the background, the status marker and the level icon. The item strings are not
 * shown in the row.
 */
package com.belrotro.hrq.mine.vip.adpter;

import android.graphics.Paint;
import android.widget.TextView;

import cn.net.eldarix.base.adapter.NormalAdapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrotro.hrq.mine.R;

import java.util.List;

public class VipAdapter extends NormalAdapter {

    /**
     * Index of the highlighted row; it starts at 0, so the first plan is selected before any tap.
     */
    public int selectedPosition = 0;
    /**
     * Each icon array holds four entries, so the icon lookup covers positions 0 to 3.
     */
    public int[] unselectedLevelIcons = new int[]{R.mipmap.vip_level_1_0,
            R.mipmap.vip_level_2_0,
            R.mipmap.vip_level_3_0,
            R.mipmap.vip_level_4_0};
    public int[] selectedLevelIcons = new int[]{R.mipmap.vip_level_1_1,
            R.mipmap.vip_level_2_1,
            R.mipmap.vip_level_3_1,
            R.mipmap.vip_level_4_1};

    public VipAdapter(List<String> items) {
        super(R.layout.item_vip, items);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinding every row also clears the highlight on the row that was selected before.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        String url = (String) item;
        bindItem(helper);
    }

    public void bindItem(BaseViewHolder helper) {
        // 原价添加中划线
        TextView oldPrice = helper.getView(R.id.tv_item_vip_original_price);
        oldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        int position = helper.getAdapterPosition();
        boolean isSelected = selectedPosition == position;
        helper.setBackgroundRes(R.id.constraint_item_vip_root, isSelected ? R.mipmap.vip_bg_1 : R.mipmap.vip_bg_0)
                .setVisible(R.id.view_item_vip_status, isSelected)
                .setBackgroundRes(R.id.view_item_vip_level, isSelected ? selectedLevelIcons[selectedPosition] : unselectedLevelIcons[position]);
    }
}
