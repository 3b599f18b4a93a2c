/*
 * Lets helpers show a toast and reach the hosting activity and its context.
 */
package app.model;

import android.app.Activity;
import android.content.Context;

public interface ActivityHost {
    void showToast(String toastText);

    Activity getActivity();
    Context getContext();

}
