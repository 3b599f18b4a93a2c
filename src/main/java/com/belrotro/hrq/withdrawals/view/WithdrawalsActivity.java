/*
 * Lets the user enter a withdrawal amount against a wallet balance passed in through the Intent,
 * then sends it through a WithdrawPresenter. initView injects the Intent fields and finds the
 * views. initData shows the balance, builds the single payment way and watches the amount field,
 * whose checker enables submit only for amounts in range and within the balance. createPresenter
 * builds the presenter once and keeps it for the click handlers, onResume and the WithdrawalView
 * getters. A code delivered by a new Intent goes to bindWechat on the next onResume and is then
 * cleared.
 */
package com.belrotro.hrq.withdrawals.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.SafeClickListener;
import app.ui.listener.SimpleTextWatcher;
import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;

import cn.net.eldarix.base.model.WalletModel;

import com.alibaba.android.arouter.launcher.ARouter;
import app.payway.model.PaymentWayItem;
import app.withdraw.view.WithdrawPresenter;
import app.withdraw.contract.WithdrawalView;
import com.belrotro.hrq.R;

import dagger.internal.Preconditions;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/WithdrawalsActivity")
public class WithdrawalsActivity extends BaseActivity implements WithdrawalView {

    /**
     * Comes from the Code extra and is consumed once by onResume, which clears it so the same code
     * is not sent twice.
     */
    public String code;

    public WalletModel walletModel;

    public RecyclerView recyclerView;
    public TextView noticeText;
    public TextView balanceText;
    public TextView withdrawRuleText;
    public EditText amountInput;
    public TextView submitButton;
    public TextView allButton;

    public WithdrawPresenter presenter;

    /**
     * Parsed from walletModel.getRedgill() in initData and null while walletModel is null.
     * checkAmount tests walletModel before comparing against it.
     */
    public BigDecimal balance;

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_withdrawals);

        recyclerView = findView(R.id.recycler_view);
        noticeText = findView(R.id.notice_text);
        balanceText = findView(R.id.balance_text);
        withdrawRuleText = findView(R.id.withdraw_rule_text);
        amountInput = findView(R.id.amount_input);
        submitButton = findView(R.id.submit_button);
        allButton = findView(R.id.all_button);
        // The all-button puts the full getRedgill() string into the input, and the text watcher
        // then runs checkAmount on it.
        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                int id = v.getId();
                if (R.id.back_image == id) {
                    finish();
                } else if (R.id.withdraw_rule_text == id) {
                    presenter.authorizeWechat();
                } else if (R.id.all_button == id) {
                    if (walletModel != null) {
                        amountInput.setText(walletModel.getRedgill());
                    }
                } else if (R.id.submit_button == id) {
                    presenter.withdraw();
                }
            }
        }, R.id.back_image, R.id.withdraw_rule_text, R.id.submit_button, R.id.all_button);
    }

    @Override
    public void initData() {
        List<PaymentWayItem> userAccountBindList = new ArrayList<>();
        PaymentWayItem userBindModel = new PaymentWayItem(1);
        // The id field holds a drawable resource for the row icon, not a record id.
        userBindModel.id = R.mipmap.icon_wechat_blue;
        userBindModel.name = getString(R.string.wechat);
        userAccountBindList.add(userBindModel);

        if (walletModel != null) {
            balanceText.setText(String.format("当前余额¥%s", walletModel.getRedgill()));
            balance = new BigDecimal(walletModel.getRedgill());
            BigDecimal zeroAmount = new BigDecimal(0);
            // compareTo returns 1 only when the balance is above zero. For example, 0.00 hides the
            // all-button and 12.50 shows it.
            if (balance.compareTo(zeroAmount) == 1) {
                allButton.setVisibility(View.VISIBLE);
            } else {
                allButton.setVisibility(View.GONE);
            }
        }
        presenter.showAccounts(userAccountBindList);
        // Each text change re-checks the amount against the range and the balance set above.
        amountInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                checkAmount(s);
            }
        });
    }

    /**
     * Enables submit and turns it red only for a parseable amount from 10 to 5000 inclusive that
     * does not exceed the balance; every other checked case greys and disables it. With a balance
     * of 100, for example, 9.99 greys, 10 and 100 enable, 100.01 greys, and 6000 greys by range.
     */
    private void checkAmount(Editable s) {
        if (!TextUtils.isEmpty(s)) {
            BigDecimal currentAmount;
            try {
                currentAmount = new BigDecimal(s.toString());
            } catch (NumberFormatException e) {
                submitButton.setBackgroundResource(R.drawable.shape_pay_gray);
                submitButton.setEnabled(false);
                return;
            }
            BigDecimal maxAmount = new BigDecimal(5000);
            BigDecimal minAmount = new BigDecimal(10);

            // compareTo > -1 means at least 10 and < 1 means at most 5000, so both bounds are
            // inclusive.
            boolean isRange = currentAmount.compareTo(minAmount) > -1 && currentAmount.compareTo(maxAmount) < 1;
            if (!isRange) {
                submitButton.setBackgroundResource(R.drawable.shape_pay_gray);
                submitButton.setEnabled(false);
                return;
            }

            // When walletModel is null, an in-range amount leaves the button's current state
            // unchanged.
            if (walletModel != null) {
                // An amount exactly equal to the balance is allowed.
                if (currentAmount.compareTo(balance) < 1) {
                    submitButton.setBackgroundResource(R.drawable.shape_pay_red);
                    submitButton.setEnabled(true);
                } else {
                    submitButton.setBackgroundResource(R.drawable.shape_pay_gray);
                    submitButton.setEnabled(false);
                }
            }
        } else {
            submitButton.setBackgroundResource(R.drawable.shape_pay_gray);
            submitButton.setEnabled(false);
        }
    }

    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter presenter) {
        // Builds the presenter only on the first call and returns that same instance afterwards.
        if (this.presenter == null) {
            WithdrawPresenter withdrawPresenter = new WithdrawPresenter(this);
            Preconditions.checkNotNull(withdrawPresenter, "Cannot return null from a non-@Nullable @Provides method");
            this.presenter = withdrawPresenter;
        }
        return this.presenter;
    }

    @Override
    public void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        // setIntent runs before inject because injection reads getIntent(), so the new extras,
        // such as a fresh Code, replace the old field values.
        setIntent(newIntent);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The code is cleared after every resume, so each delivered code reaches bindWechat once.
        if (!TextUtils.isEmpty(code)) {
            presenter.bindWechat(code);
        }
        code = "";
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public TextView getNoticeText() {
        return noticeText;
    }

    @Override
    public TextView getWithdrawRuleText() {
        return withdrawRuleText;
    }

    /**
     * Returns the same view as getWithdrawRuleText, whose click calls authorizeWechat.
     */
    @Override
    public TextView getBindButton() {
        return withdrawRuleText;
    }

    /**
     * Returns the same view as getNoticeText.
     */
    @Override
    public TextView getTipView() {
        return noticeText;
    }
}
