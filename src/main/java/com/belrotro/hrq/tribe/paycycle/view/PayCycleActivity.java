/*
 * Lets the user pick a payment cycle and price before a tribe is created. initView inflates the
 * layout, caches the views and wires the picker, back and next clicks; initData asks the presenter
 * to load the cycles, and the presenter reports the chosen cycle through showCycleName. The next
 * button checks the typed price and only passes it to presenter.createTribe when it is an integer
 * from 50 to 300. The status bar handling matches the join page: a translucent bar plus a
 * placeholder sized in onResume.
 */
package com.belrotro.hrq.tribe.paycycle.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import common.util.AppUtils;

import tribe.paycycle.dialog.PayCycleChooseView;
import tribe.paycycle.presenter.PayCycleChoosePresenter;
import com.belrotro.hrq.tribe.R;

import dagger.internal.Preconditions;

import app.ui.listener.SafeClickListener;
import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;
import ui.statusbar.StatusBarUtils;

@Route(path = "/tribe/PayCycleActivity")
public class PayCycleActivity extends BaseActivity implements PayCycleChooseView {

    public PayCycleChoosePresenter presenter;

    public View statusBarView;
    public TextView cycleView;
    public EditText priceEdit;

    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter presenter) {
        // Builds the presenter once; the argument is ignored and later calls return the same
        // instance.
        if (this.presenter == null) {
            PayCycleChoosePresenter choosePresenter = new PayCycleChoosePresenter(this);
            Preconditions.checkNotNull(choosePresenter, "Cannot return null from a non-@Nullable @Provides method");
            this.presenter = choosePresenter;
        }
        return this.presenter;
    }

    @Override
    public void showCycleName(String name) {
        // For example, the name "monthly" shows "当前付费周期: monthly".
        cycleView.setText(String.format("%s%s", "当前付费周期: ", name));
    }

    @Override
    public void initData() {
        // Loads the cycles shown by the picker dialog that the picker click opens.
        presenter.loadPayCycles();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_pay_cycle);

        statusBarView = findView(R.id.view_pay_cycle_bar);
        cycleView = (TextView) findView(R.id.tv_pay_cycle_cycle);
        priceEdit = (EditText) findView(R.id.et_pay_cycle_price);

        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                int id = v.getId();

                if (id == R.id.tv_pay_cycle_picker) {
                    presenter.showCycleDialog();
                } else if (id == R.id.iv_pay_cycle_back) {
                    PayCycleActivity.this.finish();
                } else if (id == R.id.tv_pay_cycle_next) {
                    String priceStr = priceEdit.getText().toString();
                    // Empty input only shows a toast; nothing is sent.
                    if (TextUtils.isEmpty(priceStr)) {
                        showToast("圈子付费必填");
                    } else {
                        // parseInt throws NumberFormatException for text that is not a plain
                        // decimal integer, such as "5.5", or for a value beyond int range; this
                        // handler does not catch it.
                        int price = Integer.parseInt(priceStr);
                        // Both ends are inclusive: 50 and 300 pass, while 49 and 301 show the
                        // range toast.
                        boolean isValidPrice = (price >= 50 && price <= 300);
                        if (isValidPrice) {
                            //圈子价格设置验证通过
                            presenter.createTribe(priceStr);
                        } else {
                            showToast("圈子付费应该50-300之间");
                        }
                    }
                }
            }
        }, R.id.tv_pay_cycle_picker, R.id.iv_pay_cycle_back, R.id.tv_pay_cycle_next);
    }

    /**
     * 初始化状态栏
     */
    @Override
    public void initStatusBar() {
        StatusBarUtils.setLightMode(this, false);
        StatusBarUtils.setTranslucent(this);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.transparent));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same as the join page: the placeholder is sized to the status bar height once it exists.
        if (statusBarView != null) {
            ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
            layoutParams.height = AppUtils.getStatusBarHeight(getContext());
            statusBarView.setLayoutParams(layoutParams);
        }
    }
}
