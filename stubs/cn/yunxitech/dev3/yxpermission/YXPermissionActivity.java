// Stand-in for YXPermission (cn.yunxitech.dev3.yxpermission), not served anywhere: an Activity
// that requests the permissions in the "REQUEST_PERMISSIONS" extra, hands the result to resultListener and
// finishes.
package cn.yunxitech.dev3.yxpermission;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

/**
 * resultListener is cleared before its one call; with no permissions or below API 23 current
 * grants are reported without a dialog, and a recreated activity does not ask again.
 */
public class YXPermissionActivity extends Activity {

    public static final String REQUEST_PERMISSIONS = "REQUEST_PERMISSIONS";
    private static final int REQUEST_CODE = 0x5958;

    public static PermissionResultListener resultListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(REQUEST_PERMISSIONS);
        if (permissions == null) permissions = new String[0];
        if (savedInstanceState != null) return; // the request is already on screen
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissions.length > 0) {
            requestPermissions(permissions, REQUEST_CODE);
        } else {
            int[] results = new int[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                results[i] = checkCallingOrSelfPermission(permissions[i]);
            }
            deliver(permissions, results);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE) deliver(permissions, grantResults);
    }

    private void deliver(String[] permissions, int[] grantResults) {
        PermissionResultListener listener = resultListener;
        resultListener = null;
        if (listener != null) listener.onRequestPermissionsResult(permissions, grantResults);
        finish();
        overridePendingTransition(0, 0);
    }

    public interface PermissionResultListener {
        void onRequestPermissionsResult(String[] permissions, int[] grantResults);
    }
}
