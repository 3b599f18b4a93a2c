/*
 * Sends a verification code and then binds the phone number to the signed-in user. sendSmsCode
 * requests a code, and when the server answers with code 200 it starts a 60-second countdown on
 * the view's code button. bindPhone submits the stored token with the phone and code; on 200 it
 * writes the phone into the cached user info and saves it. Both requests carry this presenter as
 * their tag and go through the shared HttpClient. The countdown timer is created on first use,
 * reused by later sends, and cancelled and dropped in unregister.
 */
package mine.bindphone.presenter;

import android.os.CountDownTimer;
import android.text.TextUtils;

import common.util.AppUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.UserInfo;
import app.base.presenter.DoubleBackExitPresenter;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.net.http.callback.HttpCallback;

import com.belrotro.hrq.mine.R;
import mine.bindphone.view.BindPhoneView;

import okhttp3.Response;

import router.RouterFacade;

public class BindPhonePresenter extends DoubleBackExitPresenter implements BindPhoneContract {
    public BindPhoneView view;
    /**
     * Stays null until the first successful code send and is set back to null by unregister.
     */
    public CountDownTimer countDownTimer;

    public BindPhonePresenter(BindPhoneView view) {
        super(view);
        this.view = view;
    }

    /**
     * On code 200 the user's phone is updated and stored; on any other code the server message is
     * toasted and nothing changes locally.
     */
    public void bindPhone(String phone, String code) {
        RequestParams params = RouterFacade.newRequest("bindingPhone");
        params.tag = this;
        String token = AppUtils.getToken();

        params.initParams();
        params.params.put("token", token);
        params.initParams();
        params.params.put("phone", phone);
        params.initParams();
        params.params.put("code", code);

        params.callback = new HttpCallback<BaseModel<UserInfo>>(getContext()) {
            @Override
            public void onSuccess(Response response, BaseModel<UserInfo> data) {
                if (TextUtils.equals("200", data.getErr_code())) {
                    // Only the stored user info changes here; nothing on screen is updated after a
                    // successful bind.
                    AppUtils.getUserInfo().setPhone(phone);
                    AppUtils.saveUserInfo(AppUtils.getUserInfo());
                } else {
                    showToast(data.getErr_msg());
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
            public void onSuccess(Response response, BaseModel data) {
                // Only a 200 code starts the countdown, so after a failed send the button stays as
                // it was and the user can try again at once.
                if (TextUtils.equals("200", data.getErr_code())) {
                    startCountdown();
                }
                // The server message is toasted whether or not the send succeeded.
                showToast(data.getErr_msg());
            }
        };

        HttpClient.getInstance().request(params);
    }

    @Override
    public void unregister() {
        super.unregister();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Clearing the field makes the next startCountdown build a new timer instead of reusing
        // the cancelled one.
        countDownTimer = null;
    }

    public void startCountdown() {
        if (countDownTimer == null) {
            // Runs 60,000 ms with a tick every 1,000 ms. The label uses integer division, so
            // 42,500 ms left shows "42s".
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    view.getCodeButton().setEnabled(false);
                    view.getCodeButton().setText(String.format("%ss", millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    view.getCodeButton().setText(R.string.get_verification);
                    view.getCodeButton().setEnabled(true);
                }
            };
        }

        // When a timer already exists, the same instance is started again rather than creating a
        // second timer.
        countDownTimer.start();
    }
}
