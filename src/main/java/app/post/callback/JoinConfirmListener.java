/*
 * Handles the positive button of the join confirmation dialog that
 * VideoDetailsPresenter.onPayClick shows, by calling the presenter's joinTribe.
 */
package app.post.callback;

import app.ui.dialog.ios.IosDialog;

public class JoinConfirmListener implements IosDialog.ButtonListener {

    public final VideoDetailsPresenter presenter;

    public JoinConfirmListener(VideoDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onButtonClick(IosDialog dialog) {
        presenter.joinTribe();
    }
}
