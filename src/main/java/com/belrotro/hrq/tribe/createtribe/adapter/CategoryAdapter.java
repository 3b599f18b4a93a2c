/*
 * An adapter for tribe categories that highlights at most one chip. The row whose adapter position
 * equals selectedPosition gets the highlighted background and white text; every other row gets the
 * outlined style and grey text.
 */
package com.belrotro.hrq.tribe.createtribe.adapter;

import androidx.core.content.ContextCompat;

import cn.net.eldarix.base.adapter.NormalAdapter;
import cn.net.eldarix.base.model.CategoryModel;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrotro.hrq.tribe.R;

import java.util.List;

public class CategoryAdapter extends NormalAdapter<CategoryModel, BaseViewHolder> {
    /**
     * -1 means no category is selected, because no adapter position equals it.
     */
    public int selectedPosition = -1;

    public CategoryAdapter(List items) {
        super(R.layout.item_tribe_category, items);
    }

    @Override
    public void convert(BaseViewHolder helper, CategoryModel item) {
        boolean selected = helper.getAdapterPosition() == selectedPosition;
        int bgRes = selected ? R.drawable.shape_a2d9f9_15 : R.drawable.shape_15_divide_eeeeee_1;
        int colorRes = selected ? R.color.c_FFFFFF : R.color.c_82898B;

        helper.setBackgroundRes(R.id.tv_item_tribe_category, bgRes)
                .setTextColor(R.id.tv_item_tribe_category,
                        ContextCompat.getColor(mContext, colorRes))
                .setText(R.id.tv_item_tribe_category, item.getName());

    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinds every row so the old highlight is cleared and the new one drawn. For example,
        // moving from 0 to 2 restyles both row 0 and row 2.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
