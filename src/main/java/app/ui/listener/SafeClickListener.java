/*
 * Passes a click to onSafeClick only if more than 100 ms passed since the last accepted click; the
 * static timestamp makes that window shared by every instance.
 */
package app.ui.listener;

import android.view.View;

public abstract class SafeClickListener implements View.OnClickListener {

    public static long lastClickTime = 0L;

    public abstract void onSafeClick(View v);

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime > 100) {
            lastClickTime = now;
            onSafeClick(v);
        }
    }
}
