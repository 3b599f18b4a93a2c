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
 * Same as StoragePermissionHandler, but v.a gets only the activity and no request code.
 */
public final class SettingsPermissionHandler implements PermissionCallback {

    public final Activity activity;

    public SettingsPermissionHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        // Builds the tips dialog whose only button opens this app's settings page.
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

    @Override
    public void onPermissionDenied() {
        // Denied and all-granted both make the same single-argument call.
        v.a(activity);
    }

    @Override
    public void onAllGranted() {
        v.a(activity);
    }

    @Override
    public void onRequestStart() {

    }
}
