/*
 * Switches the publish activity's bottom area. It shows emojiPanel and marks imageButton pressed,
 * then hides emojiInput and sets emojiButton back to its normal icon. ShowTextPanelRunnable does
 * the exact opposite.
 */
package publish.posts.dialog;

import android.view.View;

import com.belrotro.hrq.tribe.R;
import com.belrotro.hrq.tribe.publish.publishposts.view.PublishPostsActivity;

public class ShowImagePanelRunnable implements Runnable {
    public final PublishPostsActivity activity;

    public ShowImagePanelRunnable(PublishPostsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.emojiPanel.setVisibility(View.VISIBLE);
        activity.imageButton.setImageResource(R.mipmap.image_pressed);

        activity.emojiInput.setVisibility(View.GONE);
        activity.emojiButton.setImageResource(R.mipmap.emoji_normal);
    }
}
