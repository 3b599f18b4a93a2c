/*
 * Builds the home screen: it inflates its layout, fills a scaling tab strip with three titles and
 * hands every user action to a MainPresenter. Selecting a tab passes its position to switchTab.
 * Taps on the search view go through a SafeClickListener to openSearch, and taps on the scan view
 * go to postRefreshEvent. Both handlers use the presenter field directly, so createPresenter must
 * have set it before any event fires. getChildFragmentManager2 exposes the child fragment manager
 * through HomeView.
 */
package app.home.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import cn.net.eldarix.base.view.tablayout.TextScaleTabLayout;

import com.google.android.material.tabs.TabLayout;

import app.R;

import app.main.MainPresenter;
import app.ui.listener.SafeClickListener;
import app.ui.listener.TabSelectedAdapter;
import app.base.presenter.BaseLifecyclePresenter;
import app.model.BaseFragment;

import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements HomeView {

    /**
     * Assigned in initView and null until then.
     */
    public TextScaleTabLayout tabLayout;
    public MainPresenter presenter;

    @Override
    public void initView(Bundle savedInstanceState) {
        tabLayout = (TextScaleTabLayout) findView(R.id.tm_tab_layout);
        // The insertion order sets the positions passed to switchTab: find is 0, news is 1 and me
        // is 2.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.title_find));
        titles.add(getString(R.string.title_news));
        titles.add(getString(R.string.title_me));
        tabLayout.setTabTitles(titles);//设置tab数据
        tabLayout.addOnTabSelectedListener(new TabSelectedAdapter() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.switchTab(tab.getPosition());
            }
        });
        // Only the two ids listed after the listener get it, and the switch ignores any other id.
        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                switch (view.getId()) {
                    case R.id.search_view:
                        presenter.openSearch();
                        break;
                    case R.id.scan_view:
                        presenter.postRefreshEvent();
                        break;
                }
            }
        }, R.id.search_view, R.id.scan_view);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with a null parent, so the root's layout params are not taken from container.
        return inflater.inflate(R.layout.lay_fragment_home, null);
    }

    @Override
    public BaseLifecyclePresenter createPresenter() {
        // Created on the first call; later calls return the same instance.
        if (presenter == null) {
            MainPresenter created = new MainPresenter(this);
            Preconditions.checkNotNull(created, "Cannot return null from a non-@Nullable @Provides method");
            presenter = created;
        }
        return presenter;
    }

    @Override
    public FragmentManager getChildFragmentManager2() {
        return this.getChildFragmentManager();
    }
}
