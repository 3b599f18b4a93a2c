/*
 * Pager adapter whose pages are the prebuilt views of HotSpotPage objects, paired by index with a
 * title list. A page's view is added to the container when the pager asks for it and removed when
 * it is destroyed, and the view itself serves as the page's key object.
 */
package app.hotspot.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.hotspot.view.HotSpotPage;

import java.util.List;

public class CategoryPagerAdapter extends PagerAdapter {

    public List<HotSpotPage> pages;
    public List<String> titles;

    public CategoryPagerAdapter(List<HotSpotPage> pages, List<String> titles) {
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null page list gives an empty pager. Titles are not checked, so the list must have at
        // least as many entries as there are pages.
        return pages == null ? 0 : pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The same view object is returned every time, so it must have been removed from any
        // earlier parent before it is added again.
        View view = pages.get(position).view;
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
