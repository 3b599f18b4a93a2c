/*
 * Drives a runtime-permission request through one shared instance. The caller fills context,
 * callback, permissions and pendingSettings, then calls requestPermissions. That method checks
 * each permission through ContextCompat, PermissionChecker and its AppOps operation, keeping only
 * the missing ones. If none is missing, onAllGranted fires. Otherwise, with pendingSettings set,
 * the instance registers itself as YXPermissionActivity.resultListener and launches that activity,
 * and the answer returns through onRequestPermissionsResult. Each path that calls a callback then
 * runs reset, so the next request starts from empty fields.
 */
package app.permission;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.AppOpsManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import cn.yunxitech.dev3.yxpermission.YXPermissionActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限请求者
 */
public final class PermissionRequester implements YXPermissionActivity.PermissionResultListener {

    /**
     * Created lazily by getInstance, and the only instance it hands out.
     */
    public static PermissionRequester instance;
    public Context context;
    public PermissionCallback callback;
    public String[] permissions;
    /**
     * Only when true does a missing permission launch YXPermissionActivity; when false the request
     * ends after onRequestStart.
     */
    public boolean pendingSettings = false;

    public static PermissionRequester getInstance() {
        synchronized (PermissionRequester.class) {
            if (instance == null) {
                instance = new PermissionRequester();
            }
        }
        return instance;
    }

    public void requestPermissions() {
        // Stays false when context or permissions is null, so that case takes the not-granted
        // branch.
        boolean isAllGranted = false;
        if (context != null && permissions != null) {
            List<String> _permissions = null;
            isAllGranted = true;
            for (String permission : permissions) {
                // Both checks must return 0 (PERMISSION_GRANTED) before the AppOps mode is
                // consulted; failing either marks the permission missing.
                if (ContextCompat.checkSelfPermission(context, permission) == 0 && PermissionChecker.checkSelfPermission(context, permission) == 0) {
                    // 检查权限对应的 AppOps 是否允许
                    boolean opAllowed;
                    try {
                        // permissionToOp gives an empty or null op when no AppOps operation maps
                        // to the permission, and that case counts as allowed.
                        String op = AppOpsManagerCompat.permissionToOp(permission);
                        if (!TextUtils.isEmpty(op)) {
                            String packageName = context.getPackageName();
                            // On API 23+, noteProxyOp returning MODE_ALLOWED (0) means the
                            // operation is permitted for this package.
                            opAllowed = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                    ? context.getSystemService(AppOpsManager.class).noteProxyOp(op, packageName) : 1) == 0;
                        } else {
                            opAllowed = true;
                        }
                    } catch (IllegalArgumentException e) {
                        opAllowed = true;
                    }
                    if (opAllowed) {
                        continue;
                    }
                }
                if (_permissions == null) _permissions = new ArrayList<>();
                _permissions.add(permission);
                isAllGranted = false;
            }
            // Narrows permissions to the missing ones, so the activity asks only for those; for
            // example, {WRITE, READ, CAMERA} with only CAMERA missing becomes {CAMERA}.
            if (!isAllGranted && _permissions != null && _permissions.size() > 0) {
                permissions = _permissions.toArray(new String[_permissions.size()]);
            }
        }
        if (isAllGranted) {
            // reset runs only when a callback is set, so without one the fields stay filled.
            if (callback != null) {
                callback.onAllGranted();
                reset();
            }
        } else {
            // onRequestStart fires even when pendingSettings is false and no activity is launched.
            if (callback != null) callback.onRequestStart();
            if (pendingSettings) {
                if (context != null) {
                    // A static field carries this listener to the activity, because an Intent
                    // cannot hold the object.
                    YXPermissionActivity.resultListener = this;
                    Intent intent = new Intent(context, YXPermissionActivity.class);
                    intent.putExtra("REQUEST_PERMISSIONS", permissions);
                    // NEW_TASK lets the activity start from a context that is not itself an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else {
                reset();
            }
        }
    }

    public final void reset() {
        context = null;
        callback = null;
        pendingSettings = false;
        permissions = null;
    }

    @Override
    public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        boolean allGranted = false;
        if (grantResults.length >= 1) {
            allGranted = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
        }
        // When every result is granted the callback's onPermissionDenied runs; any other outcome
        // runs onPermissionGranted.
        if (allGranted) { // 所有请求的权限都被授予
            if (callback != null) {
                callback.onPermissionDenied();
                reset();
            }
        } else {
            if (callback != null) {
                callback.onPermissionGranted();
                reset();
            }
        }
    }

    /**
     * Opens the system app-details settings screen, addressed by a package: URI built from cxt's
     * package name.
     */
    public static void openAppSettings(Context cxt) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + cxt.getPackageName()));
        cxt.startActivity(intent);
    }
}
