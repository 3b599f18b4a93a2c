/*
 * Receives the response to the thumbnail upload started by submitPublish, completing the field map
 * that submitPublish built before the final post.
 */
package publish.video.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.net.eldarix.base.http.model.BaseModel;

import app.net.http.callback.HttpCallback;
import app.util.InstanceHolder;

import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * On "200", the first returned URL becomes "cover", and the map is turned into JSON and passed to postVideo.
 */
public class CoverUploadCallback extends HttpCallback<BaseModel<List<String>>> {
    /**
     * Raw map built by submitPublish; this callback changes it in place by adding "cover".
     */
    public final Map params;
    public final String content;
    public final PublishVideoPresenter presenter;

    public CoverUploadCallback(PublishVideoPresenter presenter, Context context, Map params, String content) {
        super(context);
        this.presenter = presenter;
        this.params = params;
        this.content = content;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Response response, BaseModel<List<String>> model) {
        if (TextUtils.equals("200", model.getErr_code())) {
            // A "200" response with an empty URL list ends here, with no post and no toast.
            if (model.getData().size() > 0) {
                params.put("cover", model.getData().get(0));
                presenter.postVideo(InstanceHolder.getInstance().toJson(params), content);
            }
        } else {
            // Only non-"200" responses show the server message here.
            presenter.showToast(model.getErr_msg());
        }
    }
}
