/*
 * Publishes a novel post in three chained asynchronous steps. It compresses the cover with Tiny,
 * uploads the compressed file as multipart, then posts the novel to pla/post. Each step starts
 * only from the previous step's success callback, carrying the NovelModel, tribe id and article
 * along. The uploaded image URL is written into the model as its cover before posting. A
 * compression failure or a non-200 err_code shows a message and stops the chain. A successful post
 * broadcasts a TribeListResult event and finishes the activity.
 */
package publish.story.presenter;

import android.text.TextUtils;

import common.util.AppUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.NovelModel;

import com.belrotro.hrq.tribe.R;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;
import com.zxy.tiny.core.BatchFileCompressEngine;

import app.base.presenter.DoubleBackExitPresenter;
import app.net.http.callback.HttpCallback;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.net.upload.MultipartUploader;
import app.result.model.tribe.TribeListResult;
import app.util.InstanceHolder;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import publish.video.view.PublishVideoBase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishNovelPresenter extends DoubleBackExitPresenter implements NovelUploadView {

    public PublishNovelPresenter(PublishVideoBase view) {
        super(view);
    }

    public void compressCoverAndUpload(NovelModel novel, String tribeId, String coverImg, String article) {
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        String[] sources = {coverImg};
        BatchFileCompressEngine tinyJob = Tiny.getInstance().source(sources).batchAsFile();
        tinyJob.withOptions(options);
        tinyJob.batchCompress(new FileBatchCallback() {
            @Override
            public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                if (isSuccess) {
                    // An empty result array ends the chain with no message.
                    if (outfile.length > 0) {
                        uploadCover(novel, tribeId, outfile[0], article);
                    }
                } else {
                    showMessageRes(R.string.image_compress_failed);
                    AppUtils.logError("压缩失败", t.getMessage());
                }
            }
        });
    }

    public final void uploadCover(NovelModel novel, String tribeId, String image, String article) {
        List<File> images = new ArrayList<>();
        images.add(new File(image));
        // The upload URL is the hrq.server system property, or the default host when that property
        // is unset, followed by /uploadImg/select/pla_picture.
        String string = String.format("%s/uploadImg/select/%s", System.getProperty("hrq.server", "https://api.tribe.example"), "pla_picture");
        MultipartUploader uploader = new MultipartUploader();
        uploader.upload(images, null, string, new HttpCallback<BaseModel<List<String>>>(getActivity()) {
            @Override
            public void onSuccess(Response call, BaseModel<List<String>> entity) {
                if (TextUtils.equals("200", entity.getErr_code())) {
                    // When no URL comes back, the model keeps its existing cover, but posting
                    // still goes ahead.
                    if (entity.getData().size() > 0) {
                        novel.setCover(entity.getData().get(0));
                    }
                    postNovel(novel, tribeId, article);
                } else {
                    showToast(entity.getErr_msg());
                }
            }
        });
    }

    public final void postNovel(NovelModel model, String tribeId, String article){
        AppUtils.log("======", model.toString());
        RequestParams params = new RequestParams();
        params.tag = this;
        params.setPath("pla/post");
        String token = AppUtils.getToken();
        // initParams runs before every put. The request sends token, circle_id, type "3", the
        // article as content and the model's JSON as novel_data.
        params.initParams();
        params.params.put("token", token);
        params.initParams();
        params.params.put("circle_id", tribeId);
        params.initParams();
        params.params.put("type", "3");
        params.initParams();
        params.params.put("content", article);
        // The whole NovelModel, including any cover set during upload, is serialised by the
        // InstanceHolder instance.
        String jsonString = InstanceHolder.getInstance().toJson(model);
        params.initParams();
        params.params.put("novel_data", jsonString);
        params.callback = new HttpCallback<BaseModel>(getContext()) {
            @Override
            public void onSuccess(Response call, BaseModel entity) {
                if(TextUtils.equals("200", entity.getErr_code())){
                    //发送刷新事件
                    EventBus.getDefault().post(new TribeListResult());
                    finishActivity();
                }
                // The server message is toasted on success as well as on failure.
                showToast(entity.getErr_msg());
            }
        };
        HttpClient.getInstance().request(params);
    }
}
