/*
 * Base class for typed request callbacks. The constructor reads T from the subclass's generic
 * superclass, so ResponseCallback can parse JSON into that type. The other methods show a loading
 * dialog, report errors as toasts, and drop the context and dialog when a request ends.
 */
package app.net.http.callback;

import android.content.Context;

import common.util.AppUtils;

import cn.com.eldarix.base.R;

import com.google.gson.internal.$Gson$Types;

import app.net.request.LoadingDialog;
import app.util.ToastUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;

import okhttp3.Response;

public abstract class HttpCallback<T> {
    public Context context;
    public LoadingDialog waitDialog;

    public Type dataType;

    public HttpCallback(Context context) {
        Type superclass = getClass().getGenericSuperclass();
        // An anonymous subclass such as new HttpCallback<Foo>(ctx) {...} yields a
        // ParameterizedType whose first argument is Foo. A subclass that names no type argument
        // yields a plain Class and is rejected here.
        if (superclass instanceof Class<?>) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType pt = (ParameterizedType) superclass;
        dataType = $Gson$Types.canonicalize(pt.getActualTypeArguments()[0]);
        this.context = context;
    }

    public void showWaitDialog(boolean showLoading){
        // 显示等待
        if (showLoading && context != null) {
            waitDialog = new LoadingDialog(context);
            waitDialog.show();
        }
    }
    public abstract void onSuccess(Response response, T resultModel);

    public void showDataError(Response response){
        if (context == null) return;
        ToastUtils.show(context, R.string.data_error);
    }

    public void showNetworkError(Response response, Exception e){
        if ( context == null) return;
        // The response is non-null only when the server answered with a non-2xx status; otherwise
        // e holds the transport failure.
        if (response != null) {// 服务器返回了错误代码
            ToastUtils.show(context, R.string.network_error);
            AppUtils.log("HttpLog------>", String.format("%s%s","状态码:",response.code()));
        } else {
            if (e instanceof SocketTimeoutException) {
                ToastUtils.show(context, R.string.network_time_out);
            } else {
                ToastUtils.show(context, R.string.network_error);
            }
            AppUtils.log("HttpLog------>", e.getMessage());
        }
    }

    public void release(){
        // 隐藏等待
        this.context = null;
        if (waitDialog != null) {
            waitDialog.dismiss();
            waitDialog = null;
        }
    }
}
