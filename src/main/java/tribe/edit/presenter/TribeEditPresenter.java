/*
 * Drives editing of a tribe's profile. loadCategories stores the tribe and fetches cover options;
 * text fields go through routed editor screens whose results return in onActivityResult, while
 * images are picked, compressed by ImageCompressListener, uploaded, then saved. Each change ends
 * in modifyTribeField, which posts the field to the server and, on success, updates the local
 * model, refreshes the view and broadcasts a TribeHomeResult.
 */
package tribe.edit.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.tribe.createtribe.dialog.TribeCoverDialog;
import tribe.home.contract.TribeHomeContract;

import app.base.presenter.DoubleBackExitPresenter;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.net.http.callback.HttpCallback;
import app.net.upload.MultipartUploader;
import app.result.model.BoolResult;
import app.result.model.tribe.TribeHomeResult;

import common.util.AppUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.TribeHomeModel;

import com.zxy.tiny.Tiny;

import com.zxy.tiny.core.BatchFileCompressEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import router.RouterFacade;
import com.alibaba.android.arouter.facade.Postcard;

public class TribeEditPresenter
    extends DoubleBackExitPresenter
    implements TribeEditView {

  public TribeHomeContract view;
  public TribeHomeModel tribe;
  /**
   * Filled asynchronously by CategoryCoverCallback and stays null until that response arrives.
   */
  public List<String> backgroundOptions;
  public TribeCoverDialog coverDialog;
  /**
   * Set to "portrait" or "background" when a pick starts; read later both as the upload URL's last
   * segment and as the field name passed to modifyTribeField.
   */
  public String uploadField;

  public TribeEditPresenter(TribeHomeContract mvpView) {
    super(mvpView);
    view = mvpView;
  }

  public void openSloganEditor(int mode) {
    if (tribe == null) return;

    Postcard router = RouterFacade.build(
        "/tribe/TribeSloganActivity").postcard;

    router.withInt("Type", mode);
    String oldData;
    // Mode 2 edits the slogan, so its current text is sent as OldData; any other mode sends the
    // description.
    if (mode == 2) {
      oldData = tribe.getSlogan();
    } else {
      oldData = tribe.getDescribe();
    }
    router.withString("OldData", oldData);
    router.navigation(getActivity(), 10010);
  }

  public void pickPortrait() {
    uploadField = "portrait";
    AppUtils.selectImage(getActivity(), 1);
  }

  public void openAliasEditor() {
    if (tribe == null) return;

    Postcard router = RouterFacade.build(
        "/mine/AliasActivity").postcard;

    String oldData = tribe.getName();

    router.withString("Name", oldData);

    router.navigation(getActivity(), 10010);
  }

  public void showBackgroundOptions() {
    if (coverDialog == null) {
      coverDialog = new TribeCoverDialog(getContext());
    }
    coverDialog.show();

    // Options are fed only while the reused dialog's list is empty, so a show before the category
    // response arrives gets filled on a later show.
    if (coverDialog.coverAdapter.getData().size() <= 0) {
      coverDialog.coverAdapter.setNewData(backgroundOptions);
    }
  }

  /**
   * Runs on the main thread for each BoolResult received: the cover dialog closes either way, and
   * only a success starts a background image pick.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void receiver(BoolResult result) {
    if (coverDialog != null) coverDialog.dismiss();

    if (result.success) {
      uploadField = "background";
      AppUtils.selectImage(getActivity(), 1);
    }
  }

  public void loadCategories(TribeHomeModel entity) {
    // Stored before the request, so field edits work even if the category call fails.
    tribe = entity;
    final String URI = "home/category";
    RequestParams params = new RequestParams();
    params.tag = this;
    params.shouldCache = false;
    params.setPath(URI);
    String token = AppUtils.getToken();
    params.initParams();
    params.params.put("token", token);
    params.callback = new CategoryCoverCallback(this, getContext());
    HttpClient.getInstance().request(params);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Non-OK results return before the intent is read, so extras are only taken from successful
    // results.
    if (resultCode != Activity.RESULT_OK) {
      //取消了选择
      return;
    }

    switch (requestCode) {
      case 10086:
        List<String> paths = data.
            getStringArrayListExtra("extra_result_selection_path");

        // Only the first selected path is compressed; an empty or missing list does nothing.
        if (paths != null && paths.size() > 0) {
          String image = paths.get(0);
          // 对图片进行压缩
          Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
          BatchFileCompressEngine imageHandler = Tiny.getInstance()
              .source(new String[]{image}).batchAsFile();
          imageHandler.withOptions(options);
          // Compression uses default options and reports to ImageCompressListener, which uploads
          // the output.
          imageHandler.batchCompress(new ImageCompressListener(this));
        }
        break;
      default:
        // Any other request code is treated as a text edit whose Key extra names the field and
        // Content holds its new value.
        String key = data.getStringExtra("Key");
        String content = data.getStringExtra("Content");
        modifyTribeField(key, content);
        break;
    }
  }

  public final void uploadImage(String image) {
    List<File> files = new ArrayList<File>(1);
    files.add(new File(image));

    String format = "%s/uploadImg/select/%s";

    // For uploadField "portrait" this gives <server>/uploadImg/select/portrait, with the server
    // taken from the system property or its default.
    String httpUrl = String.format(format,
        System.getProperty("hrq.server", "https://api.community.example"), uploadField);

    MultipartUploader uploader;
    uploader = new MultipartUploader();

    uploader.upload(files, null, httpUrl,
        new HttpCallback<BaseModel<List<String>>>(getContext()) {
          @Override
          public void onSuccess(Response response, BaseModel<List<String>> result) {
            BaseModel<List<String>> baseModel = result;
            if (TextUtils.equals("200", baseModel.getErr_code())) {
              // 更新图片
              if (baseModel.getData() != null &&
                  baseModel.getData().size() > 0) {
                String data = baseModel.getData().get(0);
                // The first returned string is saved under the same field the upload was made for.
                modifyTribeField(uploadField, data);
              }
            } else {
              showToast(baseModel.getErr_msg());
            }
          }
        });
  }

  public final void modifyTribeField(String field, String data) {
    if (tribe == null) return;

    final String URI = "cirMod/modify";

    RequestParams params = new RequestParams();
    params.tag = this;
    params.setPath(URI);

    String token = AppUtils.getToken();
    params.initParams();
    // The request carries the token, circle_id and the single field mapped to its new value.
    params.params.put("token", token);

    String id = tribe.getId();
    params.initParams();
    params.params.put("circle_id", id);

    params.initParams();
    params.params.put(field, data);

    params.callback = new HttpCallback<BaseModel>(getContext()) {

      @Override
      public void onSuccess(Response response, BaseModel result) {
        BaseModel baseModel = result;
        if (TextUtils.equals("200", baseModel.getErr_code())) {
          // 数据修改成功
          if (tribe != null) {
            if (TextUtils.equals("background", field)) {
              tribe.setBackground(data);
            } else if (TextUtils.equals("slogan", field)) {
              tribe.setSlogan(data);
            } else if (TextUtils.equals("name", field)) {
              tribe.setName(data);
            } else if (TextUtils.equals("describe", field)) {
              tribe.setDescribe(data);
            } else if (TextUtils.equals("portrait", field)) {
              tribe.setPortrait(data);
            }
            // An unrecognised field name leaves the model unchanged but still refreshes the view
            // and posts the event.
            view.onTribeLoaded(tribe);
            EventBus.getDefault().post(new TribeHomeResult(tribe));
          }
        } else {
          showToast(baseModel.getErr_msg());
        }
      }
    };

    HttpClient.getInstance().request(params);
  }
}
