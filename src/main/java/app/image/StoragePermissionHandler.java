/*
 * Permission callback tied to one activity and request code: onPermissionGranted shows a tips
 * dialog whose single button opens the app's settings through PermissionRequester, and both
 * onPermissionDenied and onAllGranted call AppUtils.pickMedia with the stored request code.
 * onRequestStart is empty.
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
 * Permission callback that passes the stored request code through to pickMedia.
 */
public final class StoragePermissionHandler implements PermissionCallback {

    public final Activity activity;
    /**
     * Passed unchanged to AppUtils.pickMedia; this class neither reads nor alters it otherwise.
     */
    public final int requestCode;

    public StoragePermissionHandler(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onPermissionGranted() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.tips);
        builder.setMessage(R.string.read_write_permission_tips);
        // The listener captures the activity field; the button goes to settings without checking
        // the permission again.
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
        AppUtils.pickMedia(activity, requestCode);
    }

    @Override
    public void onAllGranted() {
        AppUtils.pickMedia(activity, requestCode);
    }

    @Override
    public void onRequestStart() {

    }
}
