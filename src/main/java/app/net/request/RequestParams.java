/*
 * Holds one request's URL, method, tag, form fields and callback for HttpClient.request. setPath
 * puts the path after a base read from the hrq.server system property plus "/api/client/";
 * initParams creates the map only when absent.
 */
package app.net.request;

import app.net.http.callback.HttpCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数封装类实体
 * 默认为Post方式
 */

public class RequestParams
{
  // 2: POST, 1: GET
  public int method = 2;
  public String url;
  public Object tag;
  public Map<String, String> params;
  public boolean shouldCache = true;
  public HttpCallback callback;

  public final void initParams()
  {
    if (params == null)
    {
      params = new HashMap<>(3);
    }
  }

  public RequestParams setPath(String path)
  {
    String base = System.getProperty("hrq.server", "https://api.appserver.example");
    this.url = String.format("%s%s",String.format("%s/api/client/",base),path);
    return this;
  }
}
