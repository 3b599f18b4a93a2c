/*
 * Runs on the main looper after a failed request. It lets the HttpCallback show a status-code or
 * exception error, then releases the callback, which dismisses any loading dialog. The response is
 * null for transport failures.
 */
package app.net.http.callback;

import okhttp3.Response;

public class FailureRunnable implements Runnable {
    public final Exception error;
    public final HttpCallback callback;
    public final Response response;

    public FailureRunnable(ResponseCallback responseCallback, HttpCallback callback, Response response, Exception error) {
        this.callback = callback;
        this.response = response;
        this.error = error;
    }

    @Override
    public void run() {
        callback.showNetworkError(response,error);
        callback.release();
    }
}
