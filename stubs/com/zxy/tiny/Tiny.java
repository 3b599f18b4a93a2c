// Stand-in for Tiny (com.zxy.tiny), not served (the real one bundles libtiny .so): compresses images to JPEG
// files with BitmapFactory and Bitmap.compress.
package com.zxy.tiny;

import com.zxy.tiny.core.CompressEngine;

public class Tiny {

    private static final Tiny INSTANCE = new Tiny();

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public CompressEngine source(String[] paths) {
        return new CompressEngine(paths);
    }

    public static class FileCompressOptions {
        /** JPEG quality, 0-100. */
        public int quality = 76;
        /** Longest allowed width and height in px; 0 means at most 1920 px on the long side. */
        public int maxWidth;
        public int maxHeight;
        /** Output file for a single source; null gives a new file in the cache dir. */
        public String outfile;
    }
}
