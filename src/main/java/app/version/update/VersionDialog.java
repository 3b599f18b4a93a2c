/*
 * Prompts for an app update. bindVersion shows the dialog and fills in the release notes and
 * version. The update button calls downloadApk, which installs a cached APK named after the
 * version if one exists, or else dismisses and starts a download. The download listener logs,
 * toasts and closes the progress dialog on failure, and DownloadSuccessTask hands the file to
 * installApk. tag, handler and downloadDialog are shared with those helper classes.
 */
package app.version.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import common.util.AppUtils;

import cn.com.eldarix.base.R;
import cn.net.eldarix.base.model.VersionModel;

import app.base.presenter.ViewPresenter;
import app.model.BaseDialog;
import app.net.download.DownloadDialog;
import app.net.download.FileDownloader;
import app.ui.listener.SafeClickListener;

import java.io.File;

/**
 * 版本提示对话框
 */
public class VersionDialog extends BaseDialog {

    public String tag = "VersionDialog";

    public VersionModel versionModel;
    public TextView contentView;
    public TextView codeView;
    /**
     * When true, back presses and touches outside can cancel the dialog; when false, both are
     * blocked.
     */
    public boolean forceUpdate;
    /**
     * Bound to the main looper so download callbacks can post UI work from other threads.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * May be null; the download callbacks check it before dismissing.
     */
    public DownloadDialog downloadDialog;

    public VersionDialog(Context context) {
        super(context, 0);
    }

    public void bindVersion(VersionModel versionModel, boolean isForce) {
        show();
        this.versionModel = versionModel;
        this.forceUpdate = isForce;
        this.setCancelable(this.forceUpdate);
        this.setCanceledOnTouchOutside(this.forceUpdate);
        String content = versionModel.getTitle();
        if (!TextUtils.isEmpty(content)) {
            // "###" markers become CRLF line breaks, so "Fix A###Fix B" shows on two lines.
            contentView.setText(content.replace("###", "\r\n"));
        }
        // The version string is shown here and also names the cached APK file.
        String code = versionModel.getMax();
        if (!TextUtils.isEmpty(code)) {
            codeView.setText(code);
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.dialog_verison);
        window.setWindowAnimations(R.style.dialog_animation_left_to_right);
        contentView = findViewById(R.id.tv_version_content);
        codeView = findViewById(R.id.tv_version_code);
        // Lets long release notes scroll inside the TextView.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        setClickListeners(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                downloadApk(VersionDialog.this);
            }
        }, R.id.tv_version_update);
    }

    @Override
    public void onBackPressed() {
        // Back is honoured only when forceUpdate is true, matching setCancelable in bindVersion.
        if (forceUpdate) {
            super.onBackPressed();
        }
    }

    public static void downloadApk(VersionDialog dialog) {
        //下载APK
        String path = dialog.getContext().getExternalFilesDir("apk").getAbsolutePath();
        File dirs = new File(path);
        if (!dirs.exists()) {
            dirs.mkdirs();
        }
        // A version of "2.3.1" maps to ".../apk/Tribe_2.3.1.apk"; if that file already exists it
        // is installed without downloading.
        File file = new File(String.format("%s/Tribe_%s.apk", path, dialog.versionModel.getMax()));
        AppUtils.log(dialog.tag, file.getAbsolutePath());
        if (file.exists()) {
            dialog.installApk(file);
        } else {
            dialog.dismiss();
            // The base address comes from the hrq.server system property, or a built-in default,
            // followed by a fixed path.
            String url = System.getProperty("hrq.server", "https://3g.163.com") + "/links/4636";  //下载地址
            // Saving under the same directory and file name lets a later update find the file
            // through the exists check above.
            FileDownloader.getInstance().download(url, path, file.getName(), new DownloadErrorCallback(dialog));
        }
    }

    /**
     * 安装APK
     *
     * @param apkFile 安装包路径
     */
    public final void installApk(File apkFile) {//调用系统安装程序
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getContext(), "com.belrotro.hrq.fileprovider", apkFile);//在AndroidManifest中的android:authorities值
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        getContext().startActivity(intent);
    }

    @Override
    public ViewPresenter createPresenter() {
        // Returns no presenter, because this dialog does its work directly.
        return null;
    }
}
