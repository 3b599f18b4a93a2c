/*
 * Handles taps on child views inside the photo list. Tapping the image opens a full-screen viewer
 * at that position. Tapping the delete icon removes the photo and has the presenter re-check the
 * add-photo footer.
 */
package app.tribe.publish.posts;

import router.RouterFacade;
import com.alibaba.android.arouter.facade.Postcard;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belrotro.hrq.R;

public class PublishImageClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final PublishPostsPresenter presenter;

    public PublishImageClickListener(PublishPostsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.sdivImage:
                Postcard postcard = RouterFacade.build("/app/ImageActivity").postcard;
                // Passes the whole path list, so the viewer can page through every selected photo
                // starting from the tapped one.
                postcard.withObject("Path", presenter.postsAdapter.getData());
                postcard.withInt("Position", position);
                postcard.navigation();
                break;
            case R.id.imgDelete:
                presenter.postsAdapter.remove(position);
                // Refreshing after removal brings the add footer back once the count drops below
                // 18 and removes it when the count reaches zero.
                presenter.refreshPhotoList();
                break;
            default:
                break;
        }
    }
}
