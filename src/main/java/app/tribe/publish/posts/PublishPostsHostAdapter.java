/*
 * Presenter bound to a post input view that adds nothing beyond what ViewPresenter and
 * SimplePresenter supply.
 */
package app.tribe.publish.posts;

import app.base.presenter.SimplePresenter;
import app.base.presenter.ViewPresenter;
import publish.posts.dialog.PostInputView;

public class PublishPostsHostAdapter extends ViewPresenter implements SimplePresenter {

    public PublishPostsHostAdapter(PostInputView view) {
        super(view);
    }
}
