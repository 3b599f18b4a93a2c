/*
 * Runs on the main looper after a 2xx reply. It passes a parsed model to onSuccess, or shows a
 * data error when no model was produced, then releases the callback to dismiss its loading dialog.
 */
package app.net.http.callback;

import cn.net.eldarix.base.http.model.BaseModel;

import okhttp3.Response;

public class SuccessRunnable implements Runnable {
    public final BaseModel model;
    public final HttpCallback callback;
    public final Response response;

    public SuccessRunnable(ResponseCallback responseCallback, BaseModel model, HttpCallback callback, Response response) {
        this.model = model;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        if (model != null) {
            callback.onSuccess(response, model);
        }else{
            callback.showDataError(response);
        }
        callback.release();
    }
}
