/*
 * Hosts the tribe category screen: a TabLayout over a ViewPager, plus search and publish buttons.
 * createPresenter builds one TribeTabPresenterImpl and keeps it. The presenter reaches the tabs,
 * the pager and the child fragment manager through the CategoryView getters, so initView must have
 * found the views before the presenter uses them. Search is handed to the presenter.
 */
package app.tribe.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentManager;

import com.belrotro.hrq.tribe.R;
import com.google.android.material.tabs.TabLayout;

import app.base.presenter.BaseLifecyclePresenter;
import app.model.BaseFragment;
import app.result.model.EmptyResult;
import app.tribe.presenter.TribeTabPresenterImpl;
import app.ui.listener.SafeClickListener;

import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

public class CategoryFragment extends BaseFragment implements CategoryView {

    public TabLayout tabLayout;
    public ViewPager viewPager;

    public TribeTabPresenterImpl presenter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_tribe_category, null);
    }

    @Override
    public BaseLifecyclePresenter createPresenter() {
        // Built lazily and cached, so repeated calls return the same presenter instead of creating
        // a second one.
        if (presenter == null) {
            TribeTabPresenterImpl tabPresenter = new TribeTabPresenterImpl(this);
            Preconditions.checkNotNull(tabPresenter, "Cannot return null from a non-@Nullable @Provides method");
            presenter = tabPresenter;
        }
        return presenter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tabLayout = (TabLayout) findView(R.id.tab_tribe_category_title);
        viewPager = (ViewPager) findView(R.id.vp_tribe_category_content);

        // One listener serves both buttons and picks the action from the clicked view's id.
        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                int id = view.getId();
                if (id == R.id.iv_tribe_category_search) {
                    presenter.openSearch();
                } else if (id == R.id.iv_tribe_category_publish) {
                    // Publish does no work here beyond handing a new EmptyResult to EventBus.
                    EventBus.getDefault().post(new EmptyResult());
                }
            }
        }, R.id.iv_tribe_category_search, R.id.iv_tribe_category_publish);
    }

    @Override
    public FragmentManager getChildManager() {
        // The child manager is used so the pager's pages are owned by this fragment rather than by
        // the activity.
        return getChildFragmentManager();
    }

    @Override
    public TabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }
}
