/*
 * Wallet screen showing a balance plus today's, pending and total earnings. createPresenter makes
 * one WalletPresenter tied to this activity. initView looks up the four text views and wires the
 * back, bill and withdrawal taps. onResume asks the presenter to load the wallet each time the
 * screen comes to the front, and the result comes back through showWallet from the WalletDataView
 * interface.
 */
package com.belrotro.hrq.mine.wallet.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.view.View;
import android.widget.TextView;

import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;
import app.ui.listener.SafeClickListener;
import app.wallet.WalletPresenter;
import app.wallet.view.WalletDataView;

import cn.net.eldarix.base.model.WalletModel;

import com.belrotro.hrq.mine.R;

import dagger.internal.Preconditions;

@Route(path = "/mine/WalletActivity")
public class WalletActivity extends BaseActivity implements WalletDataView {

    public WalletPresenter walletPresenter;
    public TextView balanceView;
    public TextView todayView;
    public TextView waitView;
    public TextView addUpView;

    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter pPresenter) {
        // Built once and cached, so onResume and the click handler reach the same presenter.
        if (walletPresenter == null) {
            WalletPresenter presenter = new WalletPresenter(this);
            Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
            walletPresenter = presenter;
        }
        return walletPresenter;
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_wallet);

        balanceView = findView(R.id.tv_wallet_balance);
        todayView = findView(R.id.tv_wallet_today);
        waitView = findView(R.id.tv_wallet_wait);
        addUpView = findView(R.id.tv_wallet_add_up);

        SafeClickListener safeClickListener = new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                int vId = v.getId();
                if (vId == R.id.iv_wallet_back) {
                    finish();
                } else if (vId == R.id.tv_wallet_details) { //账单
                    walletPresenter.openBill();
                } else if (vId == R.id.tv_wallet_withdrawals) { //提现
                    walletPresenter.openWithdrawal();
                }
            }
        };
        setClickListeners(safeClickListener, R.id.iv_wallet_back, R.id.tv_wallet_withdrawals, R.id.tv_wallet_details);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here instead of in initData refreshes the figures whenever the screen returns to
        // the front, for example after the bill or withdrawal screens opened by the click handler.
        walletPresenter.loadWallet();
    }

    @Override
    public void initData() {
    }

    @Override
    public void showWallet(WalletModel model) {
        // A null model leaves the previous figures on screen.
        if (model == null) return;
        balanceView.setText(model.getRedgill());
        // Each earnings view shows a label line, then the amount on the next line after the
        // carriage return and line feed.
        todayView.setText(String.format("今日收益\r\n%s", model.getToday_redgill()));
        waitView.setText(String.format("待结算收益\r\n%s", model.getFrozen_redgill()));
        addUpView.setText(String.format("累计收益\r\n%s", model.getRedgill_sum()));
    }
}
