package app.version.update;

import c.u.v;

import app.net.download.FileDownloader;
import app.util.ToastUtils;

public class DownloadErrorCallback implements FileDownloader.DownloadListener {
    public final VersionDialog dialog;

    public DownloadErrorCallback(VersionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError(final Exception exception) {
        dialog.handler.post(new Runnable() {
            @Override
            public void run() {
                v.b(dialog.tag, "下载未完成");
                v.b(dialog.tag, exception.getMessage());
                ToastUtils.showToast(dialog.getContext(), "下载未完成", 0);
                if (dialog.downloadDialog != null) {
                    dialog.downloadDialog.dismiss();
                }
            }
        });
    }
}
