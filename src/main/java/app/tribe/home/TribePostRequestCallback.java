package app.tribe.home;

import android.content.Context;

import app.net.http.callback.HttpCallback;

import cn.net.eldarix.base.http.model.BaseModel;

import l.b0;

/**
 * Request callback whose response is ignored; the presenter argument is never stored, only the
 * context.
 */
public class TribePostRequestCallback
    extends HttpCallback<BaseModel> {

  public TribePostRequestCallback(PostsPresenter presenter, Context context) {
    super(context);
  }

  @Override
  public void onSuccess(b0 response, BaseModel result) {
    // the result is not used
  }
}
