/*
 * Main-looper step for err_code 402; it sends the user out to the login screen through Router.
 */
package app.net.http.callback;

import app.route.Router;

public class TokenExpiredRunnable implements Runnable {
    public TokenExpiredRunnable(ResponseCallback responseCallback) {
    }

    @Override
    public void run() {
        Router.logoutToLogin("402", null);
    }
}
