/*
 * Shows categories as tabs over a ViewPager and lets CategoryPresenter fill them. initView looks
 * up the tab layout and the pager, and the presenter reads them back through the CategoryView
 * getters. The presenter is created once and reused on later calls.
 */
package app.hotspot.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.hotspot.presenter.CategoryPresenter;
import app.base.presenter.BaseLifecyclePresenter;
import app.model.BaseFragment;
import app.R;

import dagger.internal.Preconditions;

/**
 * 圈子分类
 */
public class CategoryFragment extends BaseFragment implements CategoryView {

    public CategoryPresenter presenter;

    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both getters return null until this runs.
        tabLayout = (TabLayout) findView(R.id.tab_main);
        viewPager = (ViewPager) findView(R.id.view_pager);
    }

    @Override
    public TabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public BaseLifecyclePresenter createPresenter() {
        // Created on the first call; repeat calls return the same presenter.
        if (presenter == null) {
            CategoryPresenter created = new CategoryPresenter(this);
            Preconditions.checkNotNull(created, "Cannot return null from a non-@Nullable @Provides method");
            presenter = created;
        }
        return presenter;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with no parent.
        return inflater.inflate(R.layout.lay_fragment_category, null);
    }
}
