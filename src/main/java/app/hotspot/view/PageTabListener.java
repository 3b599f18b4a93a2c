package app.hotspot.view;

import e.g.a.d.b;

public class PageTabListener implements b {

    public final HotSpotPage page;

    public PageTabListener(HotSpotPage page) {
        this.page = page;
    }

    @Override
    public void b(int position) {
        // Stores the selected segment (0 free, 1 paid) before showData reads it.
        page.tabPosition = position;
        page.showData();
    }

    @Override
    public void a(int position) { }
}
