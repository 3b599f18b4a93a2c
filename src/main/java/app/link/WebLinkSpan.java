/*
 * Makes a span that, when tapped, opens the "/app/WebActivity" route with its url and title as
 * extras. The span is drawn in its link color with no underline.
 */
package app.link;

import android.graphics.Color;
import android.text.TextPaint;
import android.view.View;

import app.route.Router;
import app.text.spans.TextLinkSpan;

import com.alibaba.android.arouter.facade.Postcard;

public class WebLinkSpan extends TextLinkSpan {

    public String url;
    public String title;

    public WebLinkSpan(String url, String title) {
        super("#F67814");
        this.url = url;
        this.title = title;
    }

    @Override
    public void onClick(View widget) {
        // The postcard is taken from the builder after the prepare() calls and is then filled and
        // sent. The extras use the exact keys "Constant" for the url and "Title" for the title.
        Router.PostcardBuilder builder = Router.getInstance().newPostcard("/app/WebActivity");
        builder.prepare();
        builder.prepare();
        Postcard postcard = builder.postcard;
        postcard.withString("Constant", url);
        postcard.withString("Title", title);
        postcard.navigation();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // linkColor must hold a valid color string.
        ds.setColor(Color.parseColor(linkColor));
        // With the underline turned off, only the color marks the text as a link.
        ds.setUnderlineText(false);
    }
}
