/*
 * Handles the hot-search response for SearchFragment. On err_code "200" it replaces the fragment's
 * recommendAdapter data with the returned list; otherwise it toasts err_msg through the fragment.
 */
package app.search.page;

import android.content.Context;
import android.text.TextUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.SearchModel;

import app.net.http.callback.HttpCallback;

import java.util.List;

import okhttp3.Response;

public class SearchResultCallback extends HttpCallback<BaseModel<List<SearchModel>>> {
    /**
     * Read on every response, so the owner's recommendAdapter must have been created by
     * initAdapters before a response arrives.
     */
    public final SearchFragment owner;

    public SearchResultCallback(SearchFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onSuccess(Response response, BaseModel<List<SearchModel>> model) {
        if (TextUtils.equals("200", model.getErr_code())) {
            List<SearchModel> list = model.getData();
            // setNewData replaces the whole hot list with the returned items.
            owner.recommendAdapter.setNewData(list);
        } else {
            owner.showToast(model.getErr_msg());
        }
    }
}
