/*
 * Builds a multipart form POST from string parameters and image files and sends it asynchronously
 * on the shared HttpClient. The callback's wait dialog is requested first, and the response is
 * delivered through a ResponseCallback wrapping the given HttpCallback. Parameters are added
 * before files, so they come first in the body.
 */
package app.net.upload;

import app.net.request.HttpClient;
import app.net.http.callback.HttpCallback;
import app.net.http.callback.ResponseCallback;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class MultipartUploader {

    public void upload(List<File> files, Map<String, String> params, String url, HttpCallback callback) {
        callback.showWaitDialog(true);
        // A random UUID boundary makes it unlikely that any part's bytes contain the separator.
        MultipartBody.Builder parts = new MultipartBody.Builder(UUID.randomUUID().toString());
        parts.setType(MultipartBody.FORM);

        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                parts.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }

        if (files != null) {
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                // Every file is sent as image/png under a PNG name, whatever its real type.
                RequestBody fileBody = RequestBody.create(file, MediaType.get("image/png"));
                // Index 0 gives the field uploadFile[0] with filename img0.png; index 2 gives
                // uploadFile[2] and img2.png.
                String name = String.format(Locale.ENGLISH, "%s%d%s", "uploadFile[", i, "]");
                String filename = String.format(Locale.ENGLISH, "%s%d%s", "img", i, ".png");
                parts.addFormDataPart(name, filename, fileBody);
            }
        }

        // Null or empty params and files both make build() throw; the wait dialog was already
        // requested above.
        MultipartBody multipartBody = parts.build();

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.post(multipartBody);
        Request request = requestBuilder.build();
        Call call = HttpClient.getClient().newCall(request);
        call.enqueue(new ResponseCallback(callback));
    }
}
