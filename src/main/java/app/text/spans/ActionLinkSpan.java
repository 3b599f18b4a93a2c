/*
 * Clickable link span using TextLinkSpan's default blue, underline-free styling; its click handler
 * does nothing.
 */
package app.text.spans;

import android.content.Context;
import android.view.View;

import java.lang.ref.SoftReference;

/**
 * 动作链接
 */
public class ActionLinkSpan extends TextLinkSpan {

    public ActionLinkSpan(Context context) {
        new SoftReference<>(context);
    }

    @Override
    public void onClick(View widget) {
    }
}
