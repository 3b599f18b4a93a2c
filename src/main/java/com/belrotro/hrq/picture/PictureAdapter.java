package com.belrotro.hrq.picture;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import e.c.a.c_2;
import e.c.a.g_2;

import java.util.List;

public class PictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PictureAdapter(List<String> data) {
        super(R.layout.item_picture_pictures, data);
    }

    /**
     * One image path per item. Binding loads that path into the cell's ImageView.
     */
    @Override
    public void convert(BaseViewHolder helper, String path) {
        ImageView image = helper.getView(R.id.iv_item_picture_image);
        g_2 request = c_2.d(mContext).d();
        request.H = path;
        request.N = true;
        request.a(image);
    }
}
