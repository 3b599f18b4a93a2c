// Stand-in for Qiniu's own MultipartBody (com.qiniu:qiniu-android-sdk 7.3.15, served): the SDK's copy calls
// okhttp3.internal.Util.immutableList, which OkHttp 4 (the app's) no longer has, so its form upload can't run
// here. This one holds the members the SDK's Client calls and lets OkHttp 4's own MultipartBody write the body.
package com.qiniu.android.http;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final class MultipartBody extends RequestBody {
    private final okhttp3.MultipartBody body;

    MultipartBody(okhttp3.MultipartBody body) {
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }

    public static final class Builder {
        private final okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();

        public Builder setType(MediaType type) {
            builder.setType(type);
            return this;
        }

        public Builder addFormDataPart(String name, String value) {
            builder.addFormDataPart(name, value);
            return this;
        }

        public Builder addFormDataPart(String name, String filename, RequestBody body) {
            builder.addFormDataPart(name, filename, body);
            return this;
        }

        public MultipartBody build() {
            return new MultipartBody(builder.build());
        }
    }
}
