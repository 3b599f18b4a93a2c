/*
 * Mixed search-result list in which each SearchModel chooses its row layout through its item type.
 * getViewType reports that type, and registerItemProvider adds a tribe provider and a user
 * provider. Each row is drawn by the provider whose type matches the row's type.
 */
package com.belrotro.hrq.search.adapter;

import cn.net.eldarix.base.adapter.NormalMultiItemQuickAdapter;
import cn.net.eldarix.base.model.SearchModel;

import com.chad.library.adapter.base.BaseViewHolder;

import app.search.provider.SearchTribeProvider;
import app.search.provider.SearchUserProvider;

import java.util.List;

public class SearchResultAdapter extends NormalMultiItemQuickAdapter<SearchModel, BaseViewHolder> {

    public SearchResultAdapter(List<SearchModel> data) {
        super(data);
        finishInitialize();
    }

    @Override
    public int getViewType(SearchModel item) {
        return item.getItemType();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new SearchTribeProvider());
        mProviderDelegate.registerProvider(new SearchUserProvider());
    }
}
