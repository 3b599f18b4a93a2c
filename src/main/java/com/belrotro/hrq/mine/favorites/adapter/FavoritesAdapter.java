/*
 * Favorites list adapter that mixes five item layouts. Each item's view type is its own
 * getItemType value. registerItemProvider adds one provider per kind (plain, image, text, novel,
 * video) to the shared mProviderDelegate, which renders the items of the matching type.
 */
package com.belrotro.hrq.mine.favorites.adapter;

import cn.net.eldarix.base.adapter.NormalMultiItemQuickAdapter;

import mine.favorites.provider.FavoritesImageProvider;
import mine.favorites.provider.FavoritesNovelProvider;
import mine.favorites.provider.FavoritesPlainProvider;
import mine.favorites.provider.FavoritesTextProvider;
import mine.favorites.provider.FavoritesVideoProvider;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class FavoritesAdapter extends NormalMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    
    public FavoritesAdapter(List<MultiItemEntity> data) {
        super(data);
        
        // This is called after super(data) so that provider setup happens once the data list is in
        // place; registerItemProvider uses mProviderDelegate, which must exist by then.
        finishInitialize();
    }
    
    @Override
    public int getViewType(MultiItemEntity item) {
        return item.getItemType();
    }
    
    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new FavoritesPlainProvider());
        mProviderDelegate.registerProvider(new FavoritesImageProvider());
        mProviderDelegate.registerProvider(new FavoritesTextProvider());
        mProviderDelegate.registerProvider(new FavoritesNovelProvider());
        mProviderDelegate.registerProvider(new FavoritesVideoProvider());
    }
}
