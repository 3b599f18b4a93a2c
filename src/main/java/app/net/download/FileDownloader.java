/*
 * Downloads a URL into a file in a given directory on OkHttp's background threads and reports the
 * outcome through the listener, which it casts to DownloadErrorCallback. A network interceptor
 * wraps each response body in ProgressResponseBody, so every read from it reports progress.
 * onResponse streams the body to disk in 2048-byte chunks, then posts DownloadSuccessTask to the
 * callback dialog's handler or calls onError. The latest client is kept in a public field so that
 * DownloadDialog can cancel its calls.
 */
package app.net.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.net.request.HttpClient;
import app.version.update.DownloadErrorCallback;
import app.version.update.DownloadSuccessTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {
    public static FileDownloader instance;
    public static FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }
    /**
     * Each download call overwrites this field, so a cancel from DownloadDialog reaches only the
     * most recent download.
     */
    public OkHttpClient client;

    /**
     * @param dir      文件保存的目录
     * @param fileName 文件保存的名字
     */
    public void download(String url, final String dir, final String fileName, final DownloadListener listener) {
        Request.Builder builder = new Request.Builder();//创建请求
        builder.url(url);
        Request request = builder.build();
        // Each download builds a new client with one extra interceptor and its own dispatcher, so
        // the dialog's cancel stops only the download, not the app's other requests.
        OkHttpClient.Builder nb = HttpClient.getClient().newBuilder();
        nb.dispatcher(new Dispatcher());
        // 插入用来监听下载进度的拦截器
        nb.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();

                // The body is wrapped after proceed returns, so every later read of it, including
                // the disk copy in onResponse, passes through ProgressSource.
                Response response = chain.proceed(request);
                Response.Builder newBuilder = response.newBuilder();
                newBuilder.body(new ProgressResponseBody(response.body(), listener));
                return newBuilder.build();
            }
        });
        client = nb.build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            // Connection failures and calls cancelled before a response arrive here, on an OkHttp
            // thread. onError is called directly here, not posted to a handler.
            @Override
            public void onFailure(Call call, IOException e) {
                ((DownloadErrorCallback) listener).onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                int read;
                byte[] buff = new byte[2048];
                FileOutputStream fos = null;
                //储存下载文件的目录
                File directory = new File(dir);
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                File file = new File(directory, fileName);
                InputStream in = null;
                try {
                    in = response.body().byteStream();//获取输入流对象，每次只读取2048字节
                    // A non-2xx status becomes an IOException before the file is opened, so an
                    // error reply never creates or truncates the target file.
                    if (!response.isSuccessful()) {
                        throw new IOException("Download failed with HTTP status " + response.code());
                    }
                    fos = new FileOutputStream(file);
                    // Reading here drives ProgressSource, which posts progress updates to the main
                    // looper while the copy runs. A cancel during this loop makes the read throw,
                    // and the catch reports it through onError.
                    while ((read = in.read(buff)) != -1) {
                        fos.write(buff, 0, read);
                    }
                    fos.flush();
                    DownloadErrorCallback callback = (DownloadErrorCallback) listener;
                    // Success is handed to the dialog's handler instead of running on this OkHttp
                    // thread.
                    callback.dialog.handler.post(new DownloadSuccessTask(callback, file));
                } catch (Exception e) {
                    ((DownloadErrorCallback) listener).onError(e);
                } finally {
                    try {
                        if (in != null) {
                            in.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        //nothing to do
                    }
                }
            }
        });
    }

    public interface DownloadListener {
    }
}
