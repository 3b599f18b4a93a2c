/*
 * Marker type with no members of its own; PostWayDialog implements it as its DialogHost.
 */
package publish.posts.dialog;

import app.model.DialogHost;

public interface PostWayView extends DialogHost {
}
