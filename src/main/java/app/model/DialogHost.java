/*
 * Lets helpers show a toast, close the dialog, and reach its activity and context.
 */
package app.model;

import android.app.Activity;
import android.content.Context;

public interface DialogHost {
    void showToast(String toastText);

    void dismiss();

    Activity getActivity();

    Context getContext();

}
