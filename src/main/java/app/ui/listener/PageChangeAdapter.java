/*
 * Abstract ViewPager page-change listener with empty onPageScrolled and onPageScrollStateChanged,
 * so subclasses implement only onPageSelected.
 */
package app.ui.listener;

import androidx.viewpager.widget.ViewPager;

public abstract class PageChangeAdapter implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
