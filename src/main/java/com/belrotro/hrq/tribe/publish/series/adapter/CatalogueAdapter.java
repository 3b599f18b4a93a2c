/*
 * Shows a list of catalogue entries, where each row has the entry's name and a checkbox image. The
 * checkbox is drawn as selected only for the row whose adapter position equals the stored selected
 * position. Setting a new position redraws every row, so the previously checked row is cleared.
 */
package com.belrotro.hrq.tribe.publish.series.adapter;

import cn.net.eldarix.base.adapter.NormalAdapter;
import cn.net.eldarix.base.model.CatalogueModel;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrotro.hrq.tribe.R;

import java.util.List;

public class CatalogueAdapter extends NormalAdapter<CatalogueModel, BaseViewHolder> {
    /**
     * -1 means no row is checked, because no adapter position is negative.
     */
    public int selectedPosition = -1;

    public CatalogueAdapter(List<CatalogueModel> catalogues) {
        super(R.layout.item_adapter_catalogue, catalogues);
    }

    @Override
    public void convert(BaseViewHolder helper, CatalogueModel item) {
        int imgRes = R.mipmap.pic_checkbox_normal;
        if (helper.getAdapterPosition() == selectedPosition) {
            imgRes = R.mipmap.pic_checkbox_selected;
        }
        helper.setText(R.id.tv_adapter_catalogue_name, item.getName())
                .setImageResource(R.id.iv_adapter_catalogue_checkbox, imgRes);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
