/*
 * View contract for the post-publishing screen. It gives a presenter three recycler views, the
 * post edit text, an animation setter and an int-based info-text display.
 */
package publish.posts.dialog;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ActivityHost;
import cn.net.eldarix.base.view.post.PostEditText;

public interface PublishPostsView extends ActivityHost {

    RecyclerView getWayRecyclerView();

    void setAnimations(int anim_up_out);

    RecyclerView getStoryRecyclerView();

    void showInfoText(int info_text_post);

    RecyclerView getPictureRecyclerView();

    PostEditText getContentEditText();
}
