/*
 * Checks that HttpCallback handles failures itself on a live login screen. A reply outside 2xx and
 * a 200 reply whose data can't be read as BaseModel<UserInfo> each end in an error toast, and
 * neither reaches onSuccess. Both callbacks add to one shared results list, so a single size check
 * at the end covers both requests.
 */
package com.belrotro.hrq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import app.net.http.callback.HttpCallback;
import app.net.request.HttpClient;
import app.net.request.RequestParams;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.UserInfo;

import com.belrotro.hrq.login.view.LoginActivity;
import com.belrotro.hrq.testing.AppTest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import router.RouterFacade;

public class NetworkTest extends AppTest {

    @Test
    public void aFailedStatusOrAnUnreadableReplyShowsItsErrorAndReachesNoSuccess() throws Exception {
        // The screen gives the callbacks a running activity for their toasts and dialogs; no
        // intent is needed to start it.
        LoginActivity screen = launch(LoginActivity.class, null);
        List<Object> results = new ArrayList<>();
        // a status outside 2xx: the stand-in has no such endpoint (404)
        RequestParams missing = RouterFacade.newRequest("no/such/endpoint");
        missing.callback = new HttpCallback<BaseModel<UserInfo>>(screen) {
            @Override
            public void onSuccess(Response response, BaseModel<UserInfo> model) {
                results.add(model);
            }
        };
        HttpClient.getInstance().request(missing);
        // The request finishes off the calling step, so the test polls until the toast shows the
        // network error text rather than asserting at once.
        waitUntil("the network error", () -> screen.getString(R.string.network_error).equals(toast()));
        // Once the error is shown, the callback is expected to hold no wait dialog, so the failure
        // path leaves no progress dialog behind.
        assertNull("the wait dialog stays", missing.callback.waitDialog);

        // err_code 200, but data that isn't the callback's type
        server.endpoint("odd/shape", (form, reply) -> "not a user");
        RequestParams odd = RouterFacade.newRequest("odd/shape");
        odd.callback = new HttpCallback<BaseModel<UserInfo>>(screen) {
            @Override
            public void onSuccess(Response response, BaseModel<UserInfo> model) {
                results.add(model);
            }
        };
        HttpClient.getInstance().request(odd);
        waitUntil("the data error", () -> screen.getString(R.string.data_error).equals(toast()));
        // An empty list proves that neither onSuccess ran, for the missing endpoint or for the
        // oddly shaped reply.
        assertEquals(0, results.size());
        // A failed request shows its error but must not close the activity.
        assertFalse(screen.isFinishing());
    }
}
