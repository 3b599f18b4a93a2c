package tribe.edit.presenter;

import c.u.v;

import cn.com.eldarix.base.R;

import e.s.a.b.e_2;

/**
 * Handles the result of compressing the picked tribe image.
 */
public class ImageCompressListener
    implements e_2 {

  public final TribeEditPresenter presenter;

  public ImageCompressListener(TribeEditPresenter editPresenter) {
    presenter = editPresenter;
  }

  @Override
  public void a(boolean successful, String[] outFiles, Throwable throwable) {
    if (successful) {
      // Only the first output file is uploaded; a successful result with no files does nothing.
      if (outFiles.length > 0) {
        // 上传图片
        presenter.uploadImage(outFiles[0]);
      }
    } else {
      presenter.showMessageRes(R.string.image_compression_failed);
      v.c("压缩失败", throwable.getMessage());
    }
  }
}
