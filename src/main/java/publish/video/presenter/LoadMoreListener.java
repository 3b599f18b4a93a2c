package publish.video.presenter;

import com.belrotro.hrq.tribe.publish.publishvideo.view.FlowLayout;

// Registered on the tag layout; the "more" view opens the full catalogue list.
public class LoadMoreListener implements FlowLayout.OnLoadMoreListener {

    public final CatalogueCallback callback;

    /**
     * A new instance is registered on each successful catalogue load.
     */
    public LoadMoreListener(CatalogueCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClickMore() {
        callback.presenter.openCatalogue();
    }
}
