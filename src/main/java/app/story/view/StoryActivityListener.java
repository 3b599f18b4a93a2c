/*
 * Adapts a dialog button callback to the story activity by calling joinTribe on the host's
 * presenter, read at click time.
 */
package app.story.view;

import app.ui.dialog.ios.IosDialog;

import com.belrotro.hrq.tribe.story.view.StoryActivity;

public class StoryActivityListener implements IosDialog.ButtonListener {
    public final StoryActivity host;

    public StoryActivityListener(StoryActivity host) {
        this.host = host;
    }

    @Override
    public void onButtonClick(IosDialog dialog) {
        // Each button click reaches joinTribe.
        this.host.presenter.joinTribe();
    }
}
