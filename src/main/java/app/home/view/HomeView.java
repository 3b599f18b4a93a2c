/*
 * View contract for the home screen that adds access to its child fragment manager.
 */
package app.home.view;

import androidx.fragment.app.FragmentManager;

import app.model.FragmentHost;

public interface HomeView extends FragmentHost {

    FragmentManager getChildFragmentManager2();

}
