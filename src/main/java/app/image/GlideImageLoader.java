package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Priority;

import e.c.a.g_2;
import e.c.a.p.f_2;

/**
 * Image loading implementation based on Glide.
 */
public class GlideImageLoader implements e.r.a.a.a {

    @Override
    public void a(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // Identical to the other b overload with the same signature; resize sets both width and
        // height, e.g. 200 gives 200x200.
        g_2 request = e.c.a.c_2.d(context).c();
        request.H = uri;
        request.N = true;
        request.a(((f_2) new f_2()
                        .a(resize, resize)
                        .a(placeholder))
                        .a())
                .a(imageView);
    }

    @Override
    public void b(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // Builds the same request as the a overload above, with square resize and placeholder.
        g_2 request = e.c.a.c_2.d(context).c();
        request.H = uri;
        request.N = true;
        request.a(((f_2) new f_2()
                        .a(resize, resize)
                        .a(placeholder))
                        .a())
                .a(imageView);
    }

    /**
     * Width and height are set separately and the request gets Priority.HIGH with no placeholder.
     */
    @Override
    public void a(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        g_2 request = e.c.a.c_2.d(context).e();
        request.H = uri;
        request.N = true;
        request.a(((f_2) new f_2()
                        .a(resizeX, resizeY)
                        .a(Priority.HIGH))
                        .b())
                .a(imageView);
    }

    @Override
    public void b(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // Same as the rectangular a overload, except the builder comes from d() instead of e().
        g_2 request = e.c.a.c_2.d(context).d();
        request.H = uri;
        request.N = true;
        request.a(((f_2) new f_2()
                        .a(resizeX, resizeY)
                        .a(Priority.HIGH))
                        .b())
                .a(imageView);
    }

}
