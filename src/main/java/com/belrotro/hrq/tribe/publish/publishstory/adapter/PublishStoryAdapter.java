/*
 * Lists catalogue entries by name, one text view per row. It also stores an int position, starting
 * at 0, that convert never reads. Only its getter and setter touch it, so callers decide what it
 * marks.
 */
package com.belrotro.hrq.tribe.publish.publishstory.adapter;

import cn.net.eldarix.base.adapter.NormalAdapter;
import cn.net.eldarix.base.model.CatalogueModel;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrotro.hrq.tribe.R;

import java.util.List;

public class PublishStoryAdapter extends NormalAdapter<CatalogueModel, BaseViewHolder> {

    public int position;

    public PublishStoryAdapter(List<CatalogueModel> data) {
        super(R.layout.item_voice_catalogue, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CatalogueModel item) {
        helper.setText(R.id.tv_catalogue_name, item.getName());
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
