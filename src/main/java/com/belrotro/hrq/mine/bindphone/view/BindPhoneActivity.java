/*
 * Screen that binds a phone number to the account. It reads the phone and SMS code fields, checks
 * that they are not empty, and hands them to BindPhonePresenter, which gets this activity as its
 * view. The presenter is created lazily in createPresenter and reused afterwards, and the click
 * handler calls it, so it must exist before any click. The verification TextView is exposed to the
 * presenter through getCodeButton.
 */
package com.belrotro.hrq.mine.bindphone.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import mine.bindphone.presenter.BindPhonePresenter;
import mine.bindphone.view.BindPhoneView;
import com.belrotro.hrq.mine.R;
import app.ui.listener.SafeClickListener;
import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;

import dagger.internal.Preconditions;

/**
 * 绑定手机
 */
@Route(path = "/mine/BindPhoneActivity")
public class BindPhoneActivity extends BaseActivity implements BindPhoneView {

    public BindPhonePresenter presenter;

    public TextView verificationView;

    public EditText phoneInput, codeInput;


    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter basePresenter) {
        // The presenter is built only on the first call; later calls return the same instance, so
        // each view keeps exactly one presenter.
        if (presenter == null) {
            BindPhonePresenter created = new BindPhonePresenter(this);
            Preconditions.checkNotNull(created, "Cannot return null from a non-@Nullable @Provides method");
            presenter = created;
        }
        return presenter;
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_bind_phone);

        verificationView = findView(R.id.tv_bind_phone_verification);

        phoneInput = findView(R.id.et_bind_phone_phone);
        codeInput = findView(R.id.et_bind_phone_verification);

        // One listener serves the three ids passed after it and branches on the clicked id.
        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                int i = view.getId();
                if (i == R.id.iv_bind_phone_back) {
                    finish();
                } else if (i == R.id.tv_bind_phone_verification) {
                    String phone = phoneInput.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        showToastRes(R.string.enter_phone_number);
                        return;
                    }
                    presenter.sendSmsCode(phone);
                } else if (i == R.id.tv_bind_phone_done) {
                    // The phone is checked before the code, so with both fields empty only the
                    // phone prompt appears and nothing is sent.
                    String phone = phoneInput.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        showToastRes(R.string.enter_phone_number);
                        return;
                    }
                    String smsCode = codeInput.getText().toString();
                    if (TextUtils.isEmpty(smsCode)) {
                        showToastRes(R.string.enter_verification_code);
                        return;
                    }
                    presenter.bindPhone(phone, smsCode);
                }
            }
        }, R.id.iv_bind_phone_back, R.id.tv_bind_phone_verification, R.id.tv_bind_phone_done);
    }

    @Override
    public void initData() {
    }

    /**
     * Returns the field set in initView, so it is null if called before initView has run.
     */
    @Override
    public TextView getCodeButton() {
        return verificationView;
    }
}
