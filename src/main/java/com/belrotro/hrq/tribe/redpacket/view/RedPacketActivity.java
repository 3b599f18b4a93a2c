/*
 * Form for sending a red packet to a tribe, where the user enters an amount and a count. Each edit
 * to either field re-checks both values, shows the amount with its computed fee, and styles the
 * done button as enabled or disabled. initView injects the tribe id, name and cover charge from
 * the intent and binds the views. initData attaches the shared watcher to both inputs and shows
 * the tribe name, and the back button finishes the screen.
 */
package com.belrotro.hrq.tribe.redpacket.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrotro.hrq.tribe.R;

import app.model.BaseActivity;
import app.novel.catalogue.callback.CatalogueCallback;
import app.novel.catalogue.presenter.CataloguePresenter;
import app.base.presenter.DoubleBackExitPresenter;
import app.ui.listener.SafeClickListener;
import app.ui.listener.SimpleTextWatcher;

import dagger.internal.Preconditions;

import java.math.BigDecimal;
import java.util.Locale;

@Route(path = "/tribe/RedPacketActivity")
public class RedPacketActivity extends BaseActivity implements CatalogueCallback {
    /**
     * Created lazily in createPresenter and returned from it, so later calls reuse the same
     * instance.
     */
    public CataloguePresenter presenter;

    public String tribeId;  //部落ID
    public String tribeName;
    /**
     * Rate that is multiplied by the amount to get the fee. It falls back to 0.01 when no extra
     * supplied it.
     */
    public BigDecimal coverCharge; //手续费

    public EditText moneyInput, countInput;
    public TextView doneButton, commissionView, nameView;

    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter basePresenter) {
        if (presenter == null) {
            CataloguePresenter cataloguePresenter = new CataloguePresenter(this);
            Preconditions.checkNotNull(cataloguePresenter, "Cannot return null from a non-@Nullable @Provides method");
            presenter = cataloguePresenter;
        }
        return presenter;
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_red_packet);
        moneyInput = (EditText) findView(R.id.et_red_packet_money);
        countInput = (EditText) findView(R.id.et_red_packet_count);
        EditText contentInput = (EditText) findView(R.id.et_red_packet_content);
        doneButton = (TextView) findView(R.id.tv_red_packet_done);
        commissionView = (TextView) findView(R.id.tv_red_packet_commission);
        nameView = (TextView) findView(R.id.tv_red_packet_name);
        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                int id = view.getId();
                if (R.id.iv_red_packet_back == id) {
                    finish();
                }
            }
        }, R.id.iv_red_packet_back, R.id.tv_red_packet_done);
    }

    @Override
    public void initData() {
        moneyInput.addTextChangedListener(textWatcher);
        countInput.addTextChangedListener(textWatcher);
        nameView.setText(tribeName);
    }

    /**
     * Shared by both inputs, so editing either field recomputes the whole form from the current
     * text of both.
     */
    public SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            boolean hasValue;
            String moneyStr = moneyInput.getText().toString();
            int money = 0;
            // The amount counts as valid only for whole numbers from 8 to 10000. An empty field
            // skips parsing and leaves it invalid.
            if (hasValue = !TextUtils.isEmpty(moneyStr)) {
                money = Integer.parseInt(moneyStr);
                hasValue = money >= 8 && money <= 10000;
            }
            if (hasValue) {
                BigDecimal moneyDB = new BigDecimal(money);
                if (coverCharge == null) {
                    coverCharge = new BigDecimal("0.01");
                }
                // The fee is rate times amount, rounded half-up to two decimals. For example, 0.01
                // × 125 gives 1.25 and 0.01 × 8 gives 0.08.
                BigDecimal commission = coverCharge.multiply(moneyDB).setScale(2, BigDecimal.ROUND_HALF_UP);
                // setText replaces the earlier text, so the fee suffix appended below does not
                // pile up across edits.
                commissionView.setText(String.format(Locale.CHINESE, "%d积分", money));
                String sub = String.format(Locale.CHINESE, "（手续费：%s）", commission.toPlainString());
                SpannableString spannable = new SpannableString(sub);
                // Draws the fee suffix at three quarters of the amount text's size.
                spannable.setSpan(new RelativeSizeSpan(0.75f), 0, sub.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                commissionView.append(spannable);
                commissionView.setVisibility(View.VISIBLE);
            } else {
                commissionView.setVisibility(View.GONE);
            }
            String countStr = countInput.getText().toString();
            boolean countEnable;
            // The count is valid only from 1 to 600, and an empty field is invalid.
            if (countEnable = !TextUtils.isEmpty(countStr)) {
                int count = Integer.parseInt(countStr);
                countEnable = count >= 1 && count <= 600;
            }
            // Done is enabled only when both values are valid. For example, an amount of 5 with a
            // count of 10 stays disabled because 5 is below 8.
            boolean enable = countEnable && hasValue;
            int colorRes = R.color.c_B8B8B8;
            int bgRes = R.drawable.shape_e3e3e3_25;
            if (enable) {
                colorRes = R.color.c_FFFFFF;
                bgRes = R.drawable.shape_a2d9f9_25;
            }
            doneButton.setEnabled(enable);
            doneButton.setTextColor(ContextCompat.getColor(getContext(), colorRes));
            doneButton.setBackgroundResource(bgRes);
        }
    };
}
