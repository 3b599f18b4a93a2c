/*
 * Wraps an OkHttp response body so that reading its content goes through a ProgressSource. The
 * length and content type pass straight through to the wrapped body.
 */
package app.net.download;

import android.os.Handler;
import android.os.Looper;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public class ProgressResponseBody extends ResponseBody {

    /**
     * Main-looper handler that ProgressSource uses to post UI updates from the reading thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    //实际的待包装响应体
    public ResponseBody responseBody;
    //进度回调接口
    public FileDownloader.DownloadListener listener;
    //包装完成的BufferedSource
    public BufferedSource bufferedSource;

    //构造函数，赋值
    public ProgressResponseBody(ResponseBody responseBody, FileDownloader.DownloadListener progressListener) {
        this.responseBody = responseBody;
        this.listener = progressListener;
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The source is wrapped once and cached, so repeated source() calls share one
        // ProgressSource and its running byte count.
        if (bufferedSource == null) {
            BufferedSource source = responseBody.source();
            bufferedSource = Okio.buffer(new ProgressSource(this, source));
        }
        return bufferedSource;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }
}
