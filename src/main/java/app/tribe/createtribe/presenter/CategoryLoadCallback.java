/*
 * Handles the category response requested by TribeCreatePresenter.loadCategories and writes
 * straight into the presenter's fields. On code "200" with data, the circle-ground list becomes
 * the presenter's cover choices and the categories are appended to its grid adapter. A "200" with
 * null data changes nothing, and any other code shows the server message as a toast.
 */
package app.tribe.createtribe.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.CategoryAndCoverModel;

import app.net.http.callback.HttpCallback;

import okhttp3.Response;

public class CategoryLoadCallback extends HttpCallback<BaseModel<CategoryAndCoverModel>> {

    public final TribeCreatePresenter presenter;

    public CategoryLoadCallback(TribeCreatePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response response, BaseModel<CategoryAndCoverModel> baseModel) {
        if (TextUtils.equals("200", baseModel.getErr_code())) {
            if (baseModel.getData() != null) {
                // This list later seeds the cover dialog in showCoverDialog.
                presenter.categories = baseModel.getData().getCircleGround();
                presenter.categoryAdapter.addData(baseModel.getData().getCategory());
            }
        } else {
            presenter.showToast(baseModel.getErr_msg());
        }
    }

}
