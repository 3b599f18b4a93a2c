/*
 * Runs a login form that takes a phone number and an SMS code. Input checks turn the login and
 * send-code buttons on or off. sendSmsCode asks the server for a code and, on err_code "200",
 * starts a 60-second countdown that locks the send button. loginWithPhone posts the phone and
 * code. On success it saves the returned user info, opens the main screen and finishes this
 * activity once the route arrives. The counting flag and countDownTimer are shared by the
 * countdown, resetSendButton and unregister, so the send button's state comes from the timer while
 * a count is running.
 */
package app.login;

import android.os.CountDownTimer;
import android.text.TextUtils;

import common.util.AppUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.UserInfo;

import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Response;

import app.R;
import app.base.presenter.DoubleBackExitPresenter;
import app.login.view.PhoneLoginForm;
import app.net.http.callback.HttpCallback;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import router.RouterFacade;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

public class PhoneLoginPresenter extends DoubleBackExitPresenter implements PhoneLoginView {

    /**
     * Set true on each tick and false in onFinish. resetSendButton returns early while it is true,
     * so input changes cannot turn the send button back on during a countdown.
     */
    public AtomicBoolean counting = new AtomicBoolean();

    /**
     * Built on the first successful send and reused by later starts. unregister cancels it and
     * sets it to null, so the next startCountdown builds a new one.
     */
    public CountDownTimer countDownTimer;

    public PhoneLoginForm form;

    public PhoneLoginPresenter(PhoneLoginForm form) {
        super(form);
        this.form = form;
    }

    public void loginWithPhone(String phone, String code) {

        // The body sends phone, code and a fixed device value "android". The request is tagged
        // with this presenter.
        RequestParams params = RouterFacade.newRequest("login");
        params.tag = this;
        params.initParams();
        params.params.put("phone", phone);
        params.initParams();
        params.params.put("code", code);
        params.initParams();
        params.params.put("device", "android");
        params.callback = new HttpCallback<BaseModel<UserInfo>>(getContext()) {
            @Override
            public void onSuccess(Response response, BaseModel<UserInfo> baseModel) {
                // Success means err_code equals the string "200". Any other code shows the
                // server's err_msg, and the user stays on this screen.
                if (TextUtils.equals("200", baseModel.getErr_code())) {
                    AppUtils.saveUserInfo(baseModel.getData());
                    goToMain();
                }else {
                    showToast(baseModel.getErr_msg());
                }
            }
        };
        HttpClient.getInstance().request(params);
    }

    public void sendSmsCode(String phone) {

        RequestParams params = RouterFacade.newRequest("sms/send");
        params.tag = this;
        params.initParams();
        params.params.put("phone", phone);
        params.callback = new HttpCallback<BaseModel>(getContext()) {
            @Override
            public void onSuccess(Response response, BaseModel baseModel) {
                if (TextUtils.equals("200", baseModel.getErr_code())) {
                    startCountdown();
                }
                // The server message is shown as a toast whether or not the send succeeded. Only
                // "200" starts the countdown.
                showToast(baseModel.getErr_msg());
            }
        };
        HttpClient.getInstance().request(params);
    }

    @Override
    public void unregister() {
        super.unregister();
        // Cancelling stops later onTick and onFinish calls from touching the form's button after
        // the presenter is unregistered.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    /**
     * finishActivity() runs inside the NavCallback passed with the route.
     */
    public final void goToMain() {
        RouterFacade.build("/app/MainActivity").postcard
                .navigation(getContext(), new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        finishActivity();
                    }
                });
    }

    /**
     * Login is enabled only when isPhoneValid passes and the code field is not empty. The
     * background shape switches to match the enabled state.
     */
    public void updateLoginButton() {
        boolean phoneValid = isPhoneValid();
        boolean codeValid = !TextUtils.isEmpty(form.getCodeInput().getText().toString());
        boolean valid = phoneValid && codeValid;
        int bg = valid ? R.drawable.shape_bg_button : R.drawable.shape_bg_button_not_allow;
        form.getLoginButton().setEnabled(valid);
        form.getLoginButton().setBackgroundResource(bg);
    }

    public void resetSendButton() {
        // While a countdown runs, the timer owns the button's text, background and enabled state,
        // so this method does nothing.
        if (counting.get()) {
            return;
        }
        boolean phoneValid = isPhoneValid();
        int bg1 = phoneValid ? R.drawable.shape_bg_button : R.drawable.shape_bg_button_not_allow;
        form.getSendCodeButton().setText(R.string.app_get_code);
        form.getSendCodeButton().setBackgroundResource(bg1);
        form.getSendCodeButton().setEnabled(phoneValid);
    }

    public void startCountdown() {
        if (countDownTimer == null) {
            // The timer counts 60,000 ms in 1,000 ms steps. Each tick shows the whole seconds
            // left, for example 45,000 ms left shows "45s".
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    form.getSendCodeButton().setEnabled(false);
                    form.getSendCodeButton().setText(String.format("%ss", millisUntilFinished / 1000));
                    form.getSendCodeButton().setBackgroundResource(R.drawable.shape_bg_button_not_allow);
                    counting.set(true);
                }
                @Override
                public void onFinish() {
                    // counting must be cleared before resetSendButton is called, or that call
                    // would return early and leave the button disabled.
                    counting.set(false);
                    resetSendButton();
                }
            };
        }
        countDownTimer.start();
    }

    public boolean isPhoneValid() {
        String phone = form.getPhoneInput().getText().toString();
        // Passes only with exactly 11 characters matching ^1[0-9]{10}$, meaning a 1 followed by
        // ten digits. "1" plus ten zeros passes. The same value starting with 2, or a number only
        // 10 digits long, fails.
        boolean result = !TextUtils.isEmpty(phone) && phone.length() == 11;
        result = result && phone.matches("^1[0-9]{10}$");
        return result;
    }
}
