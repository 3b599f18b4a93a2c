/*
 * Draft list adapter over String items that inflates item_draft for each entry but fills no views,
 * only calling an overridable per-bind hook.
 */
package com.belrotro.hrq.mine.draft.adapter;

import cn.net.eldarix.base.adapter.NormalAdapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrotro.hrq.mine.R;

import java.util.List;

public class DraftAdapter extends NormalAdapter<String, BaseViewHolder> {
    
    public DraftAdapter(List<String> data) {
        super(R.layout.item_draft, data);
    }
    
    @Override
    public void convert(BaseViewHolder helper, String item) {
        onItemConverted();
    }
    
    // 每绑定一项时调用，默认不做处理
    public void onItemConverted() {
    
    }
}
