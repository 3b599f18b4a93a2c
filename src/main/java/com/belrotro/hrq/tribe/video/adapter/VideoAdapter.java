/*
 * Lists video items by collection name and highlights the one matching selectedCollection with a
 * different text color and a visible playing icon. setSelectedCollection changes the match and
 * redraws every row.
 */
package com.belrotro.hrq.tribe.video.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import cn.net.eldarix.base.adapter.NormalAdapter;
import cn.net.eldarix.base.model.VideoDataModel;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrotro.hrq.tribe.R;

import java.util.List;

public class VideoAdapter extends NormalAdapter<VideoDataModel.VideoModel, BaseViewHolder> {

    public String selectedCollection;

    public VideoAdapter(List<VideoDataModel.VideoModel> data) {
        super(R.layout.item_video, data);
    }

    @Override
    public void convert(BaseViewHolder helper, VideoDataModel.VideoModel item) {
        // TextUtils.equals treats two nulls as equal, so a null selection also marks items that
        // have no collection. Several items sharing the selected name are all highlighted.
        boolean selected = TextUtils.equals(selectedCollection, item.getCollection());
        int colorRes = selected ? R.color.c_15B400 : R.color.c_1C1C1C;

        helper.setText(R.id.tv_item_video_name, item.getCollection())
                .setTextColor(R.id.tv_item_video_name, ContextCompat.getColor(mContext, colorRes))
                .setVisible(R.id.iv_item_video_playing, selected);
    }

    public void setSelectedCollection(String selectedCollection) {
        this.selectedCollection = selectedCollection;
        notifyDataSetChanged();
    }
}
