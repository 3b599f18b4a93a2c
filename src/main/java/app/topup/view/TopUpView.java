package app.topup.view;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ActivityHost;

/**
 * Top-up screen: the typed amount, the preset list, and the amount labels.
 */
public interface TopUpView extends ActivityHost {

    EditText getInputView();

    RecyclerView getRecyclerView();

    void showMessage(String message);

    void showAmount(String money);
}
