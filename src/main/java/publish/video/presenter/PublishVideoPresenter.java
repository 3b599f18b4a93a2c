/*
 * Drives a video publishing screen. setupVideo saves a thumbnail frame, configures the player and
 * requests the catalogue, whose callback stores the upload token and starts uploadVideo. The
 * upload reports progress to the view and sets uploadSuccess. submitPublish then checks the form,
 * uploads the thumbnail, and CoverUploadCallback passes the result to postVideo. catalogueList,
 * selectedIndex, payType and uploadToken are shared with the callbacks and activity results, and
 * unregister sets uploadCancelled, which the running upload polls.
 */
package publish.video.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import common.util.AppUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.CatalogueModel;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;

import app.novel.reader.ReaderView;
import app.base.presenter.DoubleBackExitPresenter;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.net.http.callback.HttpCallback;
import app.net.upload.MultipartUploader;
import app.result.model.tribe.TribeListResult;
import app.route.Router;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import com.alibaba.android.arouter.facade.Postcard;

public class PublishVideoPresenter extends DoubleBackExitPresenter implements PresenterContract {

    /**
     * Used both as the upload key and as video_url; it is the current millis followed by the file
     * name, so time 123 and clip.mp4 give 123clip.mp4.
     */
    public String videoName;

    public OrientationUtils orientationUtils;
    /**
     * videoStarted is set in onPrepared and gates player release and configuration forwarding;
     * paused is toggled by onPause and onRestart.
     */
    public boolean videoStarted, uploadSuccess, paused;
    /**
     * uploadToken stays empty until CatalogueCallback succeeds, which is what uploadOrLoad tests
     * to decide between reloading and re-uploading.
     */
    public String payType = "1", uploadToken, circleId;
    public File videoFile, thumbFile;
    public ReaderView publishView;
    public List<CatalogueModel> catalogueList;
    /**
     * -1 means no catalogue entry is chosen; any other value is an index into catalogueList.
     */
    public int selectedIndex = -1;
    /**
     * Polled by the upload's cancellation signal; it is set only by unregister.
     */
    public boolean uploadCancelled = false;

    public PublishVideoPresenter(ReaderView base) {
        super(base);
        this.publishView = base;
    }


    /**
     * circleId is stored first and videoName is built before loadCatalogue at the end, because
     * that request sends both, and the later upload uses videoName as its key.
     */
    public void setupVideo(String videoPath, String circleId) {
        this.circleId = circleId;
        // Also sets thumbFile, which submitPublish later uploads as the cover.
        saveThumbnail(videoPath);
        videoFile = new File(videoPath);
        final String videoUrl = Uri.fromFile(videoFile).toString();
        orientationUtils = new OrientationUtils(getActivity(), publishView.getVideoPlayer());
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        GSYVideoOptionBuilder builder = new GSYVideoOptionBuilder();
        ImageView thumb = new ImageView(getContext());
        AppUtils.loadImage(getContext(), videoUrl, thumb);
        builder.setThumbImageView(thumb)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(true)//打开动画
                .setNeedLockFull(false)
                .setUrl(videoUrl)
                .setCacheWithPlay(true)
                .setVideoTitle("测试视频")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        // Rotation stays off from setup until the video has prepared.
                        orientationUtils.setEnable(true);
                        videoStarted = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);
                        orientationUtils.backToProtVideo();
                    }

                    @Override
                    public void onStartPrepared(String url, Object... objects) {
                        super.onStartPrepared(url, objects);
                        // The time view is hidden as soon as preparation starts.
                        publishView.getTimeView().setVisibility(View.GONE);
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                //配置屏幕是否旋转
                orientationUtils.setEnable(!lock);
            }
        }).build(publishView.getVideoPlayer());

        //隐藏title
        publishView.getVideoPlayer().getTitleTextView().setVisibility(View.GONE);
        //设置返回键
        publishView.getVideoPlayer().getBackButton().setVisibility(View.GONE);
        //设置全屏按键功能
        publishView.getVideoPlayer().getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Orientation is resolved before entering fullscreen, so the window fullscreen
                // opens in the orientation orientationUtils has chosen.
                orientationUtils.resolveByClick();
                publishView.getVideoPlayer().startWindowFullscreen(getActivity(), true, true);
            }
        });
        this.videoName = System.currentTimeMillis() + videoFile.getName();
        loadCatalogue();
    }

    /**
     * Takes the sync frame at or after 2000 microseconds and writes it at quality 80 to a
     * millis-named file in the external cache directory; an IOException is only printed.
     */
    public void saveThumbnail(String videoPath) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(videoPath);// videoPath 本地视频的路径
        Bitmap bitmap = media.getFrameAtTime(2000, MediaMetadataRetriever.OPTION_NEXT_SYNC);

        String saveAddress = getContext().getExternalCacheDir() + "/" + System.currentTimeMillis() + ".png";
        thumbFile = new File(saveAddress);
        BufferedOutputStream thumbOut = null;
        try {
            // The retriever is released once the frame bitmap has been taken, since only the
            // bitmap is needed to write the file.
            media.release();
            thumbOut = new BufferedOutputStream(new FileOutputStream(thumbFile));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, thumbOut);
            thumbOut.flush();
            thumbOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Besides storing the type, this switches the label by whether the type is "1" and refills the
     * price input.
     */
    public final void setPayType(String payType) {
        this.payType = payType;
        if (TextUtils.equals(payType, "1")) {
            publishView.getPageNumberView().setText("按集付费:");
        } else {
            publishView.getPageNumberView().setText("一次性付费:");
        }
        // With selectedIndex 2 the price comes from catalogueList.get(2); with -1 the price input
        // is cleared. selectedIndex is only set from indexes into catalogueList, so the list is
        // loaded whenever the index is not -1.
        String priceValue = selectedIndex == -1 ? "" : catalogueList.get(selectedIndex).getPrice();
        publishView.getNoteInput().setText(priceValue);
    }

    @Override
    public void onStart() {
        // orientationUtils is null until setupVideo has run.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(getContext())) {

        }
    }

    @Override
    public void unregister() {
        // The flag is set before anything else so that a running upload sees cancellation on its
        // next poll.
        uploadCancelled = true;
        super.unregister();
        // The player is released only if it reached onPrepared.
        if (videoStarted) {
            publishView.getVideoPlayer().getCurrentPlayer().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onPause() {
        publishView.getVideoPlayer().getCurrentPlayer().onVideoPause();
        paused = true;
    }

    @Override
    public void onRestart() {
        publishView.getVideoPlayer().getCurrentPlayer().onVideoResume(false);
        paused = false;
    }

    /**
     * The result returns to onActivityResult under request code 10011, carrying the chosen
     * Position.
     */
    public void openCatalogue() {
        Router.PostcardBuilder builder = Router.getInstance().newPostcard("/app/CatalogueActivity");
        Postcard card = builder.postcard;
        // The full list and the current selection go to the catalogue screen so it can show which
        // entry is chosen.
        card.withObject("Catalogue", catalogueList);
        card.withInt("Position", selectedIndex);
        card.navigation(getActivity(), 10011);
    }

    public void openPayWay() {
        Router.PostcardBuilder builder = Router.getInstance().newPostcard("/app/PublishVideoPayWayActivity");
        Postcard card = builder.postcard;
        // The current pay type is passed as "Status"; onActivityResult reads the chosen one back
        // under 10010 and applies it through setPayType.
        card.withString("Status", payType);
        card.navigation(getActivity(), 10010);
    }

    public void openConventions() {
        Router.PostcardBuilder builder = Router.getInstance().newPostcard("/app/WebActivity");
        builder.withDefaultTransition();
        builder.withDefaultTransition();
        Postcard postcard = builder.postcard;
        // The base comes from the hrq.server system property, or from the built-in host when the
        // property is unset, with /conventions.html appended.
        postcard.withString("Constant", String.format("%s%s", System.getProperty("hrq.server", "https://api.videoapp.example"), "/conventions.html"));
        postcard.withString("Title", "星光社创作公约");
        postcard.navigation();
    }

    /**
     * Retry entry point: with no token yet it reloads the catalogue, whose success callback starts
     * the upload itself; otherwise it uploads again with the stored token.
     */
    public void uploadOrLoad() {
        if (TextUtils.isEmpty(uploadToken)) {
            loadCatalogue();
        } else {
            uploadVideo();
        }
    }

    /**
     * Sends token, circle_id and the generated video name to video/all; CatalogueCallback handles
     * the reply.
     */
    public void loadCatalogue() {
        RequestParams params = new RequestParams();
        params.tag = this;
        params.setPath("video/all");
        String token = AppUtils.getToken();
        params.initParams();
        params.params.put("token", token);
        String circleId = this.circleId;

        params.initParams();
        params.params.put("circle_id", circleId);
        String videoName = this.videoName;

        params.initParams();
        params.params.put("name", videoName);
        params.callback = new CatalogueCallback(this, this.getContext());
        HttpClient.getInstance().request(params);
    }

    /**
     * Needs videoFile and videoName from setupVideo and uploadToken from CatalogueCallback, so it
     * must run after both.
     */
    public void uploadVideo() {
        Configuration.Builder configBuilder = new Configuration.Builder().zone(FixedZone.zone2);
        // hrq.server (see README) stands in for the zone's upload hosts, as for the app's other hosts
        if (System.getProperty("hrq.server") != null) configBuilder.urlConverter(url -> url.replaceFirst("^https?://[^/]+", System.getProperty("hrq.server") + "/qiniu"));
        Configuration config = configBuilder.build();
        UploadManager manager = new UploadManager(config);
        // The size is read once so that every progress update formats against the same total.
        final long fileSize = videoFile.length();
        final String sizeText = AppUtils.formatFileSize(fileSize);
        manager.put(videoFile, videoName, uploadToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo rinfo, JSONObject object) {
                if (rinfo.isOK()) {
                    // uploadSuccess is what lets submitPublish go ahead; success puts the controls
                    // in state 2 and failure in state 3.
                    uploadSuccess = true;
                    AppUtils.log("qiniu", "Upload Success");
                    PublishVideoPresenter.this.showToast("上传成功");
                    publishView.setControlsVisible(true, 2);
                } else {
                    AppUtils.log("qiniu", key + ",\r\n " + rinfo + ",\r\n " + object);
                    // A status code of -2 suppresses the failure toast, but the controls still
                    // switch to state 3.
                    if (rinfo.statusCode != -2) {
                        PublishVideoPresenter.this.showToast("上传失败");
                    }
                    publishView.setControlsVisible(true, 3);
                }
            }
        }, new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                // Every progress tick puts the controls in state 1, shows the total followed by
                // the amount sent, and sets the bar to percent times 100, so 0.25 of a 1000-byte
                // file gives 250 bytes sent and a bar of 25.
                publishView.setControlsVisible(true, 1);
                publishView.getTitleView().setText(sizeText + "\\" + AppUtils.formatFileSize((long) (fileSize * percent)));
                AppUtils.logDebug("======>" + (fileSize * percent) + "=" + sizeText + "=" + fileSize);
                publishView.getProgressBar().setProgress((int) (percent * 100));
            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return uploadCancelled;
            }
        }));
    }

    /**
     * Final step, called from CoverUploadCallback with the map as JSON. On "200" it hands on a
     * TribeListResult and finishes; the server message is toasted either way.
     */
    public final void postVideo(String videoData, String description) {
        RequestParams params = new RequestParams();
        params.tag = this;
        params.setPath("pla/post");
        String token = AppUtils.getToken();
        params.initParams();
        params.params.put("token", token);
        String circle = this.circleId;
        params.initParams();
        params.params.put("circle_id", circle);
        params.initParams();
        params.params.put("type", "4");
        params.initParams();
        params.params.put("video_data", videoData);
        // content is left out of the request when the description is null or empty.
        if (!TextUtils.isEmpty(description)) {
            params.initParams();
            params.params.put("content", description);
        }
        params.callback = new HttpCallback<BaseModel>(getContext()) {
            @Override
            public void onSuccess(Response response, BaseModel model) {
                if (TextUtils.equals("200", model.getErr_code())) {
                    EventBus.getDefault().post(new TribeListResult());
                    PublishVideoPresenter.this.finishActivity();
                }
                PublishVideoPresenter.this.showToast(model.getErr_msg());
            }
        };
        HttpClient.getInstance().request(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; cancelled results and results with no data are ignored.
        if (resultCode == -1 && data != null) {
            if (10010 == requestCode) {
                setPayType(data.getStringExtra("Status"));
            } else if (10011 == requestCode) {
                // The layout's selection is set even when no position came back (-1), but
                // selectedIndex and the search text change only for a real position.
                int position = data.getIntExtra("Position", -1);
                publishView.getTagLayout().setSelect(position);
                if (position != -1) {
                    selectedIndex = position;
                    publishView.getSearchInput().setText(catalogueList.get(position).getName());
                }
            }
        }
    }

    /**
     * Does nothing before the catalogue has loaded. Otherwise it looks for an entry whose name
     * matches the text, fills the collections count and takes that entry's pay type, and with no
     * match resets the pay type to "1", which also clears the price.
     */
    public void selectCatalogueByName(Editable editable) {
        if (catalogueList == null) {
            return;
        }
        selectedIndex = -1;
        for (int i = 0; i < catalogueList.size(); i++) {
            // TextUtils.equals compares the characters of the Editable and the name, so the text
            // does not need to be a String; there is no break, so with names A, B, A and the text
            // A the last match, index 2, wins.
            if (TextUtils.equals(editable, catalogueList.get(i).getName())) {
                selectedIndex = i;
            }
        }
        CatalogueModel catalogue = selectedIndex == -1 ? null : catalogueList.get(selectedIndex);
        String type = "1";
        if (catalogue != null) {
            publishView.getContentInput().setText(String.valueOf(catalogue.getCollections()));
            type = catalogue.getPay_type();
        }
        setPayType(type);
        publishView.getTagLayout().setSelect(selectedIndex);
    }

    /**
     * Checks run in this order: upload done, total count, current count, current not above total,
     * then name. Counts that do not parse as int are rejected with a toast.
     */
    @SuppressWarnings("unchecked")
    public void submitPublish(String name, String content, String collections, String collection, String price, boolean visible) {
        // Nothing is built until the video upload has finished.
        if (!uploadSuccess) {
            showToast("请先等待视频上传完成");
        } else {
            Map params = new HashMap();
            params.put("video_url", videoName);
            // visible maps to type "1", otherwise "2".
            params.put("type", visible ? "1" : "2");
            params.put("pay_type", payType);
            if (TextUtils.isEmpty(collections)) {
                showToast("请输入总集数");
                return;
            }
            params.put("collections", collections);
            if (TextUtils.isEmpty(collection)) {
                showToast("请输入当前集数");
                return;
            }
            params.put("collection", collection);
            int current;
            int total;
            try {
                // For example, current "3" and total "10" pass, while current "12" against total
                // "10" fails the check below.
                current = Integer.parseInt(collection);
                total = Integer.parseInt(collections);
            } catch (NumberFormatException e) {
                showToast("请输入正确的集数");
                return;
            }
            if (total < current) {
                showToast("当前集数不能大于总集数");
                return;
            }
            if (selectedIndex == -1) {
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入名称");
                    return;
                }
                params.put("video_name", name);
            } else {
                // For an existing entry the typed name is ignored; the id, the name and the
                // collections count come from the catalogue. This overwrites the total that the
                // earlier check used.
                CatalogueModel catalogue = catalogueList.get(selectedIndex);
                params.put("id", catalogue.getId());
                params.put("video_name", catalogue.getName());
                params.put("collections", String.valueOf(catalogue.getCollections()));
            }
            // An empty price is sent as "0".
            params.put("price", TextUtils.isEmpty(price) ? "0" : price);
            List<File> list = new ArrayList<>();
            list.add(thumbFile);
            // The upload URL is the hrq.server base, or the built-in host, followed by
            // /uploadImg/select/pla_picture.
            String url = String.format("%s/uploadImg/select/%s", System.getProperty("hrq.server", "https://api.videoapp.example"), "pla_picture");
            // Its callback adds "cover", turns the map into JSON and calls postVideo.
            new MultipartUploader().upload(list, null, url, new CoverUploadCallback(this, getActivity(), params, content));
        }
    }

    public void handleConfigChanged(android.content.res.Configuration newConfig) {
        // Configuration changes reach the player only while it has started and is not paused.
        if (videoStarted && !paused) {
            publishView.getVideoPlayer().onConfigurationChanged(getActivity(), newConfig, orientationUtils, true, true);
        }
    }


}
