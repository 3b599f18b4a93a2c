/*
 * Handles the reply to the favorites list request for FavoritesPresenter, reading and writing that
 * presenter's public fields directly. On an err_code of "200" it adds the returned page to the
 * adapter and advances the page counter. On any other code it shows the server message. release()
 * stops both spinners, so setupRecyclerView() must have created the adapter before this callback
 * runs.
 */
package app.mine.favorites.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.PostsModel;

import app.net.http.callback.HttpCallback;

import java.util.List;

import okhttp3.Response;

public class FavoritesListCallback extends HttpCallback<BaseModel<List<PostsModel>>> {
    public final FavoritesPresenter presenter;

    public FavoritesListCallback(FavoritesPresenter p, Context context) {
        super(context);
        presenter = p;
    }

    @Override
    public void onSuccess(Response response, BaseModel<List<PostsModel>> data) {
        if (TextUtils.equals("200", data.getErr_code())) {
            // Page 1 is a refresh, so the old rows are cleared before the new rows are added.
            if (presenter.page == 1) {
                presenter.adapter.setNewData(null);
            }

            List<PostsModel> list = data.getData();
            if (list != null && list.size() > 0) {
                presenter.adapter.addData(list);
                // The page counter moves forward only when items came back. After pages 1 and 2
                // both return items, page is 3.
                ++presenter.page;
            } else {
                // A null or empty page is treated as the end of the data.
                presenter.view.getRefreshLayout().setEnableLoadMore(false);
            }
        } else {
            presenter.showToast(data.getErr_msg());
        }
    }

    @Override
    public void release() {
        super.release();
        presenter.view.getRefreshLayout().finishLoadMore();
        presenter.view.getRefreshLayout().finishRefresh();
        // When nothing has been loaded at all, load-more stays off so the empty view is not
        // followed by load attempts.
        if (presenter.adapter.getData().size() == 0) {
            presenter.view.getRefreshLayout().setEnableLoadMore(false);
        }
    }
}
