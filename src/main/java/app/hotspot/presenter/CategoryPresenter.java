/*
 * Requests the category list from home/category and turns it into one HotSpotPage per category,
 * plus a leading page for a built-in category with id "0". Each page gets its own inflated layout.
 * The pages and titles go into a CategoryPagerAdapter, and the view's tab layout is bound to its
 * ViewPager. A page is built lazily: its setup runs the first time its tab is selected, and its
 * loaded flag keeps it from running twice. firstLoad starts the request, and its callback calls
 * setupCategories.
 */
package app.hotspot.presenter;

import android.view.LayoutInflater;
import android.view.View;

import common.util.AppUtils;

import cn.net.eldarix.base.model.CategoryModel;

import com.google.android.material.tabs.TabLayout;

import app.hotspot.adapter.CategoryPagerAdapter;
import app.hotspot.view.CategoryView;
import app.hotspot.view.HotSpotPage;
import app.ui.listener.TabSelectedAdapter;
import app.R;
import app.base.presenter.BaseLifecyclePresenter;
import app.net.request.HttpClient;
import app.net.request.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class CategoryPresenter extends BaseLifecyclePresenter implements CategoryPresenterContract {

    public CategoryView categoryView;

    /**
     * Indexed the same way as the tabs, with index 0 holding the built-in page.
     */
    public List<HotSpotPage> categoryPages;

    public CategoryPagerAdapter pagerAdapter;

    public CategoryPresenter(CategoryView view) {
        super(view);
        this.categoryView = view;
    }

    /**
     * 设置分类数据
     */
    public final void setupCategories(List<CategoryModel> categories) {
        List<String> titles = new ArrayList<>();
        categoryPages = new ArrayList<>();
        // Registered before the pages exist. It reads categoryPages only when a tab is selected,
        // so it sees the list built below.
        categoryView.getTabLayout().addOnTabSelectedListener(new TabSelectedAdapter() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                HotSpotPage page = categoryPages.get(tab.getPosition());
                if (!page.loaded) {
                    page.setup();
                }
            }
        });

        // categories must be non-null. An empty list still yields the single built-in page.
        for (CategoryModel category : categories) {
            titles.add(category.getName());
            View view = LayoutInflater.from(getContext())
                    .inflate(R.layout.lay_recycler_refresh_segment, null);
            HotSpotPage page = new HotSpotPage(view, category, getContext());
            categoryPages.add(page);
        }
        CategoryModel category = new CategoryModel("0", "热门");
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.lay_recycler_refresh_segment, null);
        // Inserted at index 0 in both lists so titles and pages stay aligned. For example, with
        // two server categories the built-in page sits at 0 and the server categories move to 1
        // and 2.
        titles.add(0, category.getName());
        HotSpotPage page = new HotSpotPage(view, category, getContext());
        categoryPages.add(0, page);

        pagerAdapter = new CategoryPagerAdapter(categoryPages, titles);
        categoryView.getViewPager().setAdapter(pagerAdapter);
        // Binding makes the tab layout build its tabs from the adapter's page titles.
        categoryView.getTabLayout().setupWithViewPager(categoryView.getViewPager());
    }

    @Override
    public void firstLoad() {
        RequestParams params = new RequestParams();
        params.tag = this;
        params.setPath("home/category");
        String token = AppUtils.getToken();
        params.initParams();
        params.params.put("token", token);
        params.callback = new CategoryCallback(this, getContext());
        HttpClient.getInstance().request(params);
    }

    @Override
    public void reload() { }
}
