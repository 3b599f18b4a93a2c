package app.hotspot.view;

import android.text.TextUtils;

import e.n.a.a.b.i_2;

import e.n.a.a.e.c_2;

public class PageRefreshListener implements c_2 {

    public final HotSpotPage page;

    public PageRefreshListener(HotSpotPage page) {
        this.page = page;
    }

    @Override
    public void a(i_2 refreshlayout) {
        // A refresh restarts paging at page 1. The value given to d is false only for the "0"
        // category.
        page.pageNumber = 1;
        page.refreshLayout.d(!TextUtils.equals(page.category.getId(), "0"));
        page.loadPage(page.tabPosition);
    }

    @Override
    public void b(i_2 refreshlayout) {
        // Loading more keeps the current pageNumber, which loadPage advances after each non-empty
        // result.
        page.loadPage(page.tabPosition);
    }
}
