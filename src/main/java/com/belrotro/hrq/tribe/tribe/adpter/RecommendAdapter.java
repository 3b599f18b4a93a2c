/*
 * Binds each TribeRecommendModel to a recommendation row, showing its name and slogan and styling
 * the join button by whether the tribe is free or paid.
 */
package com.belrotro.hrq.tribe.tribe.adpter;

import android.text.TextUtils;

import cn.net.eldarix.base.adapter.NormalAdapter;
import cn.net.eldarix.base.model.TribeRecommendModel;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrotro.hrq.tribe.R;

import java.util.List;
import java.util.Locale;

public class RecommendAdapter extends NormalAdapter<TribeRecommendModel, BaseViewHolder> {

    public RecommendAdapter(List<TribeRecommendModel> data) {
        super(R.layout.item_tribe_recommend, data);
    }

    @Override
    public void convert(BaseViewHolder holder, TribeRecommendModel item) {
        holder.setText(R.id.tv_item_tribe_recommend_name, item.getName())
                .setText(R.id.tv_item_tribe_recommend_tips, item.getSlogan());
        String payStr;
        int payRes;
        // Only the exact string "0" counts as free; TextUtils.equals treats a null is_pay as
        // unequal, so null or any other value takes the paid branch.
        if (TextUtils.equals(item.getIs_pay(), "0")) {
            payStr = mContext.getString(R.string.free);
            payRes = R.drawable.shape_4_7bcd64_15;
        } else {
            // The pay label and the cost are joined with no separator, so a cost of "9.9" renders
            // as the label directly followed by 9.9.
            payStr = String.format(Locale.CHINESE, "%s%s", mContext.getString(R.string.pay), item.getCost());
            payRes = R.drawable.shape_f58c8c_20;
        }
        holder.setBackgroundRes(R.id.tv_item_tribe_recommend_join, payRes)
                .setText(R.id.tv_item_tribe_recommend_join, payStr);
    }
}
