/*
 * Shows one grid cell per page of chapters, labelled with its chapter range, and highlights the
 * cell at selectedPosition the same way CatalogueListAdapter does. ChapterActivity builds the
 * pages, sets the selection and then adds the pages.
 */
package com.belrotro.hrq.tribe.story.adapter;

import androidx.core.content.ContextCompat;

import app.collection.model.CollectionPage;

import cn.net.eldarix.base.adapter.NormalAdapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.belrotro.hrq.tribe.R;

import java.util.List;
import java.util.Locale;

public class ChapterAdapter extends NormalAdapter<CollectionPage, BaseViewHolder> {
    public int selectedPosition;

    public ChapterAdapter(List<CollectionPage> data) {
        super(R.layout.item_catalogue_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CollectionPage item) {
        boolean isChecked = helper.getAdapterPosition() == selectedPosition;
        int backgroundResourceId = isChecked ? R.drawable.shape_fa9365_3 : R.drawable.shape_e4e7ed_3;
        int fontColorResourceId = isChecked ? R.color.c_FFFFFF : R.color.c_656565;
        // pageNum holds the 0-based index of the page's first chapter and pageSize its exclusive
        // end, so adding 1 gives a 1-based inclusive range: pageNum 12 and pageSize 24 print
        // 13-24.
        String text = String.format(Locale.CHINESE, "%d-%d", item.pageNum + 1, item.pageSize);

        helper.setTextColor(R.id.tv_item_catalogue_list_name, ContextCompat.getColor(mContext, fontColorResourceId))
                .setBackgroundRes(R.id.tv_item_catalogue_list_name, backgroundResourceId)
                .setText(R.id.tv_item_catalogue_list_name, text);
    }

    /**
     * notifyDataSetChanged makes every bound cell run convert again, so it picks up the new
     * highlight.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
