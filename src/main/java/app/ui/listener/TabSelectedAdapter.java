/*
 * Abstract TabLayout listener with empty unselected and reselected callbacks, leaving subclasses
 * to implement onTabSelected.
 */
package app.ui.listener;

import com.google.android.material.tabs.TabLayout;

public abstract class TabSelectedAdapter implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
