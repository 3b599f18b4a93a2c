/*
 * Binds a list of strings to item_tribe_info rows; convert casts each item to String and calls
 * onItemBound, an empty hook that a subclass may override.
 */
package com.belrotro.hrq.tribe.tribesettings.adapter;

import cn.net.eldarix.base.adapter.NormalAdapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrotro.hrq.tribe.R;

import java.util.List;

public class TribeSettingsAdapter extends NormalAdapter {

    public TribeSettingsAdapter(List<String> echos) {
        super(R.layout.item_tribe_info, echos);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        String member = (String) item;
        onItemBound();
    }

    public void onItemBound() {

    }
}
