package app.net.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.net.request.HttpClient;
import app.version.update.DownloadErrorCallback;
import app.version.update.DownloadSuccessTask;

import l.b0;
import l.e_2;
import l.f_2;
import l.g0.g.g_2;
import l.v;
import l.y;
import l.z;

/**
 * Lazily created singleton. client holds the client of the latest download, which the dialog's
 * cancel button reaches.
 */
public class FileDownloader {
    public static FileDownloader instance;
    public static FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }
    public y client;

    /**
     * @param dir      文件保存的目录
     * @param fileName 文件保存的名字
     */
    public void download(String url, final String dir, final String fileName, final DownloadListener listener) {
        z.a builder = new z.a();//创建请求
        builder.b(url);
        z request = builder.a();
        // Each download builds a new client with one extra interceptor.
        y.a nb = HttpClient.getClient().f();
        // 插入用来监听下载进度的拦截器
        nb.d.add(new v() {
            @Override
            public b0 intercept(v.a chain) {
                z request = ((g_2) chain).f;

                b0 response = ((g_2) chain).a(request);
                b0.a newBuilder = response.d();
                // Wrapping here means the body read in onResponse is the progress-reporting one.
                newBuilder.g = new ProgressResponseBody(response.g, listener);
                return newBuilder.a();
            }
        });
        client = new y(nb);
        e_2 call = client.a(request);
        ((l.g0.f.e_2) call).a(new f_2() {
            @Override
            public void onFailure(e_2 call, IOException e) {
                ((DownloadErrorCallback) listener).onError(e);
            }

            @Override
            public void onResponse(e_2 call, b0 response) {
                int read;
                byte[] buff = new byte[2048];
                FileOutputStream fos = null;
                //储存下载文件的目录
                File dir1 = new File(dir);
                // The mkdirs result is not checked. If the directory cannot be made, opening the
                // file throws and goes to onError.
                if (!dir1.exists()) {
                    dir1.mkdirs();
                }
                File file = new File(dir1, fileName);
                InputStream in = null;
                try {
                    in = response.g.g().y();//获取输入流对象，每次只读取2048字节
                    fos = new FileOutputStream(file);
                    while ((read = in.read(buff)) != -1) {
                        fos.write(buff, 0, read);
                    }
                    fos.flush();
                    DownloadErrorCallback callback = (DownloadErrorCallback) listener;
                    // Success is posted on the version dialog's handler only after the whole body
                    // is written and flushed.
                    callback.versionDialog.handler.post(new DownloadSuccessTask(callback, file));
                } catch (Exception e) {
                    ((DownloadErrorCallback) listener).onError(e);
                } finally {
                    // Close errors are dropped. By then success or the error has already been
                    // reported.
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

    /**
     * Declares no methods. Every use casts it to DownloadErrorCallback, so only that type works.
     */
    public interface DownloadListener {
    }
}
