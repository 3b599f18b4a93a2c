/*
 * Holds one shared OkHttp client, built lazily with a body-level logging interceptor and fixed
 * timeouts. It turns RequestParams into asynchronous calls: request picks POST form or GET, tags
 * the request, asks the callback to show its wait dialog, and enqueues the call with a
 * ResponseCallback. cancelByTag uses that tag to cancel calls on the shared dispatcher.
 */
package app.net.request;

import android.net.Uri;

import app.net.http.callback.HttpCallback;
import app.net.http.callback.ResponseCallback;

import common.util.AppUtils;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 定义全局静态的okhttpClient
 */
public class HttpClient
{
  public static OkHttpClient client;
  public static HttpClient instance;

  /**
   * description 初始化okhttp3客户端 并添加日志请求拦截器
   */
  public static void initClient()
  {
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger()
    {
      @Override public void log(String message)
      {
        // Every logged line, which at BODY level includes headers and bodies, goes to
        // AppUtils.logDebug with a fixed prefix.
        AppUtils.logDebug("======>:" + message);
      }
    });
    HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
    interceptor.level(level);
    OkHttpClient.Builder cb = new OkHttpClient.Builder();
    cb.connectTimeout(10L, TimeUnit.SECONDS);
    cb.readTimeout(10L, TimeUnit.SECONDS);
    cb.writeTimeout(30L, TimeUnit.SECONDS);
    cb.addInterceptor(interceptor);
    client = cb.build();
  }

  public static OkHttpClient getClient()
  {
    if (client == null)
    {
      synchronized (HttpClient.class)
      {
        // The null check is repeated inside the lock so two threads that both saw null build the
        // client only once.
        if (client == null)
        {
          initClient();
        }
      }
    }
    return client;
  }



  /**
   * 单例模式创建HttpClient
   */
  public static HttpClient getInstance()
  {
    if (instance == null)
    {
      synchronized (HttpClient.class)
      {
        if (instance == null)
        {
          instance = new HttpClient();
        }
      }
    }
    return instance;
  }


  /**
   * 根据请求方式创建请求构建器, 2 为 POST 表单, 1 为 GET
   */
  public final Request.Builder buildRequest(String url, int method, Map<String, String> params)
  {
    Request.Builder cb = new Request.Builder();
    cb.url(url);

    // Any method other than 2 or 1 only sets the URL, leaving OkHttp's default GET.
    if (2 == method)
    {
      StringBuffer sb = new StringBuffer();
      if (params != null)
      {
        for (Map.Entry<String, String> entry : params.entrySet())
        {
          // Keys and values are encoded, each pair with a trailing "&"; {a=1, b=x&y} gives
          // "a=1&b=x%26y&" in map order.
          sb.append(String.format("%s=%s&", Uri.encode(entry.getKey()), Uri.encode(entry.getValue())));
        }
      }
      String postData = sb.toString();
      MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
      RequestBody body = RequestBody.create(postData, mediaType);
      cb.post(body);
    }
    else if (1 == method)
    {
      cb.get();
    }
    return cb;
  }

  /**
   * @param params 请求相关参数
   */
  public void request(RequestParams params)
  {
    String url = params.url;
    Request.Builder cb;
    if (2 == params.method)
    {
      cb = buildRequest(url, 2, params.params);
    }
    else
    {
      // Every non-POST request is sent as GET, and params.params is not used.
      cb = buildRequest(url, 1, null);
    }
    // The tag is what cancelByTag later matches against.
    cb.tag(params.tag);
    Request request = cb.build();
    // 接口回调初始化
    final HttpCallback callback = params.callback;
    // The callback is used without a null check, so RequestParams must carry one.
    callback.showWaitDialog(params.shouldCache);
    // 执行网络请求操作
    Call call = getClient().newCall(request);
    ResponseCallback responseCallback = new ResponseCallback(callback);
    // enqueue returns at once; the response arrives on an OkHttp dispatcher thread through
    // ResponseCallback.
    call.enqueue(responseCallback);


  }

  /**
   * 取消同一标签的请求
   * @param tag 标签
   */
  public static void cancelByTag(Object tag){
    // Only running calls are checked, so requests still waiting in the dispatcher queue are not
    // cancelled; tag must be non-null.
    for (Call call : getClient().dispatcher().runningCalls()) {
      if (tag.equals(call.request().tag())) {
        call.cancel();
      }
    }
  }
}
