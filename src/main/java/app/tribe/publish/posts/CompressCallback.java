/*
 * Receives the outcome of a batch image compression. On success it turns every output path into a
 * File and hands the files, with the post fields gathered earlier, to the presenter's upload. On
 * failure it shows the compression error message.
 */
package app.tribe.publish.posts;

import com.belrotro.hrq.R;
import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CompressCallback implements FileBatchCallback {

    public final PublishPostsPresenter presenter;
    /**
     * Post fields built by publish; uploadImages later adds the picture list to this same map
     * before the post is submitted.
     */
    public final Map params;

    public CompressCallback(PublishPostsPresenter presenter, Map params) {
        this.presenter = presenter;
        this.params = params;
    }

    @Override
    public void callback(boolean isSuccess, String[] outfile, Throwable t) {
        if (isSuccess) {
            List<File> files = new ArrayList<>();
            for (String out : outfile) {
                files.add(new File(out));
            }
            presenter.uploadImages(params, files);
        } else {
            presenter.showMessageRes(R.string.compress_failure);
        }
    }
}
