/*
 * Coin page that loads the user's points balance through PointsPresenter and offers a top-up
 * screen plus income and expense bill screens. The status bar is made translucent and transparent
 * so the layout draws under it. onResume then sizes a spacer view to the status bar height so the
 * content starts below the bar. The balance view is handed to the presenter through
 * getIntegralView.
 */
package com.belrotro.hrq.mine.coin.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import mine.points.presenter.PointsPresenter;
import mine.points.view.PointsView;
import com.belrotro.hrq.mine.R;
import app.ui.listener.SafeClickListener;
import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;

import common.util.AppUtils;

import dagger.internal.Preconditions;
import ui.statusbar.StatusBarUtils;

/**
 * 个人中心 —— 金币页
 */
@Route(path = "/mine/CoinActivity")
public class CoinActivity extends BaseActivity implements PointsView {
    
    public PointsPresenter presenter;
    
    public View barView;
    
    public TextView balanceView;
    
    
    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter basePresenter) {
        // The presenter is created once, stored, and reused on later calls.
        if (presenter == null) {
            PointsPresenter created = new PointsPresenter(this);
            Preconditions.checkNotNull(created, "Cannot return null from a non-@Nullable @Provides method");
            presenter = created;
        }
        return presenter;
    }
    
    @Override
    public void initData() {
        // This relies on the presenter field already being set; it would be null if
        // createPresenter had not run.
        presenter.loadIntegral();
    }
    
    @Override
    public void initView() {
        setContentView(R.layout.activity_coin);
        
        barView = findView(R.id.view_coin_bar);
        balanceView = findView(R.id.tv_coin_balance);
        
        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                int viewId = view.getId();
                if (viewId == R.id.iv_coin_back) {
                    finish();
                } else if (viewId == R.id.tv_coin_top_up) {
                    presenter.openTopUp();
                } else if (viewId == R.id.tv_coin_balance) {
                    // 点击余额不做处理
                } else if (viewId == R.id.tv_coin_income) {
                    // true opens the income bill and false the expense bill, so both tabs share
                    // one method.
                    presenter.openBill(true);
                } else if (viewId == R.id.tv_coin_expenses) {
                    presenter.openBill(false);
                }
            }
        }, R.id.iv_coin_back, R.id.tv_coin_top_up, R.id.tv_coin_balance, R.id.tv_coin_income, R.id.tv_coin_expenses);
    }
    
    @Override
    public void initStatusBar() {
        StatusBarUtils.setLightMode(this, false);
        StatusBarUtils.setTranslucent(this);
        
        // The color is set after setTranslucent, so the final status bar color is fully
        // transparent and barView fills that space.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.transparent));
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
        // The height is reapplied on every resume from AppUtils.getStatusBarHeight; the null check
        // skips this when the view was never found.
        if (barView != null) {
            ViewGroup.LayoutParams params = barView.getLayoutParams();
            params.height = AppUtils.getStatusBarHeight(getContext());
            barView.setLayoutParams(params);
        }
    }
    
    @Override
    public TextView getIntegralView() {
        return balanceView;
    }
}
