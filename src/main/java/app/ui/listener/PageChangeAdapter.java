package app.ui.listener;

import androidx.viewpager.widget.ViewPager;

public class PageChangeAdapter implements ViewPager.j_2 {

    /**
     * Both callbacks are no-ops, so subclasses override only the ones they need.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
