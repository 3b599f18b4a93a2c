/*
 * Phone-number login form. The user types a number and an SMS code, requests a code, and submits.
 * PhoneLoginPresenter reads the fields and updates the buttons through the PhoneLoginForm getters.
 * A single text watcher on both fields asks the presenter to refresh the send and login buttons
 * after each edit. The same two calls run once in initData to set the buttons' starting state.
 */
package com.belrotro.hrq.login.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.listener.SafeClickListener;
import app.ui.listener.SimpleTextWatcher;
import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;

import app.login.view.PhoneLoginForm;
import app.login.PhoneLoginPresenter;
import com.belrotro.hrq.R;

import dagger.internal.Preconditions;

@Route(path = "/app/PhoneLoginActivity")
public class PhoneLoginActivity extends BaseActivity implements PhoneLoginForm {

    public EditText phoneEdit, codeEdit;
    public TextView sendCodeButton, loginButton;

    /**
     * Created lazily in createPresenter and reused, so the watcher, the click handler and the
     * getters all talk to the same presenter.
     */
    public PhoneLoginPresenter presenter4;

    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter presenter) {
        if (presenter4 == null) {
            PhoneLoginPresenter phonePresenter = new PhoneLoginPresenter(this);
            Preconditions.checkNotNull(phonePresenter, "Cannot return null from a non-@Nullable @Provides method");
            presenter4 = phonePresenter;
        }

        return presenter4;
    }


    @Override
    public void initView() {
        setContentView(R.layout.activity_phone_login);

        sendCodeButton = findView(R.id.send_code_button);
        phoneEdit = findView(R.id.phone_edit_id);
        codeEdit = findView(R.id.code_edit_id);
        loginButton = findView(R.id.login_button);

        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(final View v) {
                switch (v.getId()) {
                    case R.id.send_code_button:
                        sendSMS();
                        break;
                    case R.id.login_button:
                        // Unlike sendSMS, this step runs no local check; the phone and code go to
                        // the presenter exactly as typed.
                        String phone = phoneEdit.getText().toString();
                        String code = codeEdit.getText().toString();
                        presenter4.loginWithPhone(phone, code);
                        break;
                    case R.id.back_button:
                        finish();
                        break;
                }
            }
        }, R.id.send_code_button, R.id.login_button, R.id.back_button);
    }

    @Override
    public void initData() {
        // One watcher serves both fields, so an edit to either one re-evaluates both buttons.
        SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(final Editable s) {
                presenter4.resetSendButton();
                presenter4.updateLoginButton();
            }
        };

        phoneEdit.addTextChangedListener(textWatcher);
        codeEdit.addTextChangedListener(textWatcher);
        // Runs once before any typing, so the buttons start in the state the presenter derives
        // from the empty fields.
        presenter4.resetSendButton();
        presenter4.updateLoginButton();
    }

    /**
     * Empty input gets the check_phone_null toast. Otherwise the number must be 11 digits starting
     * with 1. For example, 13800000000 sends a code, while 23800000000 or a 10-digit number gets
     * the format toast.
     */
    private void sendSMS() {
        String phone = phoneEdit.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            showToastRes(R.string.check_phone_null);
            return;
        }

        final String regex = "^1[0-9]{10}$";
        // The regex alone already requires exactly 11 digits starting with 1, so the length test
        // never rejects a number the regex would accept.
        if (phone.length() == 11 && phone.matches(regex)) {
            presenter4.sendSmsCode(phone);
        } else {
            showToast("\u624b\u673a\u53f7\u7801\u683c\u5f0f\u4e0d\u6b63\u786e");
        }
    }

    /**
     * These getters hand the views to the presenter so it can read input and enable or relabel the
     * buttons itself.
     */
    @Override
    public EditText getPhoneInput() {
        return phoneEdit;
    }

    @Override
    public EditText getCodeInput() {
        return codeEdit;
    }

    @Override
    public TextView getSendCodeButton() {
        return sendCodeButton;
    }

    @Override
    public TextView getLoginButton() {
        return loginButton;
    }
}
