/*
 * Applies the topic list response for a tribe to the presenter. A missing data payload shows the
 * server message and stops. Otherwise the master and owner lists each go to their own adapter. The
 * first response creates the adapter, wires the shared topic click listener and installs it on a
 * horizontal recycler view; later responses only replace its data.
 */
package app.tribe.publish.posts;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.net.http.callback.HttpCallback;
import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.TopicBean;
import cn.net.eldarix.base.model.TopicModel;

import com.belrotro.hrq.tribe.publish.publishposts.adapter.TopicAdapter;

import okhttp3.Response;

import java.util.List;

public class TopicListCallback extends HttpCallback<BaseModel<TopicModel>> {

    public final PublishPostsPresenter presenter;

    public TopicListCallback(PublishPostsPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Response response, BaseModel<TopicModel> baseModel) {
        TopicModel model = baseModel.getData();
        if (model == null) {
            presenter.showToast(baseModel.getErr_msg());
            return;
        }
        // A null master list leaves the master adapter as it was, whether that is still null or
        // holds earlier data.
        if (model.getMaster() != null) {
            List<TopicBean> data = model.getMaster();
            if (presenter.masterTopicAdapter == null) {
                presenter.masterTopicAdapter = new TopicAdapter(data);
                presenter.masterTopicAdapter.setOnItemClickListener(presenter.topicClickListener);
                LinearLayoutManager layoutManager = new LinearLayoutManager(presenter.getContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                // Master topics go to the story recycler view, and owner topics below go to the
                // way recycler view.
                presenter.view.getStoryRecyclerView().setLayoutManager(layoutManager);
                presenter.view.getStoryRecyclerView().setAdapter(presenter.masterTopicAdapter);
            } else {
                presenter.masterTopicAdapter.setNewData(data);
            }
        }
        if (model.getOwner() != null) {
            List<TopicBean> data = model.getOwner();
            if (presenter.ownerTopicAdapter == null) {
                presenter.ownerTopicAdapter = new TopicAdapter(data);
                presenter.ownerTopicAdapter.setOnItemClickListener(presenter.topicClickListener);
                LinearLayoutManager layoutManager = new LinearLayoutManager(presenter.getContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                presenter.view.getWayRecyclerView().setLayoutManager(layoutManager);
                presenter.view.getWayRecyclerView().setAdapter(presenter.ownerTopicAdapter);
            } else {
                presenter.ownerTopicAdapter.setNewData(data);
            }
        }
        // Runs even when both lists are null, so the sections reflect whatever the adapters
        // currently hold.
        PublishPostsPresenter.updateTopicVisibility(presenter);
    }

}
