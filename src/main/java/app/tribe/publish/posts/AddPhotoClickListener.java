/*
 * Forwards a click on any view to the presenter's pickImages, which opens the image selector for
 * the photo slots still free.
 */
package app.tribe.publish.posts;

import android.view.View;

public class AddPhotoClickListener implements View.OnClickListener {

    public final PublishPostsPresenter presenter;

    public AddPhotoClickListener(PublishPostsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.pickImages();
    }
}
