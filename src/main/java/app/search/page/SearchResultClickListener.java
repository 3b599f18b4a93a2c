/*
 * Sends a tap on a search result row to SearchFragment.jumpToTribe, using the tapped position to
 * look up the item in resultAdapter.
 */
package app.search.page;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class SearchResultClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SearchFragment owner;

    public SearchResultClickListener(SearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads resultAdapter, not the adapter argument, so it assumes it is registered only on
        // the result list.
        owner.jumpToTribe(owner.resultAdapter.getItem(position));
    }
}
