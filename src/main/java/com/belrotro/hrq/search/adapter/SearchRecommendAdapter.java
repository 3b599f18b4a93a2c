/*
 * Adapter for recommended search labels built from SearchModel items. Each label shows the item's
 * nickname and is registered as a clickable child view, so taps reach the adapter's child-click
 * listener with that item's position.
 */
package com.belrotro.hrq.search.adapter;

import cn.net.eldarix.base.adapter.NormalAdapter;
import cn.net.eldarix.base.model.SearchModel;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import com.belrotro.hrq.R;

public class SearchRecommendAdapter extends NormalAdapter<SearchModel, BaseViewHolder> {

    public SearchRecommendAdapter(List<SearchModel> data) {
        super(R.layout.item_search_recommend_label, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchModel item) {
        helper
                .setText(R.id.tv_item_search_recommend_label_name, item.getNickname())
                .addOnClickListener(R.id.tv_item_search_recommend_label_name);
    }
}
