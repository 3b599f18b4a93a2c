package app.net.download;

import android.os.Handler;
import android.os.Looper;

import e.i.a.d.b.o.j_2;

import l.d0;
import l.w;

import m.g_2;

/**
 * Delegates to the wrapped body and replaces only the source, so reads through it report progress.
 */
public class ProgressResponseBody extends d0 {

    /**
     * Main-looper handler that ProgressSource posts progress to.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    //实际的待包装响应体
    public d0 responseBody;
    //进度回调接口
    public FileDownloader.DownloadListener listener;
    //包装完成的BufferedSource
    public g_2 bufferedSource;

    //构造函数，赋值
    public ProgressResponseBody(d0 responseBody, FileDownloader.DownloadListener progressListener) {
        this.responseBody = responseBody;
        this.listener = progressListener;
    }

    @Override
    public long e() {
        return responseBody.e();
    }

    @Override
    public g_2 g() {
        // The source is wrapped once and reused, so all readers share one stream and one bytesRead
        // counter.
        if (bufferedSource == null) {
            g_2 source = responseBody.g();
            bufferedSource = j_2.a(new ProgressSource(this, source));
        }
        return bufferedSource;
    }

    @Override
    public w f() {
        return responseBody.f();
    }
}
