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

import c.u.v;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.TribeHomeModel;

import com.zxy.tiny.Tiny;

import e.s.a.d.g_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import l.b0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Edits a tribe's name, slogan, description, portrait and background, then pushes the updated
 * model to the view and over EventBus.
 */
public class TribeEditPresenter
    extends DoubleBackExitPresenter
    implements TribeEditView {

  /**
   * Every editor returns nothing until tribe has been set by loadCategories.
   */
  public TribeHomeContract view;
  public TribeHomeModel tribe;
  public List<String> backgroundOptions;
  public TribeCoverDialog coverDialog;
  /**
   * Names the field the next uploaded image updates, "portrait" or "background". The latest pick
   * wins.
   */
  public String uploadField;

  public TribeEditPresenter(TribeHomeContract mvpView) {
    super(mvpView);
    view = mvpView;
  }

  public void openSloganEditor(int mode) {
    if (tribe == null) return;

    e.a.a.a.b.a router = e.b.a.a.a.c(
        "/tribe/TribeSloganActivity").a_4;

    router.l.putInt("Type", mode);
    String oldData;
    // Mode 2 edits the slogan; any other mode edits the description.
    if (mode == 2) {
      oldData = tribe.getSlogan();
    } else {
      oldData = tribe.getDescribe();
    }
    router.l.putString("OldData", oldData);
    router.a(getActivity2(), 10010);
  }

  public void pickPortrait() {
    uploadField = "portrait";
    v.b(getActivity2(), 1);
  }

  public void openAliasEditor() {
    if (tribe == null) return;

    e.a.a.a.b.a router = e.b.a.a.a.c(
        "/mine/AliasActivity").a_4;

    String oldData = tribe.getName();

    router.l.putString("Name", oldData);

    router.a(getActivity2(), 10010);
  }

  public void showBackgroundOptions() {
    if (coverDialog == null) {
      coverDialog = new TribeCoverDialog(getContext2());
    }
    coverDialog.show();

    // Options are filled only into an empty list, so a later change to backgroundOptions does not
    // replace what the dialog already shows.
    if (coverDialog.adapter.getData().size() <= 0) {
      coverDialog.adapter.setNewData(backgroundOptions);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void receiver(BoolResult result) {
    // Any BoolResult closes the dialog; only a successful one starts the background pick.
    if (coverDialog != null) coverDialog.dismiss();

    if (result.success) {
      uploadField = "background";
      v.b(getActivity2(), 1);
    }
  }

  public void loadCategories(TribeHomeModel entity) {
    // Stored before the request, so field edits work even if the category request fails.
    tribe = entity;
    final String URI = "home/category";
    RequestParams params = new RequestParams();
    params.tag = this;
    params.showLoading = false;
    params.setPath(URI);
    String token = v.i();
    params.initParamMap();
    params.paramMap.put("token", token);
    params.callback = new CategoryCoverCallback(this, getContext2());
    HttpClient.getInstance().request(params);
  }

  @Override
  public void onActivityResult2(int requestCode, int resultCode, Intent data) {
    // Cancelled results skip both branches.
    if (resultCode != Activity.RESULT_OK) {
      //取消了选择
      return;
    }

    switch (requestCode) {
      case 10086:
        List<String> paths = data.
            getStringArrayListExtra("extra_result_selection_path");

        // Only the first selected path is compressed and uploaded.
        if (paths != null && paths.size() > 0) {
          String image = paths.get(0);
          // 对图片进行压缩
          Tiny.c_2 options = new Tiny.c_2();
          g_2 imageHandler = Tiny.getInstance()
              .source(new String[]{image}).a();
          imageHandler.a(options);
          imageHandler.a(new ImageCompressListener(this));
        }
        break;
      default:
        // Every request code other than 10086, including 10010 from the slogan and alias editors,
        // is read as a Key/Content field edit.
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

    String httpUrl = String.format(format,
        "https://api.community.example", uploadField);

    MultipartUploader uploader;
    uploader = new MultipartUploader();

    uploader.upload(files, null, httpUrl,
        new HttpCallback<BaseModel<List<String>>>(getContext2()) {
          @Override
          public void onSuccess(b0 response, BaseModel<List<String>> result) {
            BaseModel<List<String>> baseModel = result;
            // The code is compared as a string, so a missing code counts as failure.
            if (TextUtils.equals("200", baseModel.getErr_code())) {
              // 更新图片
              if (baseModel.getData() != null &&
                  baseModel.getData().size() > 0) {
                String data = baseModel.getData().get(0);
                // uploadField is read when the response arrives, not when the upload started.
                modifyTribeField(uploadField, data);
              }
            } else {
              baseModel.getErr_msg();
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

    String token = v.i();
    params.initParamMap();
    params.paramMap.put("token", token);

    String id = tribe.getId();
    params.initParamMap();
    params.paramMap.put("circle_id", id);

    params.initParamMap();
    // The field name goes to the server as the parameter key, for example "slogan" mapped to the
    // new text.
    params.paramMap.put(field, data);

    params.callback = new HttpCallback<BaseModel>(getContext2()) {

      @Override
      public void onSuccess(b0 response, BaseModel result) {
        BaseModel baseModel = result;
        if (TextUtils.equals("200", baseModel.getErr_code())) {
          // 数据修改成功
          if (tribe != null) {
            // Unrecognised field names change nothing locally, yet the view refresh and event
            // below still run.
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
            // The view and EventBus subscribers receive the same model instance.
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
