package app.net.download;

import app.version.update.DownloadErrorCallback;
import app.version.update.VersionDialog;

import m.e_2;
import m.i_2;
import m.v;

/**
 * Counts the bytes read from the wrapped source and posts progress to the download dialog on each
 * read.
 */
public class ProgressSource extends i_2 {
    public long bytesRead = 0;
    public final ProgressResponseBody body;

    public ProgressSource(ProgressResponseBody responseBody, v delegate) {
        super(delegate);
        body = responseBody;
    }

    @Override
    public long a(e_2 sunk, long byteCount) {
        long bytesReadOnce = super.a(sunk, byteCount);//读了多少
        // -1 marks end of stream. It counts as zero, so bytesRead stays a byte total.
        bytesRead += bytesReadOnce == -1 ? 0 : bytesReadOnce;
        // A post follows every read, the final -1 included. The dialog is created on first use and
        // shown each time. For example, bytesRead 512 against e() of 2048 gives 25.
        body.handler.post(new Runnable() {
            @Override
            public void run() {
                // 读取完的读取进度 = 已经读取的总内容长度/整个内容长度
                int progress = (int) (bytesRead * 1.F / body.responseBody.e() * 100);
                // 回调
                DownloadErrorCallback callback = (DownloadErrorCallback) body.listener;
                // The listener must be a DownloadErrorCallback, or this cast fails on the main
                // thread.
                VersionDialog versionDialog = callback.versionDialog;
                if (versionDialog.downloadDialog == null) {
                    versionDialog.downloadDialog = new DownloadDialog(versionDialog.context, versionDialog.cancelable);
                }
                callback.versionDialog.downloadDialog.show();
                DownloadDialog dialog = callback.versionDialog.downloadDialog;
                dialog.progressBar.setProgress(progress);
                dialog.progressText.setText(progress + "%");
                c.u.v.b(callback.versionDialog.tag, "已下载:" + progress);
            }
        });
        return bytesReadOnce;
    }
}
