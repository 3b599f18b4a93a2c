/*
 * Login screen with an agreement checkbox, phone and WeChat login buttons, and links to the policy
 * and privacy pages. It restores the agreement state from the disk cache and jumps to the main
 * screen when a token already exists. On each resume it handles a one-shot action from the route:
 * "402" shows a session-expired dialog, and "999" logs in with the passed code. Both login buttons
 * are blocked while the agreement is unchecked. Back must be pressed twice within 1.5 seconds to
 * close every activity.
 */
package com.belrotro.hrq.login.view;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import app.cache.disk.DiskCache;
import app.base.presenter.DoubleBackExitPresenter;
import app.model.BaseActivity;
import app.util.ActivityStack;
import app.ui.dialog.ios.IosDialog;
import app.ui.dialog.ios.IosDialogParams;

import com.alibaba.android.arouter.launcher.ARouter;
import app.link.WebLinkSpan;
import app.login.view.LoginBaseView;
import app.login.WxLoginPresenter;
import com.belrotro.hrq.R;

import common.util.AppUtils;

import dagger.internal.Preconditions;

@Route(path = "/app/LoginActivity")
public class LoginActivity extends BaseActivity implements LoginBaseView {

    /**
     * code and action are read in onResume and cleared there, so each value is acted on at most
     * once. onNewIntent re-injects them from the new intent.
     */
    public String code;
    public String action;
    public ImageView logoImage;
    public TextView agreementText;

    public WxLoginPresenter presenter3;//登录页的逻辑控制层
    /**
     * Defaults to accepted; initView replaces it with the cached value.
     */
    public boolean agreementAccepted = true;//协议选中
    public IosDialog dialog;

    //记录用户首次点击返回键的时间
    public long lastBackPressTime = 0L;

    /**
     * Created lazily and reused, so initData, onResume and login all call the same
     * WxLoginPresenter.
     */
    @Override
    public DoubleBackExitPresenter createPresenter(DoubleBackExitPresenter presenter) {
        if (presenter3 == null) {
            WxLoginPresenter loginPresenter = new WxLoginPresenter(this);
            Preconditions.checkNotNull(loginPresenter, "Cannot return null from a non-@Nullable @Provides method");
            presenter3 = loginPresenter;
        }
        return presenter3;
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_login);

        logoImage = findView(R.id.image);
        agreementText = findView(R.id.agreement_text);

        //统一点击事件监听器
        setClickListeners(view -> {
            switch (view.getId()) {
                case R.id.phone_login_button://手机号登录
                    login(false);
                    break;
                case R.id.wechat_login_button://微信登录
                    login(true);
                    break;
                case R.id.image://勾选协议
                    // Tapping the logo image flips acceptance and swaps its icon to match.
                    agreementAccepted = !agreementAccepted;
                    if (agreementAccepted) {
                        logoImage.setImageResource(R.mipmap.agreement_accept);
                    } else {
                        logoImage.setImageResource(R.mipmap.agreement_reject);
                    }
                    break;
            }
        }, R.id.image, R.id.phone_login_button, R.id.wechat_login_button);

        // A missing or empty cache entry counts as "1", so the agreement starts accepted on first
        // launch. Any stored value other than "1" means not accepted.
        String accepted = DiskCache.getInstance(getContext()).get("iSReadAgreement");
        accepted = TextUtils.isEmpty(accepted) ? "1" : accepted;
        agreementAccepted = TextUtils.equals(accepted, "1");
        if (agreementAccepted) {
            logoImage.setImageResource(R.mipmap.agreement_accept);
        } else {
            logoImage.setImageResource(R.mipmap.agreement_reject);
        }
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // The first press, or any press more than 1500 ms after the last hint, shows the exit
        // toast and restarts the window. A second press within 1500 ms finishes every activity on
        // the stack. Because lastBackPressTime starts at 0, the very first press always shows the
        // hint.
        if ((currentTime - lastBackPressTime) > 1500L) {
            showToastRes(R.string.exit_tip);
            lastBackPressTime = currentTime;
        } else {
            ActivityStack.getInstance().finishAll();
        }
    }

    @Override
    public void initData() {
        // A stored token means the user is already signed in, so the main screen opens. The
        // agreement text below is still built.
        if (!TextUtils.isEmpty(AppUtils.getToken())) {
            presenter3.goToMain();
        }

        // The text is built in order: lead text, policy link, middle text, privacy link. Each
        // append adds to the end.
        agreementText.setText(R.string.agreement_text1);
        // The base address comes from the hrq.server system property, with a built-in default, and
        // the page path is appended to it.
        String policyUrl = String.format("%s%s", System.getProperty("hrq.server", "https://api.service.example"), "/policy.html");
        addLink(policyUrl, getString(R.string.policy_url));
        agreementText.append(getString(R.string.agreement_text2));
        String privacyUrl = String.format("%s%s", System.getProperty("hrq.server", "https://api.service.example"), "/privacy.html");
        addLink(privacyUrl, getString(R.string.privacy_url));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed here, so it does not outlive the activity's window.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes before inject so that injection reads the new intent's extras rather
        // than those of the intent that started the activity.
        setIntent(intent);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // "402" shows a one-button session-expired dialog. Its positive listener is null, so
        // pressing OK only closes it.
        if (TextUtils.equals("402", action)) {

            IosDialogParams params = new IosDialogParams(LoginActivity.this, true);
            params.setTitle(params.getContext()
                    .getString(R.string.common_tip));
            params.setMessage(params.getContext().getString(R.string.login_info_expired));
            params.setPositiveText(params.getContext().getString(com.hyphenate.easeui.R.string.ok));
            params.setPositiveListener(null);

            dialog = new IosDialog(params);
            dialog.show();
        } else if (TextUtils.equals("999", action)) {
            // "999" logs in with the route's code only when the code is non-empty.
            if (!TextUtils.isEmpty(code)) {
                presenter3.loginByCode(code);
            }
        }

        // Clearing both makes the action one-shot, so coming back to this screen later does not
        // show the dialog again or repeat the code login.
        action = "";
        code = "";
    }

    /**
     * Wraps name in a WebLinkSpan pointing at url and appends it to the agreement text. The text
     * view needs LinkMovementMethod before the span can receive taps.
     */
    public final void addLink(String url, String name) {
        SpannableString policyUrlSpan = new SpannableString(name);
        WebLinkSpan policyWebLinkSpan = new WebLinkSpan(url, name);
        policyUrlSpan.setSpan(policyWebLinkSpan, 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.append(policyUrlSpan);
    }

    /**
     * true selects WeChat login and false phone login. Neither runs while the agreement is
     * unchecked; a toast is shown instead.
     */
    public final void login(boolean flag) {
        if (!agreementAccepted) {
            showToastRes(R.string.agreement_unaccept);
            return;
        }

        if (flag) {//微信登录
            presenter3.sendAuthRequest();
        } else {//手机号登录
            presenter3.goToPhoneLogin();
        }
    }
}
