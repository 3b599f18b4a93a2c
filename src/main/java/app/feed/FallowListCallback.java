/*
 * Handles one page of the followed-posts response by writing directly into FeedPresenter's
 * adapter, page counter and refresh layout. onSuccess appends the page when the error code is
 * "200" and otherwise shows the server message. release stops both spinners and clears
 * needRefresh.
 */
package app.feed;

import android.content.Context;
import android.text.TextUtils;

import app.net.http.callback.HttpCallback;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.PostsModel;

import java.util.List;

import okhttp3.Response;

public class FallowListCallback extends HttpCallback<BaseModel<List<PostsModel>>> {

    public final FeedPresenter presenter;

    public FallowListCallback(FeedPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response response, BaseModel<List<PostsModel>> result) {
        if (TextUtils.equals("200", result.getErr_code())) {
            if (presenter.page == 1) {
                // Page 1 means a refresh, so the old rows are dropped only after a successful
                // response arrives.
                presenter.adapter.setNewData(null);
            }

            List<PostsModel> list = result.getData();
            if (null != list && list.size() > 0) {
                presenter.adapter.addData(list);
                // page advances only after a non-empty page, so the next load-more asks for the
                // following page.
                presenter.page += 1;
            } else {
                // An empty page stops paging until a refresh turns load-more back on.
                presenter.view.getRefreshLayout().setEnableLoadMore(false);
            }
        } else {
            presenter.showToast(result.getErr_msg());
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
        presenter.needRefresh = false;
    }
}
