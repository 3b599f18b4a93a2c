// Stand-in for Tiny (com.zxy.tiny.core), not served: decodes each source image scaled down to the size limit,
// turns it upright per its EXIF orientation, writes it as JPEG into <app cache dir>/tiny on a worker thread and
// reports on the main thread.
package com.zxy.tiny.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BatchFileCompressEngine {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private final String[] sources;
    private Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();

    public BatchFileCompressEngine(String[] sources) {
        this.sources = sources;
    }

    public BatchFileCompressEngine withOptions(Tiny.FileCompressOptions options) {
        if (options != null) this.options = options;
        return this;
    }

    public void batchCompress(final FileBatchCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                String[] out = null;
                Throwable error = null;
                try {
                    out = new String[sources.length];
                    for (int i = 0; i < sources.length; i++) out[i] = compress(sources[i], i);
                } catch (Throwable t) {
                    error = t;
                    out = null;
                }
                final boolean ok = error == null;
                final String[] result = out;
                final Throwable failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) callback.callback(ok, result, failure);
                    }
                });
            }
        });
    }

    private String compress(String source, int index) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw new IOException("Not a decodable image: " + source);
        int maxW = options.maxWidth > 0 ? options.maxWidth : 1920;
        int maxH = options.maxHeight > 0 ? options.maxHeight : 1920;
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= maxW || bounds.outHeight / (sample * 2) >= maxH) sample *= 2;
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source, decode);
        if (bitmap == null) throw new IOException("Cannot decode " + source);
        float scale = Math.min(1f, Math.min(maxW / (float) bitmap.getWidth(), maxH / (float) bitmap.getHeight()));
        Matrix matrix = new Matrix();
        if (scale < 1f) matrix.postScale(scale, scale);
        int degrees = rotation(source);
        if (degrees != 0) matrix.postRotate(degrees);
        if (!matrix.isIdentity()) {
            Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (transformed != bitmap) bitmap.recycle();
            bitmap = transformed;
        }
        File outFile = options.outfile != null && sources.length == 1 ? new File(options.outfile) : newOutputFile(index);
        File parent = outFile.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) throw new IOException("Cannot create " + parent);
        OutputStream stream = new FileOutputStream(outFile);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, stream)) throw new IOException("JPEG encoding failed");
        } finally {
            stream.close();
            bitmap.recycle();
        }
        return outFile.getAbsolutePath();
    }

    private static int rotation(String source) {
        try {
            switch (new ExifInterface(source).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90: return 90;
                case ExifInterface.ORIENTATION_ROTATE_180: return 180;
                case ExifInterface.ORIENTATION_ROTATE_270: return 270;
                default: return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private static File newOutputFile(int index) {
        // On Android java.io.tmpdir is the app's cache dir.
        File cache = new File(System.getProperty("java.io.tmpdir"));
        return new File(new File(cache, "tiny"), "tiny_" + System.currentTimeMillis() + "_" + index + ".jpg");
    }
}
