/*
 * Base clickable span that colors link text with linkColor and turns off the underline that
 * ClickableSpan would draw.
 */
package app.text.spans;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class  TextLinkSpan extends ClickableSpan {
    public String linkColor = "#007AFF";

    public TextLinkSpan() {
    }

    public TextLinkSpan(String linkColor) {
        this.linkColor = linkColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Color.parseColor throws IllegalArgumentException if linkColor is not a recognizable
        // color string such as "#RRGGBB".
        ds.setColor(Color.parseColor(linkColor));
        ds.setUnderlineText(false);
    }
}
