/*
 * Counts the bytes read from a response body. After each read, it posts a runnable to the main
 * looper that turns the running total into a percentage and shows it in the version dialog's
 * DownloadDialog, creating that dialog first if needed.
 */
package app.net.download;

import app.version.update.DownloadErrorCallback;
import app.version.update.VersionDialog;

import common.util.AppUtils;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public class ProgressSource extends ForwardingSource {
    /**
     * Running total across all reads; it is written on the reading thread and read inside the
     * posted runnables.
     */
    public long bytesRead = 0;
    public final ProgressResponseBody body;

    public ProgressSource(ProgressResponseBody responseBody, Source delegate) {
        super(delegate);
        body = responseBody;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesReadOnce = super.read(sink, byteCount);//读了多少
        // A read of -1 marks the end of the stream, so it adds nothing to the total.
        bytesRead += bytesReadOnce == -1 ? 0 : bytesReadOnce;
        // A post follows every read, the final -1 included. The dialog is created on first use and
        // shown each time. For example, bytesRead 512 against contentLength() of 2048 gives 25.
        body.handler.post(new Runnable() {
            @Override
            public void run() {
                // 读取完的读取进度 = 已经读取的总内容长度/整个内容长度
                long contentLength = body.responseBody.contentLength();
                // The float division keeps small ratios from truncating to zero before the
                // multiply. The runnable reads bytesRead when it runs, so it may show a later
                // total than the read that posted it.
                int progress = contentLength > 0 ? (int) (bytesRead * 1.F / contentLength * 100) : 0;
                // 回调
                DownloadErrorCallback callback = (DownloadErrorCallback) body.listener;
                VersionDialog versionDialog = callback.dialog;
                if (versionDialog.downloadDialog == null) {
                    versionDialog.downloadDialog = new DownloadDialog(versionDialog.context, versionDialog.forceUpdate);
                }
                callback.dialog.downloadDialog.show();
                DownloadDialog dialog = callback.dialog.downloadDialog;
                dialog.progressBar.setProgress(progress);
                dialog.progressText.setText(progress + "%");
                AppUtils.log(callback.dialog.tag, "已下载:" + progress);
            }
        });
        return bytesReadOnce;
    }
}
