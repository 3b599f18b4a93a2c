/*
 * Host contract giving the details presenter a fragment manager and a title setter.
 */
package draritra.view;

import androidx.fragment.app.FragmentManager;

import app.model.ActivityHost;

public interface DrariTraHost extends ActivityHost {

    FragmentManager getHostFragmentManager();

    void setTitle(String title);
}
