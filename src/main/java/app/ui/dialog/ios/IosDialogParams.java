/*
 * Holds what IosDialog reads when it builds its views: the context, texts, cancelability, whether
 * to hide the negative button, and the two button callbacks. Values must be set, through the
 * setters or the public fields, before the dialog's onCreate runs, because they are copied into
 * the views only there.
 */
package app.ui.dialog.ios;

import android.content.Context;

public class IosDialogParams {
    public Context context;

    public String title;
    public String message;

    public String negativeText;
    public String positiveText;

    /**
     * Defaults to true, and there is no setter, so only direct field access changes it.
     */
    public boolean cancelable = true;
    public boolean hideNegative;

    public IosDialog.ButtonListener negativeListener;
    public IosDialog.ButtonListener positiveListener;

    /**
     * hideNegative is fixed here because no setter exists for it. Listeners left null are allowed
     * and make their button only dismiss the dialog.
     */
    public IosDialogParams(Context context, boolean hideNegative) {
        this.context = context;
        this.hideNegative = hideNegative;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
    }

    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }

    public void setNegativeListener(IosDialog.ButtonListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    public void setPositiveListener(IosDialog.ButtonListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public String getNegativeText() {
        return negativeText;
    }

    public boolean isHideNegative() {
        return hideNegative;
    }

    public IosDialog.ButtonListener getPositiveListener() {
        return positiveListener;
    }

    public IosDialog.ButtonListener getNegativeListener() {
        return negativeListener;
    }

    public Context getContext() {
        return context;
    }

    public boolean isCancelable() {
        return cancelable;
    }
}
