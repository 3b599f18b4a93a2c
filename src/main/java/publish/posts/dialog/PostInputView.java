/*
 * Marker type with no members of its own; PostEditDialog implements it as its DialogHost.
 */
package publish.posts.dialog;

import app.model.DialogHost;

public interface PostInputView extends DialogHost {
}
