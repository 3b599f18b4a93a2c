/*
 * Full-screen viewer that pages through images. initView has ARouter inject paths and position,
 * builds one PhotoView per path wrapped in a PictureItem, and hands the list to a
 * PicturePagerAdapter opened at position. A PageChangeListener built on the same list reacts to
 * page changes, and tapping the pager closes the screen.
 */
package com.belrotro.hrq.picture;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;
import app.picture.PageChangeListener;
import app.picture.PictureItem;
import app.picture.PicturePagerAdapter;
import app.ui.listener.SafeClickListener;

import common.util.AppUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;
import ui.statusbar.StatusBarUtils;
import com.belrotro.hrq.R;

/**
 * 查看大图
 */
@Route(path = "/app/ImageActivity")
public class ImageActivity extends BaseActivity {

    public ViewPager viewPager;
    public PicturePagerAdapter pagerAdapter;
    public TextView pageIndexView;

    public List<String> paths;
    /**
     * Page shown when the Position extra is missing; the injector falls back to this value.
     */
    public int position = 1;
    public View statusBarView;

    @Override
    public void initView() {
        // Injection has to come before the loop below, which reads paths.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_picture_image);

        viewPager = findView(R.id.vp_picture_images);
        pageIndexView = findView(R.id.tv_picture_image_index);
        statusBarView = findView(R.id.status_bar_view);
        SafeClickListener safeClickListener = new SafeClickListener() {

            @Override
            public void onSafeClick(View v) {
                if (R.id.vp_picture_images == v.getId()) {
                    finish();
                }
            }
        };
        setClickListeners(safeClickListener, R.id.vp_picture_images);

        List<PictureItem> urls = new ArrayList<>();
        // With no paths the adapter gets an empty list and the pager shows nothing.
        if (paths != null) {
            for (String path : paths) {
                // Inflated without a parent, so the view is not attached yet; the root of
                // item_page is cast to PhotoView.
                PhotoView photoView = (PhotoView) LayoutInflater.from(this).inflate(R.layout.item_page, null);
                PictureItem item = new PictureItem(path, photoView);
                urls.add(item);
            }
        }
        pagerAdapter = new PicturePagerAdapter(urls); //内容适配器
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new PageChangeListener(this, urls));
        viewPager.setCurrentItem(position);
        // setCurrentItem selects no page when it stays on the first, so the label is set here too.
        new PageChangeListener(this, urls).onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public void initStatusBar() {
        // Light mode is switched off and the bar made translucent, then the window's status-bar
        // color is set to colorPrimary.
        StatusBarUtils.setLightMode(this, false);
        StatusBarUtils.setTranslucent(this);

        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    @Override
    public void onResume() {
        super.onResume();

        // The spacer view is resized to the status bar height, so the layout below it starts under
        // the bar; the null check skips this when the view was not found.
        if (statusBarView != null) {
            ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
            int statusBarHeight = AppUtils.getStatusBarHeight(getContext());
            params.height = statusBarHeight;
            statusBarView.setLayoutParams(params);

        }
    }

    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter pPresenter) {
        // The presenter passed in is returned unchanged, since this screen has none of its own.
        return pPresenter;
    }

    @Override
    public void initData() {
    }

}
