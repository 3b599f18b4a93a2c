/*
 * Turns a url into a cache key: the lowercase hex MD5 of the url's bytes, with the url's extension
 * appended after a dot when that extension is short.
 */
package app.cache;

import android.text.TextUtils;

import app.text.TextUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Builds a key from the MD5 hash of the url, keeping a short file extension if present.
 */
public class Md5KeyGenerator implements KeyGenerator {
    public String generateKey(String url) {
        String extension = "";
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        // The extension is kept only if the dot comes after the last slash and at most four
        // characters follow it. For example, "a/b.jpeg" (length 8, dot at 3, 9 > 8) keeps "jpeg",
        // but five characters fail the test.
        if (dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + 4 > url.length()) {
            extension = url.substring(dotIndex + 1, url.length());
        }

        String fileName;
        try {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII urls hash according to that
            // charset.
            byte[] urlBytes = url.getBytes();
            byte[] hash = digester.digest(urlBytes);
            StringBuffer bid = new StringBuffer();
            for (byte i : hash)
                bid.append(String.format("%02x", i));
            fileName = bid.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support MD5, so this path is treated as impossible and
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }

        // A url ending in a dot gives an empty extension and yields the bare hash.
        return TextUtils.isEmpty(extension) ? fileName : TextUtil.concat(fileName, ".", extension);
    }
}
