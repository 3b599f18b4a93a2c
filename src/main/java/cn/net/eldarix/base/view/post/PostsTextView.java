/*
 * Read-only text view for post content that appends inline image icons and marks ranges of its
 * current text as clickable link spans. Each method builds spanned text and appends or replaces
 * the shown text with it. The link methods switch on LinkMovementMethod so taps reach the spans.
 */
package cn.net.eldarix.base.view.post;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import app.text.spans.ActionLinkSpan;
import app.text.spans.ImageCenteredSpan;
import app.text.spans.PlainLinkSpan;

/**
 *  一些帖子信息专用的TextView
 *  主要设置一些：
 *  1.图片显示
 *  2.链接点击事件
 *
 */
public class PostsTextView extends androidx.appcompat.widget.AppCompatTextView  {

    public PostsTextView(Context context) {
        super(context);
    }

    public PostsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 1.设置图片
     */
    public void addTagIcon(int... imgs) {
        // Each resource id appends one image; a null array adds nothing.
        if(imgs!=null){

            for (int i = 0; i < imgs.length; i++) {
                Drawable drawable = ContextCompat.getDrawable(getContext(),imgs[i]);
                // The bounds are set to the intrinsic size so the span has a size to draw and
                // measure with.
                drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
                ImageCenteredSpan imageCenteredSpan = new ImageCenteredSpan(drawable);
                SpannableString spannableString = new SpannableString("icon ");
                // The image covers only the four chars of "icon", leaving the trailing space as a
                // gap after each icon.
                spannableString.setSpan(imageCenteredSpan,0,4,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                append(spannableString);
            }

        }
    }

    /**
     * 2.设置一些点击事件
     */
    public void applyLinkSpan(int start,int end) {
        // Rebuilt from the current text, so existing spans are copied and text set later is not
        // covered. start and end must lie within the text length.
        SpannableString spannableString = new SpannableString(getText());
        ActionLinkSpan actionLinkSpan = new ActionLinkSpan(getContext());
        spannableString.setSpan(actionLinkSpan,start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without this movement method, touches are not dispatched to clickable spans.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(spannableString);
    }

    /**
     * 2.设置一些点击事件
     */
    public void applyClickSpan(int start,int end) {
        SpannableString spannableString = new SpannableString(getText());
        PlainLinkSpan plainLinkSpan = new PlainLinkSpan(getContext());
        spannableString.setSpan(plainLinkSpan,start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(spannableString);
    }

}
