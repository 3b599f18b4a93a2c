/*
 * Pages through a list of views that are already built. Each page's key object is the view itself,
 * added to the container when shown and removed when destroyed.
 */
package app.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    public List<View> views = new ArrayList<>();
    public String[] titles;

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is POSITION_NONE, so a view dropped from the list is removed on the next
        // notifyDataSetChanged.
        if (views.contains(object)) {
            return views.indexOf(object);
        }
        return -2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View inflate = views.get(position);
        container.addView(inflate);
        return inflate;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must have at least views.size() entries.
        return titles[position];
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the same view it added.
        return view == object;
    }
}
