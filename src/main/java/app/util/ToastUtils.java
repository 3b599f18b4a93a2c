/*
 * Shows custom toasts. One Toast object is kept for the process, and each call gives it a freshly
 * inflated toast_view with the message and an enter animation, placed near the bottom. show takes
 * a string resource and uses LENGTH_SHORT.
 */
package app.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.eldarix.base.R;

import java.util.ArrayList;

public class ToastUtils {

    private static Toast toast;
    private static final ArrayList<String> queue = new ArrayList<>();

    public static void show(Context context, int resId) {
        showToast(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String msg, int length) {
        if (toast == null) {
            // The application context keeps the shared Toast from holding on to an activity.
            toast = new Toast(context.getApplicationContext());
        }
        View view = View.inflate(context.getApplicationContext(), R.layout.toast_view, null);
        TextView tv = view.findViewById(R.id.toast_tv);
        tv.setText(msg);
        Animation enter = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.app_msg_in);
        view.setAnimation(enter);
        toast.setView(view);
        // The offset is in pixels, 350 above the bottom edge.
        toast.setGravity(Gravity.BOTTOM, 0, 350);
        toast.setDuration(length);
        toast.show();
    }

}
