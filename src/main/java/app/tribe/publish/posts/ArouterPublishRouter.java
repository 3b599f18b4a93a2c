package app.tribe.publish.posts;

import app.base.presenter.ViewPresenter;
import publish.posts.dialog.PostWayView;

public class ArouterPublishRouter extends ViewPresenter implements PublishRouter {

    public ArouterPublishRouter(PostWayView view) {
        super(view);
    }

    /**
     * Opens the publish-posts screen. The tribe id goes under TribeId and the owner under Role.
     */
    public void openPublishPosts(String tribeId, String owner) {
        e.a.a.a.b.a postcard = e.b.a.a.a.c("/app/PublishPostsActivity").a_4;
        postcard.l.putString("TribeId", tribeId);
        postcard.l.putString("Role", owner);
        postcard.a();
    }

    /**
     * The extra keys must match the names each target screen reads, so keep them spelled exactly.
     */
    public void openRedPacket(String tribeId, String tribeName) {
        e.a.a.a.b.a postcard = e.b.a.a.a.c("/tribe/RedPacketActivity").a_4;
        postcard.l.putString("TribeId", tribeId);
        postcard.l.putString("TribeName", tribeName);
        postcard.a();
    }

    public void openCreateStory(String tribeId) {
        e.a.a.a.b.a postcard = e.b.a.a.a.c("/app/CreateStoryActivity").a_4;
        postcard.l.putString("TribeId", tribeId);
        postcard.a();
    }
}
