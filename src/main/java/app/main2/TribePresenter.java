package app.main2;

import app.base.presenter.ViewPresenter;
import app.dialog.options.OptionsView;
import app.support.RouterFacade;

public class TribePresenter extends ViewPresenter implements MainDelegate {

    public TribePresenter(OptionsView view) {
        super(view);
    }

    /**
     * Both routes open with no extras attached.
     */
    public void openCreateTribe() {
        RouterFacade.route("/tribe/CreateTribeActivity").postcard.a();
    }

    public void openPayCycle() {
        RouterFacade.route("/tribe/PayCycleActivity").postcard.a();
    }

}
