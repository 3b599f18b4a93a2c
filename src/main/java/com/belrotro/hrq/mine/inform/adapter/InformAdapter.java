/*
 * Binds a list of strings to item_inform rows; binding a row only registers its recall view for
 * item-child click events.
 */
package com.belrotro.hrq.mine.inform.adapter;

import cn.net.eldarix.base.adapter.NormalAdapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrotro.hrq.mine.R;

import java.util.List;

/**
 * @description：消息
 */
public class InformAdapter extends NormalAdapter<String, BaseViewHolder> {

    public InformAdapter(List<String> data) {
        super(R.layout.item_inform, data);
    }

    public void addRecallClickListener(BaseViewHolder helper) {
        helper.addOnClickListener(R.id.tv_item_inform_recall);
    }

    /**
     * Runs for each bound row, and the string item is never used, so the rows look the same.
     */
    @Override
    public void convert(BaseViewHolder helper, String item) {
        addRecallClickListener(helper);
    }
}
