/*
 * Lets helpers show a toast and reach a fragment's activity and context.
 */
package app.model;

import android.app.Activity;
import android.content.Context;

public interface FragmentHost {

    void showToast(String toastText);

    Activity getActivity();

    Context getContext();

}
