/*
 * Renders chapter names as grid cells and highlights at most one of them: the cell whose adapter
 * position equals selectedPosition gets the selected background and white text, and every other
 * cell gets the grey background and grey text. StoryActivity fills it with one page of up to 12
 * chapters and moves the highlight through setSelectedPosition.
 */
package com.belrotro.hrq.tribe.story.adapter;

import androidx.core.content.ContextCompat;

import cn.net.eldarix.base.adapter.NormalAdapter;
import cn.net.eldarix.base.model.CollectionDataModel;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrotro.hrq.tribe.R;

import java.util.List;

public class CatalogueListAdapter extends NormalAdapter<CollectionDataModel, BaseViewHolder> {
    public int selectedPosition;

    public CatalogueListAdapter(List<CollectionDataModel> data) {
        super(R.layout.item_catalogue_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CollectionDataModel item) {
        // selectedPosition is an int field, so it starts at 0 and the first cell is highlighted
        // until a caller sets another index.
        boolean isChecked = helper.getAdapterPosition() == selectedPosition;
        int backgroundResourceId = isChecked ? R.drawable.shape_fa9365_3 : R.drawable.shape_e4e7ed_3;
        int fontColorResourceId = isChecked ? R.color.c_FFFFFF : R.color.c_656565;

        helper.setTextColor(R.id.tv_item_catalogue_list_name, ContextCompat.getColor(mContext, fontColorResourceId))
                .setBackgroundRes(R.id.tv_item_catalogue_list_name, backgroundResourceId)
                .setText(R.id.tv_item_catalogue_list_name, item.getCollection_name());
    }

    /**
     * Redraws every row rather than just the old and new cell, because each cell works out its
     * highlight inside convert.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
