/*
 * Marker view type for the non-member post screen; adds nothing beyond FragmentHost.
 */
package draritra.view;

import app.model.FragmentHost;

public interface NotJoinPostsView extends FragmentHost {
}
