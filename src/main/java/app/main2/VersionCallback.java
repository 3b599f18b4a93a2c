/*
 * Passes the version data from a "200" reply on to MainPresenter.checkVersion. Any other code is
 * ignored without a message.
 */
package app.main2;

import android.content.Context;
import android.text.TextUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.VersionModel;

import okhttp3.Response;

import app.net.http.callback.HttpCallback;

public class VersionCallback extends HttpCallback<BaseModel<VersionModel>> {
    public final MainPresenter presenter;

    public VersionCallback(MainPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response response, BaseModel<VersionModel> baseModel) {
        if (TextUtils.equals("200", baseModel.getErr_code())) {
            VersionModel versionModel = baseModel.getData();
            // checkVersion returns on null, so a "200" reply without data shows no dialog.
            presenter.checkVersion(versionModel);
        }
    }
}
