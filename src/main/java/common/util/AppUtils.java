package common.util;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import androidx.core.content.pm.PackageInfoCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.cache.disk.SpUtils;
import app.util.InstanceHolder;

import cn.net.eldarix.base.model.UserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * App-wide static helpers: the logged-in user and token, image loading, logs, sizes, the image
 * picker and the soft keyboard.
 */
public class AppUtils {

    public static final String TAG = "AppUtils";

    /**
     * Turns on the router's debug mode and the debug logs below.
     */
    public static boolean debugMode = false;

    /**
     * The logged-in user, read from SpUtils on first use. Logging out sets it to null.
     */
    public static UserInfo userInfo;

    /**
     * The stored user's token, or "" when nobody is logged in.
     */
    public static String getToken() {
        UserInfo info = getUserInfo();
        if (info == null || info.token == null) {
            return "";
        }
        return info.token;
    }

    /**
     * Null when no user is stored.
     */
    public static UserInfo getUserInfo() {
        if (userInfo == null) {
            String data = SpUtils.getInstance().prefs.getString("UserInfo", null);
            if (!TextUtils.isEmpty(data)) {
                userInfo = InstanceHolder.getInstance().fromJson(data, UserInfo.class);
            }
        }
        return userInfo;
    }

    public static void saveUserInfo(UserInfo info) {
        userInfo = info;
        SpUtils.getInstance().saveUserInfo(info);
    }

    /**
     * Loads a portrait, cropped to a circle.
     */
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    public static void log(String tag, String msg) {
        if (debugMode) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logDebug(String msg) {
        if (debugMode) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * The locale of a language tag such as "zh-CN" or "en"; the device locale when the tag names
     * no language.
     */
    public static Locale getLocale(String language) {
        Locale locale = TextUtils.isEmpty(language) ? null : Locale.forLanguageTag(language);
        if (locale == null || TextUtils.isEmpty(locale.getLanguage())) {
            return Locale.getDefault();
        }
        return locale;
    }

    public static String formatFileSize(long bytes) {
        DecimalFormat format = new DecimalFormat("0.00");
        if (bytes < 1024) {
            return bytes + "B";
        } else if (bytes < 1024 * 1024) {
            return format.format(bytes / 1024.0) + "KB";
        } else if (bytes < 1024 * 1024 * 1024) {
            return format.format(bytes / (1024.0 * 1024)) + "MB";
        }
        return format.format(bytes / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * Deletes everything inside dir; dir itself stays.
     */
    public static void deleteFiles(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteFiles(file);
            }
            file.delete();
        }
    }

    /**
     * Size of the internal cache plus the external one when storage is mounted.
     */
    public static String getCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return formatFileSize(size);
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 0 when the package cannot be found.
     */
    public static long getVersionCode(Context context) {
        try {
            return PackageInfoCompat.getLongVersionCode(
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Opens the image picker for up to maxCount images. The picked images come back to the
     * activity's onActivityResult as request 10086, as local file paths under
     * "extra_result_selection_path".
     */
    public static void selectImage(Activity activity, int maxCount) {
        ImagePickerFragment.start(activity, 10086, maxCount);
    }

    /**
     * The video picker of the publish dialog: the clip comes back as request 10087.
     */
    public static void pickMedia(Activity activity) {
        pickMedia(activity, 10087);
    }

    public static void pickMedia(Activity activity, int requestCode) {
        ImagePickerFragment.start(activity, requestCode, 1, "video/*");
    }

    public static void toggleSoftKeyboard(Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * created_at ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd HH:mm") as 刚刚 / n分钟前 / n小时前 / n天前,
     * or the date for anything older than a month. Text that does not parse is returned as is.
     */
    public static String formatTime(String createdAt) {
        if (TextUtils.isEmpty(createdAt)) {
            return "";
        }
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(createdAt);
        } catch (ParseException e) {
            return createdAt;
        }
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 30 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * Whether cached text starts with a save-time header: 13 digits, '-', the save time and a
     * space.
     */
    public static boolean hasTimestamp(byte[] data) {
        if (data == null || data.length <= 15 || data[13] != '-') {
            return false;
        }
        for (int i = 14; i < data.length; i++) {
            if (data[i] == ' ') {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    /**
     * Headless fragment that runs the system picker and hands the picked images, copied to local
     * files, back to the host activity's onActivityResult under the requester's code. It is the
     * platform's fragment, whose own result goes to it alone and not to the host as well.
     */
    public static class ImagePickerFragment extends Fragment {

        public static void start(Activity activity, int requestCode, int maxCount) {
            start(activity, requestCode, maxCount, requestCode == 10087 ? "video/*" : "image/*");
        }

        private static void start(Activity activity, int requestCode, int maxCount, String type) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(type);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
            ImagePickerFragment fragment = new ImagePickerFragment();
            Bundle args = new Bundle();
            args.putInt("requestCode", requestCode);
            args.putInt("maxCount", maxCount);
            fragment.setArguments(args);
            activity.getFragmentManager()
                    .beginTransaction()
                    .add(fragment, TAG)
                    .commitNow();
            fragment.startActivityForResult(intent, 1);
        }

        @Override
        public void onActivityResult(int code, int resultCode, Intent data) {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            int requestCode = getArguments().getInt("requestCode");
            int maxCount = getArguments().getInt("maxCount");
            ArrayList<Uri> uris = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                if (data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount() && uris.size() < maxCount; i++) {
                        uris.add(data.getClipData().getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
            }
            ArrayList<String> paths = new ArrayList<>();
            for (Uri uri : uris) {
                String path = copyToCache(activity, uri);
                if (path != null) {
                    paths.add(path);
                }
            }
            Intent result = new Intent();
            result.putParcelableArrayListExtra("extra_result_selection", uris);
            result.putStringArrayListExtra("extra_result_selection_path", paths);
            activity.getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            try {
                Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                method.setAccessible(true);
                method.invoke(activity, requestCode, resultCode, result);
            } catch (Exception e) {
                logError(TAG, e.getMessage());
            }
        }

        private static String copyToCache(Context context, Uri uri) {
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
            File dir = new File(context.getCacheDir(), "picker");
            dir.mkdirs();
            File file = new File(dir, System.nanoTime() + "." + (extension == null ? "jpg" : extension));
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
                return file.getAbsolutePath();
            } catch (Exception e) {
                logError(TAG, e.getMessage());
                return null;
            }
        }
    }
}
