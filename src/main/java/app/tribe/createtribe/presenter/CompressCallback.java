/*
 * Receives the result of compressing the local cover in createTribe. On success it swaps the
 * presenter's coverPath for the first output file and then uploads with the form params; on
 * failure it shows a message and logs the error.
 */
package app.tribe.createtribe.presenter;

import common.util.AppUtils;

import cn.com.eldarix.base.R;

import com.zxy.tiny.callback.FileBatchCallback;

import java.util.Map;

public class CompressCallback implements FileBatchCallback {

    public final Map params;
    public final TribeCreatePresenter presenter;

    public CompressCallback(TribeCreatePresenter presenter, Map params) {
        this.presenter = presenter;
        this.params = params;
    }

    @Override
    public void callback(boolean success, String[] outfile, Throwable invalidSize) {
        if (success) {
            // With an empty output array the original coverPath is kept and still uploaded.
            if (outfile.length > 0) {
                presenter.coverPath = outfile[0];
            }
            // 上传封面
            presenter.uploadCover(params);
        } else {
            presenter.showMessageRes(R.string.image_compression_failed);
            AppUtils.logError("压缩失败", invalidSize.getMessage());
        }
    }

}
