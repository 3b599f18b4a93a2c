/*
 * Marker interface that adds nothing to DialogHost; DownloadDialog implements it.
 */
package app.net.download;

import app.model.DialogHost;

public interface ProgressCallback extends DialogHost {

}
