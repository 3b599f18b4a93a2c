/*
 * Grid adapter for image file paths: Glide loads the image at each row's path as a Drawable into
 * that row's ImageView, using the adapter's context.
 */
package com.belrotro.hrq.picture;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import android.graphics.drawable.Drawable;

import java.util.List;
import com.belrotro.hrq.R;

public class PictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PictureAdapter(List<String> data) {
        super(R.layout.item_picture_pictures, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String path) {
        ImageView image = helper.getView(R.id.iv_item_picture_image);
        RequestBuilder<Drawable> request = Glide.with(mContext).asDrawable();
        // load and into are called on the same builder, so the path set here is the one that into
        // starts loading.
        request.load(path);
        request.into(image);
    }
}
