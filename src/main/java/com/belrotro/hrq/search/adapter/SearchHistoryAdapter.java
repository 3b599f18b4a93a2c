/*
 * Adapter for past search keywords. Each row shows its keyword and registers two child views for
 * clicks, the row layout and the delete icon, so one child-click handler can tell a search tap
 * from a delete by the clicked view's id.
 */
package com.belrotro.hrq.search.adapter;

import cn.net.eldarix.base.adapter.NormalAdapter;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import com.belrotro.hrq.R;

public class SearchHistoryAdapter extends NormalAdapter<String, BaseViewHolder> {


    public SearchHistoryAdapter(List<String> data) {
        super(R.layout.item_search_history_keyword, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper
                .setText(R.id.tv_item_search_history_keyword_name, item)
                .addOnClickListener(R.id.layout_item_search_history_keyword, R.id.iv_item_search_history_keyword_delete);
    }


}
