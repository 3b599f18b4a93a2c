/*
 * Clickable span styled by TextLinkSpan's default color without underline; its click handler does
 * nothing.
 */
package app.text.spans;

import android.content.Context;
import android.view.View;

import java.lang.ref.SoftReference;

public class PlainLinkSpan extends TextLinkSpan {

    public PlainLinkSpan(Context context) {
        new SoftReference<>(context);
    }

    @Override
    public void onClick(View widget) {
    }
}
