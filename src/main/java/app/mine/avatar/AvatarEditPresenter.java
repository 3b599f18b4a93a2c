/*
 * Drives the profile editing screen, turning results returned through onActivityResult into server
 * updates. A picked image is compressed with Tiny, ImageCompressCallback passes the output to
 * uploadImages, and the first URL from a successful upload goes to updatePortrait. updateNickname
 * and updatePortrait each post the stored token and one field to mem/modify. Only on code "200" do
 * they write the change into the saved UserInfo and update the view. Alias, gender and slogan
 * editors are opened through RouterFacade.
 */
package app.mine.avatar;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import common.util.AppUtils;

import cn.net.eldarix.base.http.model.BaseModel;
import cn.net.eldarix.base.model.UserInfo;

import app.base.presenter.DoubleBackExitPresenter;
import app.mine.avatar.view.AvatarView;
import app.net.http.callback.HttpCallback;
import app.net.request.HttpClient;
import app.net.request.RequestParams;
import app.net.upload.MultipartUploader;

import com.alibaba.android.arouter.facade.Postcard;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.core.BatchFileCompressEngine;

import java.io.File;
import java.util.List;

import okhttp3.Response;

import router.RouterFacade;

public class AvatarEditPresenter extends DoubleBackExitPresenter implements AvatarEditView {

  public AvatarView view;

  public AvatarEditPresenter(AvatarView view) {
    super(view);
    this.view = view;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A cancelled picker or editor, or a result without an Intent, changes nothing.
    if (resultCode == Activity.RESULT_OK && null != data) {
      switch (requestCode) {
        // Request code 10086 carries the picked paths in a list extra, and only the first path is
        // compressed and uploaded.
        case 10086:
          List<String> imageList = data.getStringArrayListExtra("extra_result_selection_path");
          /* 处理选择的图片 */
          if (null != imageList && imageList.size() > 0) {
            String imagePath = imageList.get(0);
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            BatchFileCompressEngine engine = Tiny.getInstance().source(new String[]{imagePath}).batchAsFile();
            engine.withOptions(options);
            // Compression is asynchronous, and the result continues in ImageCompressCallback.
            engine.batchCompress(new ImageCompressCallback(this));
          }
          break;
        // A missing "Content" extra makes getStringExtra return null, and that null is sent as the
        // nickname.
        case 10011:
          String alias = data.getStringExtra("Content");
          /* 编辑昵称返回 */
          updateNickname(alias);
          break;
      }
    }
  }

  /**
   * 编辑昵称
   */
  public void updateNickname(final String alias) {
    final RequestParams params = new RequestParams();
    params.tag = this;
    params.setPath("mem/modify");
    String token = AppUtils.getToken();
    params.initParams();
    params.params.put("token", token);
    params.initParams();
    params.params.put("nickname", alias);
    params.callback = new HttpCallback<BaseModel<String>>(getContext()) {
      @Override
      public void onSuccess(Response response, BaseModel<String> model) {
        if (TextUtils.equals("200", model.getErr_code())) {
          UserInfo info = AppUtils.getUserInfo();

          info.setNickname(alias);
          AppUtils.saveUserInfo(info);
          view.refreshUserInfo();
        }
        // The server message is shown whether or not the code was "200".
        showToast(model.getErr_msg());
      }
    };
    HttpClient.getInstance().request(params);
  }

  /**
   * 更新用户头像到服务器
   *
   * @param portrait 头像
   */
  public final void updatePortrait(final String portrait) {
    final RequestParams params = new RequestParams();
    params.tag = this;
    params.setPath("mem/modify");
    String token = AppUtils.getToken();
    params.initParams();
    params.params.put("token", token);
    params.initParams();
    // In the flow here, portrait is the first URL returned by uploadImages, not a local file path.
    params.params.put("portrait", portrait);
    params.callback = new HttpCallback<BaseModel<String>>(getContext()) {
      @Override
      public void onSuccess(Response response, BaseModel<String> model) {
        if (TextUtils.equals("200", model.getErr_code())) {
          UserInfo info = AppUtils.getUserInfo();
          info.setPortrait(portrait);
          AppUtils.saveUserInfo(info);
          // Reloads only the avatar widget from the new URL instead of refreshing the whole
          // profile.
          AppUtils.loadAvatar(getContext(), portrait, view.getAvatarView());
        }
        showToast(model.getErr_msg());
      }
    };
    HttpClient.getInstance().request(params);
  }

  /**
   * Started for a result so the edited alias returns through onActivityResult.
   */
  public void openAliasEditor() {
    // 10011 must match the case in onActivityResult that reads the "Content" extra.
    RouterFacade.build("/mine/AliasActivity").postcard.navigation(getActivity(), 10011);

  }

  public void openGenderEditor() {
    // Started without a request code, so nothing comes back through onActivityResult.
    RouterFacade.build("/mine/GenderActivity").postcard.navigation();
  }

  public void openSloganEditor() {
    Postcard postcard = RouterFacade.build("/tribe/TribeSloganActivity").postcard;
    postcard.withInt("Type", 3);
    postcard.navigation();
  }

  /**
   * 上传图片到服务器
   *
   * @param fileList 待上传的文件
   */
  public final void uploadImages(List<File> fileList) {
    // The base address comes from the hrq.server system property, with a built-in fallback when
    // the property is unset.
    String url = String.format("%s/uploadImg/select/%s", System.getProperty("hrq.server", "https://api.service.example"), "portrait");
    MultipartUploader uploader = new MultipartUploader();
    HttpCallback<BaseModel<List<String>>> callback = new HttpCallback<BaseModel<List<String>>>(getActivity()) {
      @Override
      public void onSuccess(Response response, BaseModel<List<String>> model) {
        if (TextUtils.equals("200", model.getErr_code())) {
          // On code "200" with an empty list nothing happens; otherwise the first URL starts a
          // second request through updatePortrait.
          if (model.getData().size() > 0) {
            String url = model.getData().get(0);
            updatePortrait(url);
          }
        } else {
          String errorMsg = model.getErr_msg();
          showToast(errorMsg);
        }
      }
    };
    uploader.upload(fileList, null, url, callback);
  }
}
