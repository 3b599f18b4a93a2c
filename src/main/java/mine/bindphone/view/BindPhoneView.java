/*
 * View for phone binding; it exposes the button that the countdown relabels.
 */
package mine.bindphone.view;

import android.widget.TextView;

import app.model.ActivityHost;

public interface BindPhoneView extends ActivityHost {
    TextView getCodeButton();
}
