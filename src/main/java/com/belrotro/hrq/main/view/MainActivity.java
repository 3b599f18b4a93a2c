/*
 * Home screen that builds a four-tab bottom bar and passes tab selection to a MainPresenter, which
 * is created on first request and also serves as the screen's DoubleBackExitPresenter. initView
 * inflates the layout and finds the tab bar, and initData fills it and wires its clicks, so the
 * presenter and the view must both exist before initData runs. A second back press within 1.5
 * seconds closes every activity held by ActivityStack.
 */
package com.belrotro.hrq.main.view;

import com.belrotro.hrq.R;
import com.alibaba.android.arouter.facade.annotation.Route;

import androidx.fragment.app.FragmentManager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import app.model2.TabItem;
import app.main2.MainPresenter;
import app.dialog.options.OptionsComponent;
import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;
import app.util.ActivityStack;

import dagger.internal.Preconditions;

import java.util.ArrayList;

/**
 * 应用首页
 */
@Route(path = "/app/MainActivity")
public class MainActivity extends BaseActivity implements OptionsComponent {

    /**
     * Creates the MainPresenter on the first call and returns that same instance on later calls;
     * the passed-in presenter is not used.
     */
    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter presenter) {
        if (mainPresenter == null) {
            MainPresenter instance = new MainPresenter(this);
            Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
            mainPresenter = instance;
        }
        return mainPresenter;
    }

    @Override
    public FragmentManager getPresenter() {
        return getSupportFragmentManager();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_main);
        tabLayout = (CommonTabLayout) findView(R.id.tbl_main_menu);
    }

    @Override
    public void initData() {
        // The three arrays are parallel: index i of each describes the same tab, so this order is
        // the tab position order. Both icon arrays must be at least as long as mTitles, because
        // mTitles bounds the loop below.
        int[] mTitles = new int[]{
                R.string.home,
                R.string.tribe,
                R.string.message,
                R.string.mine
        };
        int[] mIconUnselectIds = new int[]{
                R.mipmap.home_0,
                R.mipmap.tribe_0,
                R.mipmap.message_0,
                R.mipmap.mine_0
        };
        int[] mIconSelectIds = new int[]{
                R.mipmap.home_1,
                R.mipmap.tribe_1,
                R.mipmap.message_1,
                R.mipmap.mine_1
        };
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            String title = getString(mTitles[i]);
            // TabItem takes the selected icon before the unselected one.
            mTabEntities.add(new TabItem(title, mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // position is the zero-based tab index in the order of the arrays above, so 0 is
                // home and 3 is mine.
                mainPresenter.selectTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mainPresenter.initData();
    }

    public MainPresenter mainPresenter;

    public CommonTabLayout tabLayout;

    public long lastBackPressTime = 0;

    /**
     * 退出程序
     */
    @Override
    public void onBackPressed() {
        long nowTime = System.currentTimeMillis();
        // Example: a press at 10,000 ms shows the toast and records that time; a press at 11,200
        // ms comes 1,200 ms later, which is not above 1,500, so all activities finish. Because
        // lastBackPressTime starts at 0, the first press only shows the toast.
        if (nowTime - lastBackPressTime > 1500) {
            showToastRes(R.string.press_exit_again);
            lastBackPressTime = nowTime;
        } else {
            ActivityStack.getInstance().finishAll();
        }
    }
}
