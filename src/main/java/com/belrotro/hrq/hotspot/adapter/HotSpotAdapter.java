/*
 * Binds each hot-spot model to a list row. The row shows a background and portrait image, the
 * name, master name, member count and description, and a price tag. The price tag's text and
 * background depend on the paid flag.
 */
package com.belrotro.hrq.hotspot.adapter;

import android.text.TextUtils;

import cn.net.eldarix.base.adapter.NormalAdapter;
import cn.net.eldarix.base.model.HotSpotModel;
import cn.net.eldarix.base.view.ShapedImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrotro.hrq.R;

import common.util.AppUtils;

import java.util.List;
import java.util.Locale;

public class HotSpotAdapter extends NormalAdapter<HotSpotModel, BaseViewHolder> {

    public HotSpotAdapter(List data) {
        super(R.layout.item_hot_spot, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HotSpotModel item) {
        ShapedImageView backg = helper.getView(R.id.tribe_background);
        ShapedImageView portrait = helper.getView(R.id.head);
        AppUtils.loadImage(mContext, item.getBackground(), backg);
        AppUtils.loadImage(mContext, item.getPortrait(), portrait);

        int priceRes;
        String priceText;
        // An Is_pay of exactly "0" means free: the row gets the free label and the plain price
        // background. Any other value, including null, takes the paid branch.
        if (TextUtils.equals(item.getIs_pay(), "0")) {
            priceRes = R.drawable.ic_hot_spot_tribe_price;
            priceText = mContext.getString(R.string.common_free);
        } else {
            priceRes = R.drawable.ic_hot_spot_tribe_price_money;
            // The paid text is the currency label followed directly by the cost. With a label X
            // and a cost of "9.9", the tag reads X9.9; a null cost prints as "null".
            priceText = String.format(Locale.CHINESE, "%s%s",
                    mContext.getString(R.string.common_rmb), item.getCost());
        }

        // The price text and its background are set together, so a recycled row never keeps the
        // other branch's background.
        helper.setText(R.id.list_title, item.getName())
                .setText(R.id.list_desp, item.getMasterName())
                .setText(R.id.group_member_count, item.getMember_count())
                .setText(R.id.list_count, item.getDescribe())
                .setText(R.id.price_text, priceText)
                .setBackgroundRes(R.id.price_text, priceRes);
    }
}
