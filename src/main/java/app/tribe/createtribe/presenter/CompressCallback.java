package app.tribe.createtribe.presenter;

import c.u.v;

import cn.com.eldarix.base.R$string;

import e.s.a.b.e_2;

import java.util.Map;

public class CompressCallback implements e_2 {

    public final Map params;
    public final TribeCreatePresenter presenter;

    public CompressCallback(TribeCreatePresenter presenter, Map params) {
        this.presenter = presenter;
        this.params = params;
    }

    @Override
    public void a(boolean success, String[] outfile, Throwable invalidSize) {
        if (success) {
            if (outfile.length > 0) {
                presenter.coverPath = outfile[0];
            }
            // 上传封面
            presenter.uploadCover(params);
        } else {
            presenter.showMessageRes(R$string.image_compression_failed);
            v.c("压缩失败", invalidSize.getMessage());
        }
    }

}
