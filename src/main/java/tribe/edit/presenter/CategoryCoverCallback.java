/*
 * Receives the category and cover response for TribeEditPresenter. A "200" code with data stores
 * the circle ground list as the presenter's background options, and a "200" without data changes
 * nothing. Any other code, including a null one, which TextUtils.equals treats as unequal, shows
 * the server's error message.
 */
package tribe.edit.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.net.http.callback.HttpCallback;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.CategoryAndCoverModel;

import okhttp3.Response;

public class CategoryCoverCallback
    extends HttpCallback<BaseModel<CategoryAndCoverModel>> {

  public final TribeEditPresenter presenter;

  public CategoryCoverCallback(TribeEditPresenter editPresenter, Context context) {
    super(context);
    presenter = editPresenter;
  }

  @Override
  public void onSuccess(Response response, BaseModel<CategoryAndCoverModel> result) {
    BaseModel<CategoryAndCoverModel> baseModel = result;
    if (TextUtils.equals("200", baseModel.getErr_code())) {
      if (baseModel.getData() != null) {
        CategoryAndCoverModel data = baseModel.getData();
        presenter.backgroundOptions = data.getCircleGround();
      }
    } else {
      presenter.showToast(baseModel.getErr_msg());
    }
  }
}
