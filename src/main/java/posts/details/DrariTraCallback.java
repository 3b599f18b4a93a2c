/*
 * Handles the response to the post details request sent by DrariTraFragment.refresh(true). On
 * success it stores the returned model in the presenter and redraws the header. On a failed
 * result, network error or data error it ends the refresh state of the details layout.
 */
package posts.details;

import android.content.Context;
import android.text.TextUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.DrariTraModel;

import app.net.http.callback.HttpCallback;

import okhttp3.Response;

public class DrariTraCallback extends HttpCallback<BaseModel<DrariTraModel>> {
    public final DrariTraFragment fragment;

    public DrariTraCallback(DrariTraFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    /**
     * Comment loading starts before drariTra is replaced. The header is then redrawn from the
     * new data.
     */
    @Override
    public void onSuccess(Response response, BaseModel<DrariTraModel> result) {
        // Success means an err_code string of exactly "200". Any other code, null included, shows
        // err_msg as a toast and leaves the previous drariTra in place.
        if (TextUtils.equals("200", result.getErr_code())) {
            fragment.loadComments();
            fragment.drariTra = result.getData();
            fragment.refreshHeader();
        } else {
            fragment.showToast(result.getErr_msg());
            fragment.detailsView.getRefreshLayout().finishRefresh();
        }
    }

    @Override
    public void showNetworkError(Response response, Exception error) {
        super.showNetworkError(response, error);
        fragment.detailsView.getRefreshLayout().finishRefresh();
    }

    @Override
    public void showDataError(Response response) {
        super.showDataError(response);
        fragment.detailsView.getRefreshLayout().finishRefresh();
    }
}
