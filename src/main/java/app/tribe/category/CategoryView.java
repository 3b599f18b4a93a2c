/*
 * Contract through which a tab presenter reaches the category screen's tabs, pager and child
 * fragment manager.
 */
package app.tribe.category;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;

import app.model.FragmentHost;

public interface CategoryView extends FragmentHost {

    FragmentManager getChildManager();

    TabLayout getTabLayout();

    ViewPager getViewPager();
    
}
