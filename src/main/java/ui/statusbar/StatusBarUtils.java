/*
 * Adjusts an activity's status bar through its window flags and the decor view's system UI
 * visibility bits: one method switches between dark and light icons, the other lets the content
 * draw behind a transparent bar. Both read the current visibility bits and add or remove their
 * own, so bits that some other code has set survive the call.
 */
package ui.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers working on the activity's window flags.
 */
public class StatusBarUtils {

    /**
     * Light mode draws dark status bar icons (API 23+); otherwise they are light.
     */
    public static void setLightMode(Activity activity, boolean isLight) {
        // The light-status-bar flag only exists from API 23, so on older releases the call does
        // nothing and the icons keep their default look.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // Read, change, write back: a plain set would clear the layout flags that setTranslucent
        // adds to the same value.
        int flags = decorView.getSystemUiVisibility();
        if (isLight) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Lays the content out under a transparent status bar.
     */
    public static void setTranslucent(Activity activity) {
        Window window = activity.getWindow();
        // On Lollipop and later the translucent flag is cleared and the
        // draws-system-bar-backgrounds flag is added, because setStatusBarColor only takes effect
        // under those two conditions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            // LAYOUT_FULLSCREEN puts the content under the bar, and LAYOUT_STABLE keeps the insets
            // from changing when bars show or hide.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            // Before Lollipop there is no status bar colour to set, so the translucent flag alone
            // lets the content extend under the bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
