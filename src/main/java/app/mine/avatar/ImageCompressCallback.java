/*
 * Receives Tiny's batch compression result for the avatar editor. It either forwards the
 * compressed files to AvatarEditPresenter.uploadImages or shows a failure message and logs the
 * error.
 */
package app.mine.avatar;

import common.util.AppUtils;

import com.belrotro.hrq.mine.R;

import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Tiny压缩图片结果回调.
 */
public class ImageCompressCallback implements FileBatchCallback {
  public final AvatarEditPresenter presenter;

  public ImageCompressCallback(AvatarEditPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void callback(boolean isSuccess, String[] outPath, Throwable t) {
    if (isSuccess) {
      List<File> fileList = new ArrayList<>();
      // Each output path becomes a File in the same order, so one compressed image yields a
      // one-element upload list.
      for (String path : outPath) {
        File file = new File(path);
        fileList.add(file);
      }
      /* 图片压缩完成，上传用户头像到服务器 */
      presenter.uploadImages(fileList);
    } else {
      presenter.showMessageRes(R.string.image_compression_failed);
      AppUtils.log("压缩失败", t.getMessage());
    }
  }
}
