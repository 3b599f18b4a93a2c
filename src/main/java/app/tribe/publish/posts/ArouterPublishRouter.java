/*
 * Opens three screens through the router facade. Each method builds a postcard for a fixed route
 * and attaches the tribe id. It adds at most one more string extra under a fixed key, then
 * navigates without waiting for a result.
 */
package app.tribe.publish.posts;

import router.RouterFacade;
import com.alibaba.android.arouter.facade.Postcard;
import app.base.presenter.ViewPresenter;
import publish.posts.dialog.PostWayView;

public class ArouterPublishRouter extends ViewPresenter implements PublishRouter {

    public ArouterPublishRouter(PostWayView view) {
        super(view);
    }

    public void openPublishPosts(String tribeId, String owner) {
        Postcard postcard = RouterFacade.build("/app/PublishPostsActivity").postcard;
        postcard.withString("TribeId", tribeId);
        // The owner value travels under the key Role, so the receiving screen must read that key.
        postcard.withString("Role", owner);
        postcard.navigation();
    }

    public void openRedPacket(String tribeId, String tribeName) {
        Postcard postcard = RouterFacade.build("/tribe/RedPacketActivity").postcard;
        postcard.withString("TribeId", tribeId);
        postcard.withString("TribeName", tribeName);
        postcard.navigation();
    }

    public void openCreateStory(String tribeId) {
        Postcard postcard = RouterFacade.build("/app/CreateStoryActivity").postcard;
        postcard.withString("TribeId", tribeId);
        postcard.navigation();
    }
}
