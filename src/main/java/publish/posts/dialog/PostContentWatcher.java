/*
 * Caps the text at 5000 characters after each edit and shows the running count in the activity's
 * titleView as "length/5000".
 */
package publish.posts.dialog;

import android.text.Editable;

import app.ui.listener.SimpleTextWatcher;

import com.belrotro.hrq.tribe.publish.publishposts.view.PublishPostsActivity;

import java.util.Locale;

public class PostContentWatcher extends SimpleTextWatcher {
    public final PublishPostsActivity activity;

    public PostContentWatcher(PublishPostsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        CharSequence text = s;
        // A paste that makes 5200 characters keeps the first 5000 and writes them back into
        // contentEdit.
        if (s.length() > 5000) {
            text = s.subSequence(0, 5000);
            activity.contentEdit.setText(text);
        }
        activity.titleView.setText(String.format(Locale.CHINA,"%d/%d", text.length(), 5000));
    }
}
