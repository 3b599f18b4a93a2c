package posts.details;

import app.base.presenter.BaseLifecyclePresenter;

import draritra.view.NotJoinPostsView;

/**
 * Shown for posts of a circle the user has not joined. Its only action is routing to the join
 * screen.
 */
public class JoinTribeUiPresenter extends BaseLifecyclePresenter implements JoinTribeView {

    public JoinTribeUiPresenter(NotJoinPostsView view) {
        super(view);
    }

    /**
     * The id goes out as "TribeId", the extra name the join screen route expects.
     */
    public void navigateToJoin(String id) {
        e.a.a.a.b.a postcard = e.b.a.a.a.c("/tribe/JoinActivity").postcard;
        postcard.l.putString("TribeId", id);
        postcard.a();
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void loadDataAsRefresh() {

    }

    public void loadData() {

    }
}
