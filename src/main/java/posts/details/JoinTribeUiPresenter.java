/*
 * Presenter for a NotJoinPostsView whose one working action routes to the join screen for a tribe.
 */
package posts.details;

import app.base.presenter.BaseLifecyclePresenter;

import com.alibaba.android.arouter.facade.Postcard;

import draritra.view.NotJoinPostsView;

import router.RouterFacade;

public class JoinTribeUiPresenter extends BaseLifecyclePresenter implements JoinTribeView {

    public JoinTribeUiPresenter(NotJoinPostsView view) {
        super(view);
    }

    /**
     * The id goes unchanged into the TribeId string extra, and navigation runs with no context or
     * callback.
     */
    public void navigateToJoin(String id) {
        Postcard postcard = RouterFacade.build("/tribe/JoinActivity").postcard;
        postcard.withString("TribeId", id);
        postcard.navigation();
    }

    @Override
    public void reload() {

    }

    @Override
    public void firstLoad() {

    }

    public void loadData() {

    }
}
