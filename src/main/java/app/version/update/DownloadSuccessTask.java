/*
 * Task for a finished download: logs, closes the owning VersionDialog's progress dialog if
 * present, then hands the APK to installApk.
 */
package app.version.update;

import common.util.AppUtils;

import java.io.File;

public class DownloadSuccessTask implements Runnable {
    public final DownloadErrorCallback owner;
    public final File apkFile;

    public DownloadSuccessTask(DownloadErrorCallback owner, File apkFile) {
        this.owner = owner;
        this.apkFile = apkFile;
    }

    @Override
    public void run() {
        AppUtils.log(owner.dialog.tag, "------下载成功");
        if (owner.dialog.downloadDialog != null) {
            owner.dialog.downloadDialog.dismiss();
        }
        // Opens the system installer for the downloaded file, using the same path that downloadApk
        // checks.
        owner.dialog.installApk(apkFile);
    }
}
