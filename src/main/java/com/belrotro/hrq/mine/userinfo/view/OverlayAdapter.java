package com.belrotro.hrq.mine.userinfo.view;

import cn.net.eldarix.base.adapter.NormalAdapter;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Adapter of String items with layout id 0. Its convert ignores the holder and the item and calls
 * the empty onBind hook, which subclasses may override.
 */
public class OverlayAdapter extends NormalAdapter<String, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder holder, String item) {
        onBind();
    }

    public void onBind() {

    }

    protected OverlayAdapter() {
        super(0);
    }

}
