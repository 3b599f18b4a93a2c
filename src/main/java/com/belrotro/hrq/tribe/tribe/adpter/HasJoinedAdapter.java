/*
 * Binds each TribeModel to one row of the joined-tribe list: the cover image is loaded from the
 * model's background, and the model's name and master name fill the row's two text views.
 */
package com.belrotro.hrq.tribe.tribe.adpter;

import common.util.AppUtils;

import cn.net.eldarix.base.adapter.NormalAdapter;
import cn.net.eldarix.base.model.TribeModel;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrotro.hrq.tribe.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class HasJoinedAdapter extends NormalAdapter<TribeModel, BaseViewHolder> {

    public HasJoinedAdapter(List<TribeModel> data) {
        super(R.layout.item_has_joined, data);
    }

    @Override
    public void convert(BaseViewHolder holder, TribeModel model) {

        RoundedImageView rivCover = holder.getView(R.id.iv_item_has_joined_cover);
        // mContext comes from the base adapter, and the image goes into the rounded cover view
        // fetched just above.
        AppUtils.loadImage(mContext, model.getBackground(), rivCover);
        holder.setText(R.id.tv_item_has_joined_name, model.getName())
                .setText(R.id.tv_item_has_joined_tips, model.getMasterName());
    }
}
