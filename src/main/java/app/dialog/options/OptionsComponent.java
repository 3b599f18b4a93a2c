/*
 * Host contract that adds to ActivityHost a single accessor returning a FragmentManager.
 */
package app.dialog.options;

import androidx.fragment.app.FragmentManager;

import app.model.ActivityHost;

public interface OptionsComponent extends ActivityHost {

    FragmentManager getPresenter();
}
