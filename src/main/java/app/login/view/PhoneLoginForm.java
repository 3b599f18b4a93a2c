/*
 * The inputs and buttons PhoneLoginPresenter reads and updates: the phone and code fields, plus
 * the login and send-code buttons.
 */
package app.login.view;

import android.widget.EditText;
import android.widget.TextView;

import app.model.ActivityHost;

public interface PhoneLoginForm extends ActivityHost {
    EditText getPhoneInput();

    EditText getCodeInput();

    TextView getLoginButton();

    TextView getSendCodeButton();
}
