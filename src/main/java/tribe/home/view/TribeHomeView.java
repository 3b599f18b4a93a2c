/*
 * Host contract for the tribe home screen: exposes a FragmentManager, the tab layout and view
 * pager, and receives the tribe model to show.
 */
package tribe.home.view;

import androidx.viewpager.widget.ViewPager;

import app.model.ActivityHost;

import androidx.fragment.app.FragmentManager;

import cn.net.eldarix.base.model.TribeHomeModel;

import com.google.android.material.tabs.TabLayout;

public interface TribeHomeView
    extends ActivityHost {

  FragmentManager getPresenter();

  TabLayout getTabLayout();

  ViewPager getViewPager();

  void showTribe(TribeHomeModel tribeModel);
}
