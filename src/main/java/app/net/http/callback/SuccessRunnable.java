package app.net.http.callback;

import cn.net.eldarix.base.http.model.BaseModel;

import l.b0;

/**
 * Posted to the main looper by ResponseCallback. A null model means the body could not be read or
 * parsed. release() always follows.
 */
public class SuccessRunnable implements Runnable {
    public final BaseModel model;
    public final HttpCallback callback;
    public final b0 response;

    public SuccessRunnable(ResponseCallback responseCallback, BaseModel model, HttpCallback callback, b0 response) {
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
