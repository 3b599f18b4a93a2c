package app.image;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

import app.permission.PermissionCallback;
import app.permission.PermissionRequester;

import c.b.a.k_2;
import c.u.v;

import cn.com.eldarix.base.R;

/**
 * Permission callback that passes the stored request code through to v.a.
 */
public final class StoragePermissionHandler implements PermissionCallback {

    public final Activity activity;
    public final int requestCode;

    public StoragePermissionHandler(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onPermissionGranted() {
        // Shows the read/write tips dialog whose only button opens this app's settings page.
        k_2.a builder = new k_2.a(activity);
        AlertController.b params = builder.a;
        params.f = params.a.getText(R.string.tips);
        params.h = params.a.getText(R.string.read_write_permission_tips);
        builder.a(R.string.go_setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PermissionRequester.openAppSettings(activity);
            }
        });
        builder.a()
                .show();
    }

    /**
     * Denied and all-granted both end in the same call with requestCode.
     */
    @Override
    public void onPermissionDenied() {
        v.a(activity, requestCode);
    }

    @Override
    public void onAllGranted() {
        v.a(activity, requestCode);
    }

    @Override
    public void onRequestStart() {

    }
}
