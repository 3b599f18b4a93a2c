/*
 * Receives Tiny's batch compression result for one comment picture. On success it uses the
 * compressed file path, or keeps the original when no output comes back, and starts the upload. On
 * failure it shows a toast and logs the error, and the comment is not sent.
 */
package app.ui.comment;

import common.util.AppUtils;

import cn.com.eldarix.base.R;

import app.result.model.LoginResult;

import com.zxy.tiny.callback.FileBatchCallback;

public class ImageCompressCallback implements FileBatchCallback {

    private final CommentDialog dialog;
    private final LoginResult commentData;

    public ImageCompressCallback(CommentDialog dialog, LoginResult commentData) {
        this.dialog = dialog;
        this.commentData = commentData;
    }

    @Override
    public void callback(boolean isSuccess, String[] outfile, Throwable t) {
        if (isSuccess) {
            if (outfile.length > 0) {
                commentData.picturePath = outfile[0];
            }
            CommentDialog.startPictureUpload(dialog, commentData);
        } else {
            dialog.showToastRes(R.string.image_compression_failed);
            AppUtils.logError("压缩失败", t.getMessage());
        }
    }
}
