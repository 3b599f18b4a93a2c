// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.chad.library.adapter.base.util), not served: the
// providers of a MultipleItemRvAdapter, keyed by their view type (the first one per type is kept).
package com.chad.library.adapter.base.util;

import android.util.SparseArray;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class ProviderDelegate {

    private final SparseArray<BaseItemProvider> mItemProviders = new SparseArray<>();

    public void registerProvider(BaseItemProvider provider) {
        if (provider == null) throw new IllegalArgumentException("ItemProvider can not be null");
        if (mItemProviders.get(provider.viewType()) == null) mItemProviders.put(provider.viewType(), provider);
    }

    public SparseArray<BaseItemProvider> getItemProviders() {
        return mItemProviders;
    }
}
