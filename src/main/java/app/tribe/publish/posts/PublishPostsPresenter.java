/*
 * Drives the screen for writing a tribe post: text with inline user and topic labels, plus up to
 * 18 photos. loadTopics must run first, since it stores the tribe id and owner flag that every
 * later request sends, and its callback creates the topic adapters. Photos arrive through
 * onActivityResult and are shown by the adapter that refreshPhotoList creates on its first call.
 * publish either submits text directly or compresses, uploads and then submits the photos with
 * their returned links. A successful submit posts a list refresh event and closes the screen.
 */
package app.tribe.publish.posts;

import router.RouterFacade;
import com.alibaba.android.arouter.facade.Postcard;
import org.greenrobot.eventbus.EventBus;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.presenter.DoubleBackExitPresenter;
import app.net.http.callback.HttpCallback;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.net.upload.MultipartUploader;
import app.result.model.tribe.TribeListResult;
import app.ui.dialog.ios.IosDialog;
import app.ui.dialog.ios.IosDialog.ButtonListener;
import app.ui.dialog.ios.IosDialogParams;
import app.util.InstanceHolder;

import common.util.AppUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.DeleteTopicModel;
import cn.net.eldarix.base.model.PostLabel;
import cn.net.eldarix.base.model.TopicBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrotro.hrq.R;
import com.belrotro.hrq.tribe.publish.publishposts.adapter.PublishPostsAdapter;
import com.belrotro.hrq.tribe.publish.publishposts.adapter.TopicAdapter;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.core.BatchFileCompressEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import publish.posts.dialog.PostEditDialog;
import publish.posts.dialog.PublishPostsView;

public class PublishPostsPresenter extends DoubleBackExitPresenter implements PublishPostsPresenterContract {

    public PublishPostsView view;

    /**
     * Created by the first refreshPhotoList call and null until then, a state that publish checks;
     * its data is the list of selected image paths.
     */
    public PublishPostsAdapter postsAdapter;


    public String tribeId;

    /**
     * True when the current user is the tribe owner; createTopic and deleteTopic then act on
     * masterTopicAdapter, otherwise on ownerTopicAdapter.
     */
    public boolean isOwner;

    public PostEditDialog topicDialog;

    /**
     * Topics from the master part of the list response, shown in the story recycler view; a
     * non-empty list shows the info text.
     */
    public TopicAdapter masterTopicAdapter;

    /**
     * Topics from the owner part of the list response, shown in the way recycler view; a non-empty
     * list drives setAnimations.
     */
    public TopicAdapter ownerTopicAdapter;

    // inserts the clicked topic as a label into the content.
    public BaseQuickAdapter.OnItemClickListener topicClickListener = (adapter, itemView, position) -> {
        TopicBean bean = (TopicBean) adapter.getData().get(position);
        // Type 2 marks a topic label; publish sorts labels by this type into the topic field.
        PostLabel label = new PostLabel(2);
        label.setName(bean.getName());
        label.setId(bean.getId());
        this.view.getContentEditText().insertLabel(label);
    };


    public PublishPostsPresenter(PublishPostsView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result is ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Image selection result: the chosen paths come back under extra_result_selection_path
            // and are appended to postsAdapter, which must already exist from an earlier
            // refreshPhotoList.
            case 10086:
                ArrayList<String> path = data.getStringArrayListExtra("extra_result_selection_path");
                postsAdapter.addData(path);
                // updates the list of images.
                refreshPhotoList();
                break;
            case 10010:
                // Type 1 marks a user mention, sent by publish in the ctuser field; a Name value
                // abc is inserted as @abc, carrying the returned user id.
                PostLabel label = new PostLabel(1);
                label.setName(String.format("%s%s", "@", data.getStringExtra("Name")));
                label.setId(data.getStringExtra("UserId"));
                view.getContentEditText().insertLabel(label);
                break;
        }
    }

    /**
     * Returns the current photo count and keeps the add-photo footer in step with it. The first
     * call only builds the adapter and horizontal list and returns 0. Later calls show the footer
     * while the count is between 1 and 17, and remove it at 0 or at 18 and above. For example, 5
     * photos keep one footer and 18 remove it.
     */
    public final int refreshPhotoList() {
        // gets number of photos.
        if (postsAdapter == null) {
            postsAdapter = new PublishPostsAdapter(new ArrayList<>());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            view.getPictureRecyclerView().setLayoutManager(layoutManager);
            view.getPictureRecyclerView().setAdapter(postsAdapter);
            postsAdapter.setOnItemChildClickListener(new PublishImageClickListener(this));
            return 0;
        }
        int count = postsAdapter.getData().size();
        int numOfFooter = postsAdapter.getFooterLayoutCount();
        if (count == 0 || count >= 18) {
            if (numOfFooter > 0) {
                // removes all footer views.
                postsAdapter.removeAllFooterView();
            }
        } else {
            // Checking the footer count first means repeated refreshes never add a second footer.
            if (numOfFooter < 1) {
                // Inflated with a null parent, so layout params from the XML root are not applied;
                // the lint warning for that is suppressed.
                @SuppressLint("InflateParams") View footView = LayoutInflater.from(getContext()).inflate(R.layout.layout_foot_add_photo, null);
                footView.setOnClickListener(new AddPhotoClickListener(this));
                postsAdapter.addFooterView(footView);
            }
        }
        return count;
    }


    public void pickImages() {
        // This call also creates the adapter on first use, in which case the count is 0 and the
        // full 18 slots are offered.
        int count = this.refreshPhotoList();
        if (count < 18) {
            // Requests at most the free slots; for example, with 7 photos chosen, up to 11 more
            // may be selected.
            AppUtils.selectImage(getActivity(), 18 - this.refreshPhotoList());
        }
    }

    /**
     * The result comes back in onActivityResult under request code 10010.
     */
    public void openMentionPicker() {
        Postcard postcard = RouterFacade.build("/app/ChoiceActivity").postcard;
        String id = this.tribeId;
        // The chooser is scoped to the tribe id stored by loadTopics.
        postcard.withString("TribeId", id);
        postcard.navigation(getActivity(), 10010);
    }

    // Deletes the topics of this tribe.
    public void deleteTopic() {
        // Sends the token and circle id to topic/delTopic, tagged with this presenter like the
        // other requests built here.
        RequestParams params = new RequestParams();
        params.tag = this;
        params.setPath("topic/delTopic");
        String token = AppUtils.getToken();
        params.initParams();
        params.params.put("token", token);
        String id = this.tribeId;
        params.initParams();
        params.params.put("circle_id", id);
        params.callback = new HttpCallback<BaseModel<DeleteTopicModel>>(getContext()) {
            @Override
            public void onSuccess(Response response, BaseModel<DeleteTopicModel> baseModel) {
                // The server signals success with the string code 200; any other code shows its
                // message as a toast.
                if (TextUtils.equals("200", baseModel.getErr_code())) {
                    // clears the list that createTopic adds to.
                    (isOwner ? masterTopicAdapter : ownerTopicAdapter).setNewData(null);
                    // The cleared list is now empty, so the section visibility is re-evaluated.
                    PublishPostsPresenter.updateTopicVisibility(PublishPostsPresenter.this);
                } else {
                    showToast(baseModel.getErr_msg());
                }
            }
        };
        HttpClient.getInstance().request(params);
    }


    /**
     * Builds the topic dialog once and reuses it afterwards; confirmed text is wrapped in hashes,
     * so travel becomes #travel#, before createTopic sends it.
     */
    public void showTopicDialog() {
        if (topicDialog == null) {
            topicDialog = new PostEditDialog(getContext(), new PostEditDialog.TextConfirmListener() {
                @Override
                public void onConfirm(String text) {
                    String name = String.format("#%s#", text);
                    createTopic(name);
                }
            });
        }
        topicDialog.show();
    }

    /**
     * Confirms leaving the screen; both buttons end up calling finishActivity and nothing else.
     */
    public void showDiscardDialog() {
        IosDialogParams p = new IosDialogParams(getContext(), false);
        p.setTitle(p.getContext().getString(R.string.tips));
        p.setMessage(p.getContext().getString(R.string.sure_out_tips));
        ButtonListener btnNegativeListener = new ButtonListener() {
            @Override
            public void onButtonClick(IosDialog dialog) {
                finishActivity();
            }
        };
        p.setNegativeText(p.getContext().getString(R.string.sure_out));
        p.setNegativeListener(btnNegativeListener);

        ButtonListener btnPositiveListener = new ButtonListener() {
            @Override
            public void onButtonClick(IosDialog dialog) {
                finishActivity();
            }
        };
        // The positive label comes from the easeui resource set rather than this app's own
        // resources.
        p.setPositiveText(p.getContext().getString(com.hyphenate.easeui.R.string.save));
        p.setPositiveListener(btnPositiveListener);
        new IosDialog(p).show();
    }

    //publishes posts.
    public void publish() {
        String content = view.getContentEditText().getText().toString();
        // A post needs text or at least one photo; with neither, a message is shown and nothing is
        // sent.
        boolean hasContent = !TextUtils.isEmpty(content);
        boolean hasImage = false;
        if (postsAdapter != null && postsAdapter.getData().size() > 0) {
            hasImage = true;
        }
        if (!hasContent && !hasImage) {
            showMessageRes(R.string.no_say);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // Base fields every post carries: type 1, the user token and the tribe id.
        params.put("type", "1");
        String token = AppUtils.getToken();
        params.put("token", token);
        String id = this.tribeId;
        params.put("circle_id", id);
        if (hasContent) {
            params.put("content", content);
            List<PostLabel> topics = new ArrayList<>();
            List<PostLabel> users = new ArrayList<>();
            // Labels are split by type, with 1 going to ctuser, 2 going to topic and any other
            // type dropped; each list is sent as JSON only when it is non-empty.
            List<PostLabel> labels = view.getContentEditText().getLabel();
            for (PostLabel label : labels) {
                if (1 == label.getType()) {
                    users.add(label);
                } else if (2 == label.getType()) {
                    topics.add(label);
                }
            }
            if (topics.size() > 0) {
                params.put("topic", InstanceHolder.getInstance().toJson(topics));
            }
            if (users.size() > 0) {
                params.put("ctuser", InstanceHolder.getInstance().toJson(users));
            }
        }
        // With photos, submission continues asynchronously: CompressCallback receives the
        // compressed files and passes them, with these params, to uploadImages.
        if (hasImage) {
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            List<String> data = postsAdapter.getData();
            BatchFileCompressEngine task = Tiny.getInstance()
                    .source(data.toArray(new String[data.size()]))
                    .batchAsFile();
            task.withOptions(options);
            task.batchCompress(new CompressCallback(this, params));
        } else {
            submitPost(params);
        }
    }

    /**
     * Creates a topic on the server and moves it to the front of the active list. If a topic with
     * the returned id is already present, it is removed and re-inserted at index 0. Otherwise it
     * is added at index 0 and the section visibility is refreshed.
     */
    private void createTopic(String name) {
        RequestParams params = new RequestParams();
        params.tag = this;
        params.setPath("topic/newTopic");
        String token = AppUtils.getToken();
        params.initParams();
        params.params.put("token", token);
        String id = this.tribeId;
        params.initParams();
        params.params.put("circle_id", id);
        params.initParams();
        params.params.put("name", name);
        params.callback = new HttpCallback<BaseModel<TopicBean>>(getContext()) {
            @Override
            public void onSuccess(Response response, BaseModel<TopicBean> baseModel) {
                if (TextUtils.equals("200", baseModel.getErr_code())) {
                    TopicBean bean = baseModel.getData();
                    String id = bean.getId();
                    // This is the same list that deleteTopic clears, chosen by isOwner.
                    TopicAdapter adapter = isOwner ? masterTopicAdapter : ownerTopicAdapter;
                    boolean found = false;
                    List<TopicBean> list = adapter.getData();
                    for (int i = 0; i < list.size(); i++) {
                        if (TextUtils.equals(id, list.get(i).getId())) {
                            found = true;
                            // The adapter's backing list is edited directly, which is why a full
                            // notifyDataSetChanged follows.
                            list.remove(i);
                            list.add(0, bean);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    // adds the topic when it is not in the list yet.
                    if (!found) {
                        adapter.addData(0, bean);
                        PublishPostsPresenter.updateTopicVisibility(PublishPostsPresenter.this);
                    }
                } else {
                    showToast(baseModel.getErr_msg());
                }
            }
        };
        HttpClient.getInstance().request(params);
    }

    /**
     * Stores the tribe id used by every later request. isOwner is set by comparing owner with the
     * id returned from AppUtils.getUserInfo().
     */
    public void loadTopics(String id, String owner) {
        this.tribeId = id;
        String masterId = AppUtils.getUserInfo().getId();
        isOwner = TextUtils.equals(owner, masterId);
        RequestParams params = new RequestParams();
        params.tag = this;
        // Caching is disabled for this request, so the topic list is always requested from the
        // server.
        params.shouldCache = false;
        params.setPath("topic/list");
        String token = AppUtils.getToken();
        params.initParams();
        params.params.put("token", token);
        String circleId = this.tribeId;
        params.initParams();
        params.params.put("circle_id", circleId);
        // TopicListCallback creates or refills both topic adapters when the response arrives.
        params.callback = new TopicListCallback(this, getContext());
        HttpClient.getInstance().request(params);
    }

    /**
     * Shows the info text only when the master list has topics, and the animations only when the
     * owner list has topics. A null adapter counts as empty, so this can run before loading
     * finishes.
     */
    public static void updateTopicVisibility(PublishPostsPresenter presenter) {
        if (presenter.masterTopicAdapter != null && presenter.masterTopicAdapter.getData().size() > 0) {
            presenter.view.showInfoText(View.VISIBLE);
        } else {
            presenter.view.showInfoText(View.GONE);
        }
        if (presenter.ownerTopicAdapter != null && presenter.ownerTopicAdapter.getData().size() > 0) {
            presenter.view.setAnimations(View.VISIBLE);
        } else {
            presenter.view.setAnimations(View.GONE);
        }
    }

    public final void uploadImages(Map<String, String> params, List<File> imageFiles) {
        // The server base comes from the hrq.server system property, with a default host as
        // fallback; pla_picture is the last path segment.
        String path = String.format("%s/uploadImg/select/%s", System.getProperty("hrq.server", "https://api.example"), "pla_picture");
        MultipartUploader uploader = new MultipartUploader();
        // On code 200, the returned picture links are stored as JSON under picture in the same
        // params map, and then the post is submitted.
        uploader.upload(imageFiles, null, path, new HttpCallback<BaseModel<List<String>>>(getContext()) {
            @Override
            public void onSuccess(Response response, BaseModel<List<String>> baseModel) {
                if (TextUtils.equals("200", baseModel.getErr_code())) {
                    params.put("picture", InstanceHolder.getInstance().toJson(baseModel.getData()));
                    submitPost(params);
                } else {
                    showToast(baseModel.getErr_msg());
                }
            }
        });
    }

    /**
     * Copies all gathered fields into a pla/post request. On code 200 it posts a TribeListResult
     * event and finishes the activity; the server message is shown as a toast in every case.
     */
    public void submitPost(Map<String, String> params) {
        RequestParams requestParams = new RequestParams();
        requestParams.tag = this;
        requestParams.setPath("pla/post");
        requestParams.initParams();
        requestParams.params.putAll(params);
        requestParams.callback = new HttpCallback<BaseModel>(this.getContext()) {
            @Override
            public void onSuccess(Response response, BaseModel baseModel) {
                if (TextUtils.equals("200", baseModel.getErr_code())) {
                    EventBus.getDefault().post(new TribeListResult());
                    finishActivity();
                }
                showToast(baseModel.getErr_msg());
            }
        };
        HttpClient.getInstance().request(requestParams);
    }
}
