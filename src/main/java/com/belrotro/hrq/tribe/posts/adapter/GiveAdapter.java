/*
 * Binds each reward entry to a small row that shows only its portrait, loaded into a shaped image
 * view through AppUtils.loadAvatar.
 */
package com.belrotro.hrq.tribe.posts.adapter;

import common.util.AppUtils;

import cn.net.eldarix.base.adapter.NormalAdapter;
import cn.net.eldarix.base.model.DrariTraModel;
import cn.net.eldarix.base.view.ShapedImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrotro.hrq.tribe.R;

import java.util.List;

public class GiveAdapter extends NormalAdapter<DrariTraModel.ManyRewardBean, BaseViewHolder> {

    /**
     * The given list backs the adapter, and each row uses the item_posts_details_avatar layout.
     */
    public GiveAdapter(List data) {
        super(R.layout.item_posts_details_avatar, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DrariTraModel.ManyRewardBean item) {
        ShapedImageView avatarView = helper.getView(R.id.iv_item_posts_details_avatar);
        AppUtils.loadAvatar(mContext, item.getPortrait(), avatarView);
    }
}
