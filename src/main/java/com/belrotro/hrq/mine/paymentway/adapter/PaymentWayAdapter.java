/*
 * Renders payment-method rows. Each item supplies its icon resource, a name, a type and a flag
 * saying whether it can be chosen. The adapter marks the row at selectedPosition as chosen, and
 * callers move that mark with setSelectedPosition, which redraws every row.
 */
package com.belrotro.hrq.mine.paymentway.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.net.eldarix.base.adapter.NormalAdapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrotro.hrq.mine.R;
import app.payway.model.PaymentWayItem;

import java.util.List;

/**
 * @description： 支付方式
 */
public class PaymentWayAdapter extends NormalAdapter<PaymentWayItem, BaseViewHolder> {
    /**
     * Adapter position of the marked row; it starts at 0, the first item.
     */
    public int selectedPosition;

    public PaymentWayAdapter(List<PaymentWayItem> data) {
        super(R.layout.item_payment_way, data);
        this.selectedPosition = 0;
    }

    @Override
    public void convert(BaseViewHolder helper, PaymentWayItem item) {
        helper.setImageResource(R.id.iv_item_payment_way_icon, item.id);

        // item.selected decides whether the row can be chosen at all. Choosable rows get a click
        // target and show payment_select_1 when they sit at selectedPosition, or payment_select_0
        // otherwise. Other rows show payment_select_2 and register no click.
        int imageResId;
        if (item.selected) {
            helper.addOnClickListener(R.id.constraint_item_payment_way_root);
            imageResId = selectedPosition == helper.getAdapterPosition() ? R.mipmap.payment_select_1 : R.mipmap.payment_select_0;
        } else {
            imageResId = R.mipmap.payment_select_2;
        }

        helper.setImageResource(R.id.iv_item_payment_way_index, imageResId);
        // Type 3 rows show the points balance behind a three-character prefix. The span starts at
        // index 3, so only the number takes colour c_FFB72F. For name "120.0" the title has length
        // 8, so indices 3 through 7 are coloured.
        if (item.type == 3) {
            String title = String.format("积分：%s", item.name);
            SpannableString spannableString = new SpannableString(title);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.c_FFB72F));
            spannableString.setSpan(foregroundColorSpan, 3, title.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            TextView contentView = helper.getView(R.id.tv_item_payment_way_title);
            contentView.setText(spannableString);
        } else {
            helper.setText(R.id.tv_item_payment_way_title, item.name);
        }
    }

    /**
     * Rebinds all rows because both the previously marked row and the new one must change their
     * icon.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
