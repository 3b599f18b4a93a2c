/*
 * Mirror of ShowImagePanelRunnable. It shows emojiInput and marks emojiButton pressed, then hides
 * emojiPanel and returns imageButton to its normal icon, so of these two areas only emojiInput
 * stays visible.
 */
package publish.posts.dialog;

import android.view.View;

import com.belrotro.hrq.tribe.R;
import com.belrotro.hrq.tribe.publish.publishposts.view.PublishPostsActivity;

public class ShowTextPanelRunnable implements Runnable {
    public final PublishPostsActivity activity;

    public ShowTextPanelRunnable(PublishPostsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.emojiInput.setVisibility(View.VISIBLE);
        activity.emojiButton.setImageResource(R.mipmap.emoji_pressed);

        activity.emojiPanel.setVisibility(View.GONE);
        activity.imageButton.setImageResource(R.mipmap.image_normal);
    }
}
