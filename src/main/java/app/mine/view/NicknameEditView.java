/*
 * Exposes the nickname screen's input field, list and message display to a presenter.
 */
package app.mine.view;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ActivityHost;

public interface NicknameEditView extends ActivityHost {

  EditText getInputView();

  RecyclerView getRecyclerView();

  void showMessage(String message);
}
