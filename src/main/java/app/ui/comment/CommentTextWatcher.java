/*
 * Caps the comment input at 1000 characters, marks the send button selected while text is present,
 * and shows the count as "n/1000".
 */
package app.ui.comment;

import android.text.Editable;
import android.text.TextUtils;

import app.ui.listener.SimpleTextWatcher;

import java.util.Locale;

public class CommentTextWatcher extends SimpleTextWatcher {

    private final CommentDialog dialog;

    public CommentTextWatcher(CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void afterTextChanged(Editable s) {
        CharSequence text = s;
        dialog.sendView.setSelected(!TextUtils.isEmpty(s));
        // Trimming calls setText, which runs this watcher again with exactly 1000 characters, so
        // the counter ends at 1000/1000.
        if (s.length() > 1000) {
            text = s.subSequence(0, 1000);
            dialog.input.setText(text);
        }
        String index = String.format(Locale.CHINA, "%d/%d", text.length(), 1000);
        dialog.indexView.setText(index);
    }
}
