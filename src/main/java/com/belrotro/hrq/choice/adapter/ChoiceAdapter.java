/*
 * Sectioned list adapter for circles. Header rows show a group title. Item rows show the circle
 * name, the portrait and a role badge picked from the model's role code. Taps on the item
 * background are reported as child clicks.
 */
package com.belrotro.hrq.choice.adapter;

import android.text.TextUtils;

import cn.net.eldarix.base.view.ShapedImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrotro.hrq.R;

import common.util.AppUtils;

import java.util.List;

public class ChoiceAdapter extends BaseSectionQuickAdapter<ChoiceGroup, BaseViewHolder> {

    public ChoiceAdapter(List data) {
        super(R.layout.item_choice, R.layout.item_choice_head, data);
    }

    @Override
    public void convertHead(BaseViewHolder helper, ChoiceGroup item) {
        helper.setText(R.id.text, item.header);
    }

    @Override
    public void convert(BaseViewHolder holder, ChoiceGroup item) {

        // Only click_bg is registered, so row taps reach the adapter's child-click listener with
        // that view id.
        holder.setText(R.id.choice_name, item.t.getCircle_name())
                .addOnClickListener(R.id.click_bg);

        ShapedImageView imageView = holder.getView(R.id.header);
        AppUtils.loadImage(mContext, item.t.getPortrait(), imageView);

        final String role = item.t.getRole();
        int roleText = 0;
        int roleRes = 0;
        // Role codes map as follows: "1" gives the create_by_me label on the blue badge, "2" the
        // manager label, and "3" the vip label on the red badge. Any other value, including null,
        // leaves both at 0.
        if (TextUtils.equals("1", role)) {
            roleRes = R.drawable.ic_allstate_blue;
            roleText = R.string.create_by_me;
        } else if (TextUtils.equals("2", role)) {
            roleRes = R.drawable.ic_allstate_big;
            roleText = R.string.manager;
        } else if (TextUtils.equals("3", role)) {
            roleRes = R.drawable.ic_allstate_red;
            roleText = R.string.vip;
        }

        // A zero label means the role was not recognized, so the badge is hidden. Rows are
        // recycled, so hiding it explicitly stops a badge from an earlier row showing here.
        if (roleText == 0) {
            holder.setVisible(R.id.state, false);
        } else {
            holder.setText(R.id.state, roleText).setBackgroundRes(R.id.state, roleRes).setVisible(R.id.state, true);
        }
    }
}
