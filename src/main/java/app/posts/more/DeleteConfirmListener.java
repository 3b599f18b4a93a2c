/*
 * Positive-button handler of the delete confirmation: asks the owning dialog's presenter to delete
 * its current post, passing position and action callback.
 */
package app.posts.more;

import app.ui.dialog.ios.IosDialog;

public class DeleteConfirmListener implements IosDialog.ButtonListener {
    public final PostsMoreDialog owner;

    public DeleteConfirmListener(PostsMoreDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onButtonClick(IosDialog dialog) {
        owner.controller.deletePlacard(owner.post.getId(), owner.position, owner.listener);
    }
}
