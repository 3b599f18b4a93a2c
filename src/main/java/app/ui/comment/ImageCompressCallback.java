package app.ui.comment;

import c.u.v;

import cn.com.eldarix.base.R;

import app.result.model.LoginResult;

import e.s.a.b.e_2;

public class ImageCompressCallback implements e_2 {

    private final CommentDialog dialog;
    private final LoginResult commentData;

    public ImageCompressCallback(CommentDialog dialog, LoginResult commentData) {
        this.dialog = dialog;
        this.commentData = commentData;
    }

    @Override
    public void a(boolean isSuccess, String[] outfile, Throwable t) {
        // The compressed file replaces picturePath; an empty result keeps the original path and
        // still uploads.
        if (isSuccess) {
            if (outfile.length > 0) {
                commentData.picturePath = outfile[0];
            }
            CommentDialog.startPictureUpload(dialog, commentData);
        } else {
            dialog.showToastRes(R.string.image_compression_failed);
            v.c("压缩失败", t.getMessage());
        }
    }
}
