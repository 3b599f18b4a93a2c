/*
 * View contract that lets the category presenter reach the tab layout and the pager it binds
 * together.
 */
package app.hotspot.view;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.model.FragmentHost;

public interface CategoryView extends FragmentHost {

    TabLayout getTabLayout();

    ViewPager getViewPager();

}
