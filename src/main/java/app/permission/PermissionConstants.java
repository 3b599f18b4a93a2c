/*
 * Holds the permission list the app requests, external storage write and read plus camera, as one
 * public static array, with runtime-permission groups assembled in a static initializer.
 */
package app.permission;

import android.os.Build;

import static android.Manifest.permission.*;

/**
 * android 权限
 */
public class PermissionConstants {

    /**
     * Public, static and non-final in its elements, so the same array instance is shared by every
     * reader.
     */
    public final static String[] PERMISSIONS = { WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA };

    static {
        String[] installPackages = { REQUEST_INSTALL_PACKAGES };
        // The category arrays below are built only on API 23 (M) and later, where dangerous
        // permissions are granted at run time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] calendar = { READ_CALENDAR, WRITE_CALENDAR };
            String[] camera = { CAMERA };
            String[] contacts = { READ_CONTACTS, WRITE_CONTACTS, GET_ACCOUNTS };
            String[] location = { ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION };
            String[] microphone = { RECORD_AUDIO };
            String[] phone = { READ_PHONE_STATE, CALL_PHONE, READ_CALL_LOG, WRITE_CALL_LOG,
                    USE_SIP, PROCESS_OUTGOING_CALLS };
            String[] sensors = { BODY_SENSORS };
            String[] sms = { SEND_SMS, RECEIVE_SMS, READ_SMS, RECEIVE_WAP_PUSH, RECEIVE_MMS };
            String[] storage = { READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE };
        }
    }

}
