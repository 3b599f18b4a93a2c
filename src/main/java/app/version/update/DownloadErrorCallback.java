/*
 * Download listener for VersionDialog that reports a failed download: it logs the error, shows a
 * toast and closes the progress dialog.
 */
package app.version.update;

import android.widget.Toast;
import common.util.AppUtils;

import app.net.download.FileDownloader;
import app.util.ToastUtils;

public class DownloadErrorCallback implements FileDownloader.DownloadListener {
    public final VersionDialog dialog;

    public DownloadErrorCallback(VersionDialog dialog) {
        this.dialog = dialog;
    }

    public void onError(final Exception exception) {
        // Posting to the dialog's main-looper handler keeps the toast and the dismiss on the UI
        // thread, whatever thread calls onError.
        dialog.handler.post(new Runnable() {
            @Override
            public void run() {
                AppUtils.log(dialog.tag, "下载未完成");
                AppUtils.log(dialog.tag, exception.getMessage());
                ToastUtils.showToast(dialog.getContext(), "下载未完成", Toast.LENGTH_SHORT);
                // downloadDialog may be null, so the dismiss is guarded.
                if (dialog.downloadDialog != null) {
                    dialog.downloadDialog.dismiss();
                }
            }
        });
    }
}
