/*
 * Manages the home screen's three tabs in a child fragment container. firstLoad creates the
 * fragments and shows tab 0. switchTab adds a fragment the first time it is chosen and after that
 * only hides and shows, capping the hidden one at STARTED so only the visible tab is resumed. The
 * presenter also opens search with a bottom slide-in animation and posts an EmptyResult on the
 * default EventBus.
 */
package app.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import app.R;
import app.base.presenter.BaseLifecyclePresenter;
import app.home.FallowFragment;
import app.home.view.HomeView;
import app.hotspot.view.CategoryFragment;
import app.model.BaseFragment;
import app.result.model.EmptyResult;
import app.route.Router;
import app.tribe.list.TribeListFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页模块
 */
public class MainPresenter extends BaseLifecyclePresenter implements MainView {

    public HomeView view;

    public BaseFragment[] fragments;
    public Fragment currentFragment;

    public MainPresenter(HomeView view){
        super(view);
        this.view = view;
    }

    public void switchTab(int index){
        Fragment fragment = fragments[index];

        FragmentTransaction transaction = view.getChildFragmentManager2().beginTransaction();
        if (fragment.isAdded()){
            // hide alone would leave both fragments resumed, so the lifecycle caps pause the
            // hidden tab and resume the shown one.
            transaction.setMaxLifecycle(currentFragment, Lifecycle.State.STARTED)
                       .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                       .hide(currentFragment)
                       .show(fragment);
        } else {
            // On the first call from firstLoad there is no current fragment yet, so only the add
            // happens.
            if (currentFragment != null) {
                transaction.hide(currentFragment);
                transaction.setMaxLifecycle(currentFragment, Lifecycle.State.STARTED);
            }
            transaction.add(R.id.fragment_view_container, fragment, fragment.getClass().getName());
        }
        currentFragment = fragment;
        transaction.commit();
    }

    /////////////页面跳转///////////////////////////////////////////////////////////////////////

    public void openSearch() {
        Router.PostcardBuilder builder = Router.getInstance().newPostcard("/app/SearchActivity");
        builder.withTransition(R.anim.popup_enter_from_bottom, R.anim.popup_silent);
        builder.postcard.navigation();
    }

    public void postRefreshEvent(){
        EventBus.getDefault().post(new EmptyResult());
    }

    /////////////业务逻辑///////////////////////////////////////////////////////////////////////

    @Override
    public void reload() {

    }

    @Override
    public void firstLoad() {
        // Array slot order is the tab index: 0 is the tribe list, 1 the follow feed and 2 the
        // category page.
        fragments = new BaseFragment[3];
        fragments[1] = new FallowFragment();
        fragments[0] = new TribeListFragment();
        fragments[2] = new CategoryFragment();
        switchTab(0);
    }
}
