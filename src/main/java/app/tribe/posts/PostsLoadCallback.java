/*
 * Handles one home/recommend page for PostsListPresenter. On code "200" it replaces the rows when
 * refreshing and appends them otherwise, and an empty page disables load more. release then stops
 * both indicators and keeps load more off while the list is empty.
 */
package app.tribe.posts;

import android.content.Context;
import android.text.TextUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.PostsModel;

import app.net.http.callback.HttpCallback;

import java.util.List;

import okhttp3.Response;

/**
 * 加载帖子列表
 *
 * @Filename: PostsLoadCallback.java
 **/
public class PostsLoadCallback extends HttpCallback<BaseModel<List<PostsModel>>> {

  public final PostsListPresenter presenter;
  public final boolean refreshing;

  public PostsLoadCallback(PostsListPresenter presenter, Context context, boolean refreshing) {
    super(context);
    this.presenter = presenter;
    this.refreshing = refreshing;
  }

  @Override
  public void onSuccess(Response response, BaseModel<List<PostsModel>> model) {
    if (TextUtils.equals("200", model.getErr_code())) {
      if (refreshing) {
        // Clearing before addData makes a refreshed page replace the list instead of appending to
        // it.
        presenter.adapter.setNewData(null);
      }
      List<PostsModel> modelList = model.getData();
      if (null != modelList && modelList.size() > 0) {
        presenter.adapter.addData(modelList);
      } else {
        // A null or empty page means no more posts, so load more stays off until the next refresh.
        presenter.view.getRefreshLayout().setEnableLoadMore(false);
      }
    } else {
      presenter.showToast(model.getErr_msg());
    }
  }

  @Override
  public void release() {
    super.release();
    presenter.view.getRefreshLayout().finishLoadMore();
    presenter.view.getRefreshLayout().finishRefresh();
    if (presenter.adapter.getData().size() == 0) {
      presenter.view.getRefreshLayout().setEnableLoadMore(false);
    }
  }
}
