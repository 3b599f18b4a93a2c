/*
 * Multi-type bill list adapter in which each item's getItemType chooses the provider that renders
 * it. One provider draws labels and the other draws amounts, and the amount provider is built with
 * the bill type.
 */
package com.belrotro.hrq.mine.bill.adapter;

import cn.net.eldarix.base.adapter.NormalMultiItemQuickAdapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.bill.provider.BillAmountProvider;
import app.bill.provider.BillLabelProvider;

import java.util.List;

/**
 * 账单列表Adapter
 */
public class BillAdapter extends NormalMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public BillAdapter(List<MultiItemEntity> data, int billType) {
        super(data);
        // billType is assigned before finishInitialize, which leads to registerItemProvider, so
        // BillAmountProvider is built with the real type rather than 0.
        this.billType = billType;
        finishInitialize();
    }

    @Override public int getViewType(MultiItemEntity item) {
        return item.getItemType();
    }

    @Override public void registerItemProvider() {
        mProviderDelegate.registerProvider(new BillLabelProvider());
        mProviderDelegate.registerProvider(new BillAmountProvider(billType));
    }

    /**
     * 账单类型
     */
    public int billType;
}
