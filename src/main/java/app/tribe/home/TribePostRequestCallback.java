/*
 * HTTP callback for a tribe post request with a BaseModel result; success ignores the result, and
 * the presenter argument is not stored.
 */
package app.tribe.home;

import android.content.Context;

import app.net.http.callback.HttpCallback;

import cn.net.eldarix.base.http.model.BaseModel;

import okhttp3.Response;

public class TribePostRequestCallback
    extends HttpCallback<BaseModel> {

  public TribePostRequestCallback(PostsPresenter presenter, Context context) {
    super(context);
  }

  @Override
  public void onSuccess(Response response, BaseModel result) {
    // the result is not used
  }
}
