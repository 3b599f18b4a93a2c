/*
 * Handles the result of compressing a picked image: on success the first output path is uploaded
 * through the presenter and an empty output does nothing; on failure a message resource is shown
 * and the throwable's message logged.
 */
package tribe.edit.presenter;

import common.util.AppUtils;

import cn.com.eldarix.base.R;

import com.zxy.tiny.callback.FileBatchCallback;

public class ImageCompressListener
    implements FileBatchCallback {

  public final TribeEditPresenter presenter;

  public ImageCompressListener(TribeEditPresenter editPresenter) {
    presenter = editPresenter;
  }

  @Override
  public void callback(boolean successful, String[] outFiles, Throwable throwable) {
    if (successful) {
      if (outFiles.length > 0) {
        // 上传图片
        presenter.uploadImage(outFiles[0]);
      }
    } else {
      presenter.showMessageRes(R.string.image_compression_failed);
      AppUtils.logError("压缩失败", throwable.getMessage());
    }
  }
}
