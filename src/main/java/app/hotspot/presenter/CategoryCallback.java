/*
 * Handles the category response. If the error code is "200", it passes the category list from the
 * response data to the presenter. Any other code shows the server's error message as a toast. A
 * "200" response with no data does nothing.
 */
package app.hotspot.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.CategoryAndCoverModel;

import okhttp3.Response;

import app.net.http.callback.HttpCallback;

public class CategoryCallback extends HttpCallback<BaseModel<CategoryAndCoverModel>> {

    public final CategoryPresenter presenter;

    public CategoryCallback(CategoryPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response response, BaseModel<CategoryAndCoverModel> model) {
        if (TextUtils.equals("200", model.getErr_code())) {
            if (model.getData() != null) {
                CategoryAndCoverModel source = model.getData();
                presenter.setupCategories(source.getCategory());
            }
        } else {
            presenter.showToast(model.getErr_msg());
        }
    }
}
