/*
 * Join dialog's confirm handler: at click time it reads the fragment's details and asks that
 * fragment's presenter to navigate to joining the circle.
 */
package draritra.view;

import app.ui.dialog.ios.IosDialog;

public class JoinDialogListener implements IosDialog.ButtonListener {

    public final NotJoinPostsFragment fragment;

    public JoinDialogListener(NotJoinPostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonClick(IosDialog dialog) {
        fragment.presenter.navigateToJoin(fragment.details.getCircle_id());
    }

}
