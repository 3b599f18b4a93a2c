/*
 * Presenter for the mute screen, built on DoubleBackExitPresenter; openMuteSettings only routes to
 * the mute settings activity through RouterFacade.
 */
package app.mute.presenter;

import app.mute.view.MuteView;
import app.base.presenter.DoubleBackExitPresenter;
import router.RouterFacade;

public class MutePresenterImpl extends DoubleBackExitPresenter implements MutePresenter {

    public MutePresenterImpl(MuteView view) {
        super(view);
    }

    public void openMuteSettings() {
        RouterFacade.build("/mine/MuteActivity").postcard.navigation();
    }

}
