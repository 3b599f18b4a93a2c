/*
 * Empty ResultBase subtype, posted on EventBus when a download is cancelled.
 */
package app.net.download;

import app.result.model.ResultBase;

public class DownloadDialogBase extends ResultBase {


}
