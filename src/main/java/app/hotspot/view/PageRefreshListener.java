/*
 * Passes the refresh layout's refresh and load-more events to a HotSpotPage, loading the page's
 * currently shown segment each time.
 */
package app.hotspot.view;

import android.text.TextUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class PageRefreshListener implements OnRefreshLoadMoreListener {

    public final HotSpotPage page;

    public PageRefreshListener(HotSpotPage page) {
        this.page = page;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh restarts paging at page 1. Load more is disabled only for the "0"
        // category.
        page.pageNumber = 1;
        page.refreshLayout.setEnableLoadMore(!TextUtils.equals(page.category.getId(), "0"));
        page.loadPage(page.tabPosition);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Requests pageNumber as left by the last non-empty load or the last segment switch.
        page.loadPage(page.tabPosition);
    }
}
