/*
 * Receives the coin package list requested by TopUpPresenterImpl.initView. On err_code "200" it
 * appends the list to the presenter's adapter; otherwise it toasts err_msg. initView creates that
 * adapter before sending the request.
 */
package app.topup.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.CoinConfigModel;

import java.util.Collection;
import java.util.List;

import app.net.http.callback.HttpCallback;

import okhttp3.Response;

/**
 * 充值金币规格列表
 */
public class CoinConfigCallback extends HttpCallback<BaseModel<List<CoinConfigModel>>> {
    public final TopUpPresenterImpl presenter;

    public CoinConfigCallback(TopUpPresenterImpl presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response response, BaseModel<List<CoinConfigModel>> data) {
        // addData appends, so a repeated response adds rows after the earlier ones instead of
        // replacing them.
        if (TextUtils.equals("200", data.getErr_code())) {
            // 绑定到视图
            presenter.adapter.addData((Collection) data.getData());
        } else {
            presenter.showToast(data.getErr_msg());
        }
    }
    
}
