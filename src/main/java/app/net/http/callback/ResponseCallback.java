/*
 * Moves OkHttp's background callback onto the main looper. It stores any refreshed token from the
 * Authorization header, sorts the reply by HTTP status and the JSON err_code field, and posts
 * SuccessRunnable, FailureRunnable or the token-expiry pair to a main-looper handler. A 2xx reply
 * with err_code "200" is parsed into the callback's dataType. Other codes become a BaseModel
 * carrying err_code and err_msg, and an unreadable body becomes a null model that leads to
 * showDataError.
 */
package app.net.http.callback;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import common.util.AppUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.UserInfo;

import app.util.InstanceHolder;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ResponseCallback implements Callback {

    public HttpCallback callback;
    public Handler handler = new Handler(Looper.getMainLooper());

    public ResponseCallback(HttpCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        handler.post(new FailureRunnable(this, this.callback, null, e));
    }

    @Override
    public void onResponse(Call call, final Response response) {
        // The token is saved before the status check, so a non-2xx reply can still update the
        // stored token.
        String token = response.header("Authorization", null);
        if(!TextUtils.isEmpty(token)){//如果请求头包含了新的token，则更新用户变量
            UserInfo userInfo = AppUtils.getUserInfo();
            // This drops the first seven characters of the header; for example, "Bearer abc1"
            // stores "abc1".
            userInfo.setToken(token.substring(7));
            AppUtils.saveUserInfo(userInfo);
        }
        int code = response.code();
        if (200 <= code && 299 >= code) {// 有响应
            String json = "";
            ResponseBody body = response.body();
            if (body != null) {
                // 按响应声明的字符集读取响应体，默认UTF-8
                try {
                    // string() consumes and closes the body, so it is read only once, here.
                    json = body.string();
                } catch (IOException e) {
                    // A read failure posts a null model, which SuccessRunnable turns into
                    // showDataError.
                    postResult(this.callback, response, null);
                    return;
                }
            }
            try {
                // Invalid JSON or a missing err_code throws into the catch below, which also posts
                // a null model.
                JSONObject jsonObject = new JSONObject(json);
                String errCode = jsonObject.getString("err_code");
                if (TextUtils.equals("200", errCode)) {
                    // dataType is the T canonicalized by HttpCallback. If the parse returns null,
                    // the result also ends in showDataError.
                    BaseModel baseModel = InstanceHolder.getInstance().fromJson(json, callback.dataType);
                    postResult(this.callback, response, baseModel);
                } else if (TextUtils.equals("402", errCode)) {
                    // Released on the main looper (it may touch views) before logout routing. No
                    // success or failure runnable is posted for this code.
                    handler.post(callback::release);
                    handler.post(new TokenExpiredRunnable(this));
                } else {//未知错误
                    // Business errors still reach onSuccess, so onSuccess has to check err_code
                    // itself.
                    BaseModel baseModel = new BaseModel();
                    baseModel.setErr_code(errCode);
                    baseModel.setErr_msg(jsonObject.getString("err_msg"));
                    postResult(this.callback, response, baseModel);
                }
            } catch (Exception e) { //非预期错误(比如反序列化失败等)
                postResult(this.callback, response, null);
            }
        } else {//服务器返回了错误代码(400等)
            // FailureRunnable gets the response here, so showNetworkError logs its status code.
            handler.post(new FailureRunnable(this, this.callback, response, new Exception("UnknownException")));
        }
    }

    /**
     * Every 2xx outcome except err_code 402 reaches the callback through this method.
     */
    public final void postResult(HttpCallback callback, Response response, BaseModel model) {
        handler.post(new SuccessRunnable(this, model, callback, response));
    }
}
