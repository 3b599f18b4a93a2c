/*
 * Handles the catalogue response that loadCatalogue requests. On an err_code of "200" it stores
 * the upload token and catalogue list on the presenter, adds one tag view per catalogue entry to
 * the tag layout, and then starts the video upload; any other code does nothing. Each tag gets a
 * CatalogueItemClickListener holding its index, and the layout gets a LoadMoreListener. Both reach
 * the presenter through this callback.
 */
package publish.video.presenter;

import com.belrotro.hrq.tribe.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.CatalogueDirectoryModel;

import app.net.http.callback.HttpCallback;

import okhttp3.Response;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CatalogueCallback extends HttpCallback<BaseModel<CatalogueDirectoryModel>> {

    /**
     * Public so that CatalogueItemClickListener and LoadMoreListener can reach the presenter's
     * shared state through this callback.
     */
    public final PublishVideoPresenter presenter;

    public CatalogueCallback(PublishVideoPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response response, BaseModel<CatalogueDirectoryModel> model) {
        if (TextUtils.equals("200", model.getErr_code())) {
            presenter.uploadToken = model.getData().getToken();
            presenter.publishView.getTagLayout().setOnLoadMoreListener(new LoadMoreListener(CatalogueCallback.this));
            presenter.catalogueList = model.getData().getList();
            // The loop index is handed to the click listener, so tag i always maps to
            // catalogueList.get(i).
            for (int i = 0; i < presenter.catalogueList.size(); i++) {
                // tag item layout
                TextView tView = (TextView) LayoutInflater.from(presenter.getContext()).inflate(R.layout.item_publish_video_tag, null);
                // Only the height is converted from 25dp to device pixels; the 5-pixel margins on
                // the next line are passed as raw pixels.
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        AutoSizeUtils.dp2px(presenter.getContext(), 25.0f));
                params.setMargins(5, 5, 5, 5);
                tView.setLayoutParams(params);
                tView.setId(View.generateViewId());
                tView.setText(presenter.catalogueList.get(i).getName());
                presenter.publishView.getTagLayout().addView(tView);
                tView.setOnClickListener(new CatalogueItemClickListener(CatalogueCallback.this, i));
            }
            // The upload runs only after uploadToken has been set above, because uploadVideo
            // passes that token to the upload manager.
            presenter.uploadVideo();
        }
    }
}
