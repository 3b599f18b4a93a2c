/*
 * Empty interface that only extends ActivityHost, declaring no members.
 */
package publish.video.view;

import app.model.ActivityHost;

public interface PublishVideoBase extends ActivityHost {

}
