/*
 * Switches a HotSpotPage's shown segment when a segment tab is selected; reselecting the same tab
 * does nothing.
 */
package app.hotspot.view;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class PageTabListener implements OnTabSelectListener {

    public final HotSpotPage page;

    public PageTabListener(HotSpotPage page) {
        this.page = page;
    }

    @Override
    public void onTabSelect(int position) {
        // Set before showData, which reads it to choose the segment.
        page.tabPosition = position;
        page.showData();
    }

    @Override
    public void onTabReselect(int position) { }
}
