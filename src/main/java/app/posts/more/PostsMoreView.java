/*
 * Marker view type for PostsMoreDialog, adding nothing beyond DialogHost.
 */
package app.posts.more;

import app.model.DialogHost;

public interface PostsMoreView extends DialogHost {

}
