/*
 * Permission callback for media picking: onPermissionGranted shows a tips dialog whose button
 * opens the app's settings screen through PermissionRequester, while onPermissionDenied and
 * onAllGranted both call AppUtils.pickMedia with the activity alone. onRequestStart does nothing.
 */
package app.image;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.permission.PermissionCallback;
import app.permission.PermissionRequester;

import common.util.AppUtils;

import cn.com.eldarix.base.R;

/**
 * Same as StoragePermissionHandler, but pickMedia gets only the activity and no request code.
 */
public final class SettingsPermissionHandler implements PermissionCallback {

    public final Activity activity;

    public SettingsPermissionHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        // The dialog sets no negative button or dismiss listener, so closing it without the button
        // does nothing further.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.tips);
        builder.setMessage(R.string.read_write_permission_tips);
        builder.setPositiveButton(R.string.go_setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PermissionRequester.openAppSettings(activity);
            }
        });
        builder.create()
                .show();
    }

    @Override
    public void onPermissionDenied() {
        AppUtils.pickMedia(activity);
    }

    @Override
    public void onAllGranted() {
        AppUtils.pickMedia(activity);
    }

    @Override
    public void onRequestStart() {

    }
}
