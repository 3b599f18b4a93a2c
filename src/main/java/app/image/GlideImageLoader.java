/*
 * Implements Matisse's ImageEngine with Glide, building one request per call and loading it into
 * the given ImageView. Thumbnail methods decode a bitmap, size it to a square and center-crop it,
 * showing the placeholder meanwhile. Full-image methods load a drawable or GIF sized resizeX by
 * resizeY, fit-centred, at high priority.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * Image loading implementation based on Glide.
 */
public class GlideImageLoader implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // Identical to loadGifThumbnail, which has the same signature; resize sets both width and
        // height, e.g. 200 gives 200x200.
        RequestBuilder<?> request = Glide.with(context).asBitmap().load(uri);
        // centerCrop scales the bitmap to cover the square and trims the overflow, so thumbnails
        // of any aspect ratio fill their cell.
        request.apply(((RequestOptions) new RequestOptions()
                        .override(resize, resize)
                        .placeholder(placeholder))
                        .centerCrop())
                .into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // Builds the same request as loadThumbnail above, with square resize and placeholder.
        RequestBuilder<?> request = Glide.with(context).asBitmap().load(uri);
        request.apply(((RequestOptions) new RequestOptions()
                        .override(resize, resize)
                        .placeholder(placeholder))
                        .centerCrop())
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // asDrawable lets Glide pick the drawable type the source decodes to.
        RequestBuilder<?> request = Glide.with(context).asDrawable().load(uri);
        // fitCenter scales the image to lie within resizeX by resizeY keeping its aspect ratio,
        // unlike the thumbnails' centerCrop, which fills the square and trims the overflow.
        request.apply(((RequestOptions) new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH))
                        .fitCenter())
                .into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // Same as loadImage, except the builder comes from asGif() instead of asDrawable().
        RequestBuilder<?> request = Glide.with(context).asGif().load(uri);
        request.apply(((RequestOptions) new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH))
                        .fitCenter())
                .into(imageView);
    }

    /**
     * Returning true tells Matisse this engine can show animated GIFs, which loadGifImage loads
     * through asGif.
     */
    @Override
    public boolean supportAnimatedGif() {
        return true;
    }

}
