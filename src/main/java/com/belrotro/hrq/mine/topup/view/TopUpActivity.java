/*
 * Top-up screen at route /mine/TopUpActivity. The presenter reaches the option list and the amount
 * input through getRecyclerView and getInputView. The chosen amount is kept in selectedMoney and
 * passed to submitRecharge on confirm. A typed amount, or any string the presenter sends through
 * showMessage or showAmount, rewrites both summary lines: the payment in yuan and the coins
 * credited, with the amount in blue. Clearing the input sets selectedMoney back to null and blanks
 * both lines.
 */
package com.belrotro.hrq.mine.topup.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.topup.presenter.TopUpPresenterImpl;
import app.topup.view.TopUpView;

import com.belrotro.hrq.mine.R;

import app.ui.listener.SafeClickListener;
import app.ui.listener.SimpleTextWatcher;
import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;

import dagger.internal.Preconditions;

@Route(path = "/mine/TopUpActivity")
public class TopUpActivity extends BaseActivity implements TopUpView {

    public RecyclerView recyclerView;
    public EditText amountInput;
    public TextView moneyText, coinText;

    /**
     * Holds the last amount shown, as raw text. It is null after the input is cleared and is
     * passed unchanged to submitRecharge.
     */
    public String selectedMoney;

    public TopUpPresenterImpl presenter;

    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter presenter) {
        // Builds the presenter once and reuses it afterwards
        if (this.presenter == null) {
            TopUpPresenterImpl created = new TopUpPresenterImpl(this);
            Preconditions.checkNotNull(created, "Cannot return null from a non-@Nullable @Provides method");
            this.presenter = created;
        }
        return this.presenter;
    }

    @Override
    public void initData() {
        presenter.initView();
        amountInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Empty input clears both summary lines and the selection instead of showing an
                // empty amount.
                if (TextUtils.isEmpty(s)) {
                    selectedMoney = null;
                    moneyText.setText(null);
                    coinText.setText(null);
                    return;
                }
                // The typed text goes straight to showAmount, so selectedMoney receives the string
                // unparsed.
                showAmount(amountInput.getText().toString());
            }
        });
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_top_up);

        recyclerView = (RecyclerView) findView(R.id.rv_top_up_option);
        amountInput = (EditText) findView(R.id.et_top_up_other);
        moneyText = (TextView) findView(R.id.tv_top_up_money);
        coinText = (TextView) findView(R.id.tv_top_up_coin);

        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                int id = v.getId();
                if (id == R.id.iv_top_up_back) {
                    finish();
                } else if (id == R.id.tv_top_up_done) {
                    presenter.submitRecharge(selectedMoney);
                }
            }
        }, R.id.iv_top_up_back, R.id.tv_top_up_done);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public EditText getInputView() {
        return amountInput;
    }

    /**
     * Any message is treated as an amount: it is stored in selectedMoney and shown in both summary
     * lines.
     */
    @Override
    public void showMessage(String message) {
        showAmount(message);
    }

    @Override
    public void showAmount(String money) {
        selectedMoney = money;
        // The line is reset first so the appends below rebuild it instead of adding to the
        // previous text.
        moneyText.setText(null);
        // For money "50", this line reads payment_money, then "50" in #1EA2FF, then yuan. Only the
        // amount is blue.
        appendColoredText(getString(R.string.payment_money), "#181818", moneyText);
        appendColoredText(money, "#1EA2FF", moneyText);
        appendColoredText(getString(R.string.yuan), "#181818", moneyText);

        coinText.setText(null);
        // The coin line repeats the same amount unchanged, so one yuan is shown as one coin.
        appendColoredText(getString(R.string.to_account_coin), "#181818", coinText);
        appendColoredText(money, "#1EA2FF", coinText);
        appendColoredText(getString(R.string.coin), "#181818", coinText);
    }

    /**
     * Wraps the whole text in a single foreground color span and appends it to the view. The text
     * must be non-null for the builder, and hexColor must be a form Color.parseColor accepts, or
     * it throws IllegalArgumentException.
     */
    public final void appendColoredText(String text, String hexColor, TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(hexColor));
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later from taking on this color.
        builder.setSpan(foregroundColorSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(builder);
    }

}
