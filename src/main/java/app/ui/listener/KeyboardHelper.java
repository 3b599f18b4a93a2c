package app.ui.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes, judged by how much of the activity's window it
 * covers.
 */
public class KeyboardHelper {

    public Activity activity;

    public boolean keyboardShown = false;

    public KeyboardHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * The listener hears only changes: shown after more than a quarter of the screen got covered,
     * hidden once it is uncovered again.
     */
    public void setKeyboardVisibilityListener(final KeyboardListener listener) {
        final View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visibleFrame = new Rect();
                rootView.getWindowVisibleDisplayFrame(visibleFrame);
                int screenHeight = rootView.getRootView().getHeight();
                boolean shown = screenHeight - visibleFrame.bottom > screenHeight / 4;
                if (shown == keyboardShown) {
                    return;
                }
                keyboardShown = shown;
                if (shown) {
                    listener.onKeyboardShown();
                } else {
                    listener.onKeyboardHidden();
                }
            }
        });
    }

    public interface KeyboardListener {
        void onKeyboardShown();

        void onKeyboardHidden();
    }
}
