package app.net.upload;

import app.net.request.HttpClient;
import app.net.http.callback.HttpCallback;
import app.net.http.callback.ResponseCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import l.a0;
import l.e_2;
import l.w;
import l.x;
import l.z;

import okio.ByteString;

/**
 * Builds a multipart POST from text params and image files and sends it with the callback wrapped
 * in ResponseCallback.
 */
public class MultipartUploader {

    public void upload(List<File> files, Map<String, String> params, String url, HttpCallback callback) {
        callback.showWaitDialog(true);
        // Each upload gets a fresh random UUID as its boundary, so no two requests share one.
        ByteString boundary = ByteString.Companion.c(UUID.randomUUID().toString());
        List<x.b> parts = new ArrayList<>();
        w type = x.g;
        // Throws unless the chosen type's b field equals "multipart".
        if (!"multipart".equals(type.b)) {
            throw new IllegalArgumentException("multipart != " + type);
        }

        // Params go in before files, so text fields always come first in the body.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                parts.add(x.b.c.a(entry.getKey(), entry.getValue()));
            }
        }

        if (files != null) {
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                // Every file is labelled image/png, whatever its actual content.
                a0 fileBody = a0.create(file, w.a("image/png"));
                // For i = 0 this gives field "uploadFile[0]" and filename "img0.png".
                String name = String.format(Locale.ENGLISH, "%s%d%s", "uploadFile[", i, "]");
                String filename = String.format(Locale.ENGLISH, "%s%d%s", "img", i, ".png");
                parts.add(x.b.c.a(name, filename, fileBody));
            }
        }

        // Null or empty params and files both land here; the wait dialog was already requested
        // above.
        if (parts.isEmpty()) {
            throw new IllegalStateException("Multipart body must have at least one part.");
        }
        x multipartBody = new x(boundary, type, l.g0.a.b(parts));

        z.a requestBuilder = new z.a();
        requestBuilder.b(url);
        requestBuilder.a(multipartBody);
        z request = requestBuilder.a();
        e_2 call = HttpClient.getClient().a(request);
        ((l.g0.f.e_2) call).a(new ResponseCallback(callback));
    }
}
